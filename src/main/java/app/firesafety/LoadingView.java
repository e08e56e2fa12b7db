/*
 * Status view whose loading state uses the module's fs_view_loading layout and tints that layout's
 * progress spinner with the orange_FE9936 color.
 */
package app.firesafety;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.cyvodex.module.firesafety.R;

import app.binding.ViewExtKt;
import ui.status.DefaultStatusView;

public final class LoadingView extends DefaultStatusView {
   public LoadingView(Context context) {
      super(context);
   }

   @Override
   public int getLoadingLayoutRes() {
      return R.layout.fs_view_loading;
   }

   @Override
   public void bindLoadingView() {
      // If the layout has no progress_bar_loading, or the bar has no indeterminate drawable, the
      // tint is skipped without error. SRC_IN keeps the drawable's shape and alpha but replaces
      // its color.
      ProgressBar bar = (ProgressBar)this.getLoadingView().findViewById(R.id.progress_bar_loading);
      Drawable indeterminateDrawable = null;
      if (bar != null) {
         indeterminateDrawable = bar.getIndeterminateDrawable();
      }
      if (indeterminateDrawable != null) {
         indeterminateDrawable.setColorFilter(ViewExtKt.getColor(R.color.orange_FE9936), PorterDuff.Mode.SRC_IN);
      }

   }
}
