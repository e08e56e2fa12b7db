package app.firesafety.navigation;

import com.blankj.utilcode.util.LogUtils;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * 详情跳转结果回调
 */
public final class DetailNavigationCallback implements OnCompleteListener {
    @Override // OnCompleteListener
    public void onSuccess(UriRequest postcard) {
    }

    /**
     * code is ignored; every call logs the same fixed text.
     */
    @Override // OnCompleteListener
    public void onError(UriRequest postcard, int code) {
        LogUtils.e("跳转失败");
    }
}
