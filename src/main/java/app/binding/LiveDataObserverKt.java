/*
 * Maps an integer LiveData state onto a ProgressHelper for as long as the owner lives: 1 shows it,
 * optionally setting both messages first, 2 completes it, and anything else, including null,
 * dismisses it.
 */
package app.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.loading.ProgressHelper;

public final class LiveDataObserverKt {
   public static final void observeEvent(final ProgressHelper helper, LifecycleOwner owner, LiveData<Integer> liveData, final String loadingMessage, final String successMessage) {
      liveData.observe(owner, new Observer<Integer>() {
         public final void onChanged(Integer state) {
            if (state != null && state == 1) {
               // Messages are replaced only when both are given; if either is null, no setMessages
               // call happens before show.
               if (loadingMessage != null && successMessage != null) {
                  helper.setMessages(loadingMessage, successMessage);
               }

               helper.show();
            } else if (state != null && state == 2) {
               helper.complete();
            } else {
               helper.dismiss();
            }

         }
      });
   }

   /**
    * Default-argument bridge: mask bit 4 drops loadingMessage and bit 8 drops successMessage, e.g.
    * mask 12 nulls both, so state 1 only calls show.
    */
   public static void observeEvent$default(ProgressHelper helper, LifecycleOwner owner, LiveData liveData, String loadingMessage, String successMessage, int mask, Object handler) {
      if ((mask & 4) != 0) {
         loadingMessage = (String)null;
      }

      if ((mask & 8) != 0) {
         successMessage = (String)null;
      }

      observeEvent(helper, owner, liveData, loadingMessage, successMessage);
   }
}
