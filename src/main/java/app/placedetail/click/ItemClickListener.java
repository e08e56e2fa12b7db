/*
 * Click listener that forwards the clicked view, together with the position fixed when the
 * listener was created, to a ClickCallback.
 */
package app.placedetail.click;

import android.view.View;

/**
 * Item点击事件.
 */
public final class ItemClickListener implements View.OnClickListener {

  public final ClickCallback callback;
  public final int position;

  /**
   * The position is captured once, so the listener must be rebuilt whenever its item moves.
   */
  public ItemClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    callback.onItemClick(this.position, v);
  }

  public interface ClickCallback {

    void onItemClick(int position, View view);
  }
}
