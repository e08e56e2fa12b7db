package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.cyvodex.app.base.R;

import lib.common.base.app.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewExtKt2 {
   /**
    * True when the set bits of either operand all lie in the other. (0b0110, 0b0010) and (0b0010,
    * 0b0110) both give true, while (0b0101, 0b0110) gives false. A flag of 0 always gives true.
    */
   public static final boolean hasFlag(int $this$hasFlag, int flag) {
      int masked = $this$hasFlag & flag;
      boolean result;
      if (masked != $this$hasFlag) {
         if (masked != flag) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public static final int getColor(@ColorRes int colorRes) {
      return ContextCompat.getColor(AppContext.getContext(), colorRes);
   }

   public static final Drawable getDrawable(@DrawableRes int drawableRes) {
      return ContextCompat.getDrawable(AppContext.getContext(), drawableRes);
   }

   /**
    * The last accepted click time is stored in the view's viewClickTime tag, so the throttle
    * survives re-setting the listener. With interval 300, clicks at 1000, 1300 and 1301 run, skip
    * and run. Skipped clicks do not restart the window.
    */
   public static final void setOnSingleClickListener(final View $this$setOnSingleClickListener, final long interval, final Function0<Unit> onClick) {
      $this$setOnSingleClickListener.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            long now = System.currentTimeMillis();
            Object tag = $this$setOnSingleClickListener.getTag(R.id.viewClickTime);
            if (!(tag instanceof Long) || now - (long)((Number)tag).longValue() > interval) {
               $this$setOnSingleClickListener.setTag(R.id.viewClickTime, now);
               onClick.invoke();
            }

         }
      });
   }

   /**
    * Mask bit 1 means interval was omitted, so it defaults to 300 ms.
    */
   public static void setOnSingleClickListener$default(View view, long interval, Function0 onClick, int mask, Object handler) {
      if ((mask & 1) != 0) {
         interval = 300L;
      }

      setOnSingleClickListener(view, interval, onClick);
   }
}
