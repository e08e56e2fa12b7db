/*
 * Completion listener for router requests: success does nothing, and failure only writes a fixed
 * debug log line, ignoring the error code.
 */
package app.event.nav;

import com.blankj.utilcode.util.LogUtils;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

public final class EventJumpCallback implements OnCompleteListener {
   @Override
   public void onSuccess(UriRequest postcard) {
   }

   @Override
   public void onError(UriRequest postcard, int code) {
      LogUtils.d("跳转失败");
   }
}
