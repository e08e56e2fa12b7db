package app.about

import androidx.lifecycle.MutableLiveData
import app.api.AccountApi
import app.binding.getColor
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.common.callback.store.DictConfigManager
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.common.R
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils

class AboutViewModel : BaseViewModel() {


    val requestState = MutableLiveData<Int>() // 1 加载中 2加载成功 3加载失败
    val updateMessage = MutableLiveData<String>()
    val versionText = MutableLiveData<String>()
    val supportInfo = MutableLiveData<CharSequence>()
    var servicePhone: String = String()


    init {
        updateMessage.value = "当前已是最新版本"
        versionText.value = AppUtils.getAppName() + "-" + AppUtils.getAppVersionName()
        val content = DictConfigManager.getManager().get("Copyright")
        val deptName = content.split("\n")[0]
        val phone = content.split("\n")[1]
        this.servicePhone = phone
        val supportInfoTextBuilder = SpanUtils()
        // SpanUtils applies setForegroundColor to the span appended just before it, so only the
        // phone number is drawn in the primary colour.
        supportInfoTextBuilder
            .append("技术支持：")
            .append(deptName)
            .append("\n")
            .append("服务电话：")
            .append(phone)
            .setForegroundColor(getColor(R.color.colorPrimary))
        supportInfo.value = supportInfoTextBuilder.create()
    }

    fun checkUpdate() {
        // Calls made while a request is loading are ignored, so repeated taps start only one
        // request.
        if (requestState.value != 1) {
            requestState.value = 1
            val request = ioToMain(ApiFactory.instance.create(AccountApi::class.java).signOut())
            subscribeWithHandlers(
                request,
                { errorMsg, _ ->
                    ToastFacade.showShort(errorMsg)
                    requestState.value = 3
                },
                onNext = {
                    requestState.value = 2
                }
            )
        }
    }
}
