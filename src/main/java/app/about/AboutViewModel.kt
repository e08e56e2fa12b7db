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
import j.b.a.b.d
import j.b.a.b.z

class AboutViewModel : BaseViewModel() {


    val requestState = MutableLiveData<Int>() // 1 加载中 2加载成功 3加载失败
    val updateMessage = MutableLiveData<String>()
    val versionText = MutableLiveData<String>()
    val supportInfo = MutableLiveData<CharSequence>()
    var servicePhone: String = String()


    init {
        updateMessage.value = "当前已是最新版本"
        versionText.value = d.b() + "-" + d.g()
        val content = DictConfigManager.store.getDictMap().get("Copyright")
        val deptName = content.split("\n")[0]
        val phone = content.split("\n")[1]
        this.servicePhone = phone
        val supportInfoTextBuilder = z()
        supportInfoTextBuilder
            .a("技术支持：")
            .a(deptName)
            .a("\n")
            .a("服务电话：")
            .a(phone)
            .i(getColor(R.color.colorPrimary))
        supportInfo.value = supportInfoTextBuilder.e()
    }

    fun checkUpdate() {
        // Skips while a check is in flight (1). Null before the first call, and 2 or 3 afterwards,
        // all allow a new request.
        if (requestState.value != 1) {
            requestState.value = 1
            val request = ioToMain(ApiFactory.instance.create(AccountApi::class.java).checkVersion())
            subscribeWithHandlers(
                request,
                { errorMsg, _ ->
                    ToastFacade.showShort(errorMsg)
                    // 3 marks failure, so the guard above lets the user retry.
                    requestState.value = 3
                },
                success = {
                    requestState.value = 2
                }
            )
        }
    }
}
