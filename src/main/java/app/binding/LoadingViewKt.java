package app.binding;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.status.StatusView;

import net.cyvodex.ui.loadingview.LoadingFrameLayout;

public final class LoadingViewKt {
   /**
    * Builds a new LoadingFrameLayout on every call and installs it as the adapter's empty view,
    * replacing any earlier one. A null option keeps the layout's own default, and the retry
    * callback is attached either way.
    */
   public static final void setLoadingEmptyView(BaseQuickAdapter<?, ? extends BaseViewHolder> $this$setLoadingEmptyView, Context context, StatusView option, final Function0<Unit> callback) {
      LoadingFrameLayout layout = new LoadingFrameLayout(context);
      if (option != null) {
         layout.setOption(option);
      }

      layout.getOption().setRetryListener(callback);
      $this$setLoadingEmptyView.setEmptyView(layout);
   }

   /**
    * Mask bit 2 means option was omitted, so it becomes null.
    */
   public static void setLoadingEmptyView$default(BaseQuickAdapter adapter, Context context, StatusView option, Function0 callback, int mask, Object handler) {
      if ((mask & 2) != 0) {
         option = (StatusView)null;
      }

      setLoadingEmptyView(adapter, context, option, callback);
   }
}
