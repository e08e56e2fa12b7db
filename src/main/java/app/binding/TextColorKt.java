package app.binding;

import androidx.annotation.ColorInt;

import j.b.a.b.z;

public final class TextColorKt {
   /**
    * Only a positive count calls i with the color. Null, zero or negative counts do nothing.
    */
   public static final void setColorIfPositive(z $this$setColorIfPositive, Integer count, @ColorInt int color) {
      if (count != null && count > 0) {
         $this$setColorIfPositive.i(color);
         return;
      }

   }
}
