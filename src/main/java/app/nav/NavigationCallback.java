/*
 * Router completion callback that ignores successful navigations and, on failure, logs only a
 * fixed error message without the failure reason.
 */
package app.nav;

import com.blankj.utilcode.util.LogUtils;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

public final class NavigationCallback implements OnCompleteListener {
    @Override
    public void onSuccess(UriRequest postcard) {

    }

    @Override
    public void onError(UriRequest postcard, int lostReason) {
        LogUtils.e("跳转失败");
    }
}
