// Stand-in for the PhotoView 2.x OnViewTapListener the app implements.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
