/*
 * Completion listener that CyteRexRouter.openOperation attaches to its request; on failure neither
 * the error code nor the request is used, so the log line cannot tell why it failed.
 */
package app.inspection.route;

import org.jetbrains.annotations.NotNull;

import com.blankj.utilcode.util.LogUtils;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * onSuccess does nothing. onError logs "跳转失败" ("navigation failed").
 */
public final class OperationRouteCallback implements OnCompleteListener {

    @Override
    public void onSuccess(@NotNull UriRequest postcard) {

    }

    @Override
    public void onError(@NotNull UriRequest postcard, int code) {
        LogUtils.d("跳转失败");
    }

}
