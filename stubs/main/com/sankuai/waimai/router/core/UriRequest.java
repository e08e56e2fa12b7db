// Stand-in for the WMRouter UriRequest that the app calls: the context and route of one navigation.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

public class UriRequest {
    private final Context mContext;
    private final String mUri;

    public UriRequest(Context context, String uri) {
        mContext = context;
        mUri = uri;
    }

    public Context getContext() {
        return mContext;
    }

    public Uri getUri() {
        return Uri.parse(mUri);
    }

    @Override
    public String toString() {
        return mUri;
    }
}
