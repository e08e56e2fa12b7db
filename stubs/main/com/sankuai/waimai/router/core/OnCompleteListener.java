// Stand-in for the WMRouter OnCompleteListener that the app implements: the result of one navigation.
package com.sankuai.waimai.router.core;

public interface OnCompleteListener {
    void onSuccess(UriRequest request);

    /** resultCode: 400 without a context, 404 for an unregistered path, 500 when the Activity could not start. */
    void onError(UriRequest request, int resultCode);
}
