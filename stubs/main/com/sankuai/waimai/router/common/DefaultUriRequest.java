// Stand-in for the WMRouter DefaultUriRequest that the app calls: opens the Activity registered for a path.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import java.io.Serializable;

public class DefaultUriRequest extends UriRequest {
    private final Bundle mExtras = new Bundle();
    private OnCompleteListener mListener;
    private int mEnterAnim = -1;
    private int mExitAnim = -1;

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    public DefaultUriRequest putExtra(String name, String value) {
        mExtras.putString(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, boolean value) {
        mExtras.putBoolean(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, int value) {
        mExtras.putInt(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, long value) {
        mExtras.putLong(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Parcelable value) {
        mExtras.putParcelable(name, value);
        return this;
    }

    public DefaultUriRequest putExtra(String name, Serializable value) {
        mExtras.putSerializable(name, value);
        return this;
    }

    /** Applied when the context is an Activity. */
    public DefaultUriRequest overridePendingTransition(int enterAnim, int exitAnim) {
        mEnterAnim = enterAnim;
        mExitAnim = exitAnim;
        return this;
    }

    public DefaultUriRequest onComplete(OnCompleteListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        Context context = getContext();
        Class<? extends Activity> target = Router.getActivity(toString());
        if (context == null || target == null) {
            fail(context == null ? 400 : 404);
            return;
        }
        Intent intent = new Intent(context, target).putExtras(mExtras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            fail(500);
            return;
        }
        if (mEnterAnim >= 0 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(mEnterAnim, mExitAnim);
        }
        if (mListener != null) {
            mListener.onSuccess(this);
        }
    }

    private void fail(int resultCode) {
        if (mListener != null) {
            mListener.onError(this, resultCode);
        }
    }
}
