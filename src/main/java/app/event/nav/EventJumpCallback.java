package app.event.nav;

import j.b.a.b.p_2;
import j.k.a.a.f.d;
import j.k.a.a.f.i_2;

public final class EventJumpCallback implements d {
   @Override
   public void a(i_2 postcard) {
   }

   @Override
   public void b(i_2 postcard, int code) {
      // The code value is not inspected, so every failure produces the same message.
      p_2.H("跳转失败");
   }
}
