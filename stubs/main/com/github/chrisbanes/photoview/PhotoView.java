// Stand-in for the PhotoView 2.x view the app uses: an ImageView zoomed by the served 1.2.4 PhotoViewAttacher.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Passes zoom, scale type and taps to a 1.2.4 PhotoViewAttacher that is dropped on detach and
 * rebuilt on the next attach, which reapplies the stored scale type and tap listener; a MATRIX
 * scale type goes to the ImageView itself.
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher mAttacher;
    private ScaleType mScaleType;
    private OnViewTapListener mViewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attach();
    }

    /** The attacher draws through a MATRIX scale type and applies the requested one itself. */
    private void attach() {
        mAttacher = new PhotoViewAttacher(this);
        if (mScaleType != null) {
            mAttacher.setScaleType(mScaleType);
        }
        setOnViewTapListener(mViewTapListener);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
        if (mAttacher != null) {
            mAttacher.setOnViewTapListener(listener == null ? null : listener::onViewTap);
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
            return;
        }
        mScaleType = scaleType;
        if (mAttacher != null) {
            mAttacher.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        if (mAttacher == null) {
            attach();
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttacher.cleanup();
        mAttacher = null;
        super.onDetachedFromWindow();
    }
}
