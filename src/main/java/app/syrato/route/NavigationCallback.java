package app.syrato.route;

import com.blankj.utilcode.util.LogUtils;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * onSuccess ignores its argument. onError logs one fixed string, whatever the int is.
 */
public final class NavigationCallback implements OnCompleteListener {

	@Override
	public void onSuccess(UriRequest postcard) {
	}

	@Override
	public void onError(UriRequest postcard, int exception) {
		LogUtils.d("跳转失败");
	}

}
