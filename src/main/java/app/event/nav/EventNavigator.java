package app.event.nav;

import android.content.Context;

import com.sankuai.waimai.router.common.DefaultUriRequest;

public final class EventNavigator {
   public static final EventNavigator INSTANCE = new EventNavigator();

   /**
    * The route and key strings are plain literals, so the compiler does not check them.
    */
   public final void openEventDetail(Context context, String eventId,
                                     boolean showWithHandle) {
      DefaultUriRequest postcard = new DefaultUriRequest(context, "/event/detail");
      postcard.putExtra("event_id", eventId);
      // With the handling form shown, the screen leaves its process-button-only mode.
      postcard.putExtra("only_show_process_btn", !showWithHandle);
      // A new callback object is created for each navigation.
      postcard.onComplete(new EventJumpCallback());
      postcard.start();
   }

   // Default-argument bridge: showWithHandle falls back to false when bit 4 of the mask is set.
   public static void openEventDetail$default(EventNavigator navigator, Context context, String eventId, boolean showWithHandle, int mask, Object marker) {
      // Bit 4 stands for the third parameter (1 is context, 2 is eventId). Other bits change
      // nothing, and marker is not read.
      if ((mask & 4) != 0) {
         showWithHandle = false;
      }

      navigator.openEventDetail(context, eventId, showWithHandle);
   }
}
