// Stand-in for the toast library's IToast (hjq style) that the app configures before showing.
package com.hjq.toast.config;

import android.view.View;

public interface IToast {
    void show();

    void setText(CharSequence text);

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    View getView();
}
