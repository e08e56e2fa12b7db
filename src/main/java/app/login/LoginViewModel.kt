/*
 * Backs the SMS login screen. Observers on the two tracked inputs copy them into a shared Account
 * and recompute whether the send and login buttons are enabled. sendCode requests a code and, on
 * success, starts a 60-second countdown that blocks resending. login submits the Account and saves
 * the phone number on success. sendState goes 1 while sending, 2 once sent, 3 on failure and 0
 * after the countdown; loginState goes 1 while in flight, 0 on failure and 2 on success.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.AccountApi
import app.auth.AuthManager
import app.binding.delayAtLeast
import app.binding.getColor
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.common.callback.store.DictConfigManager
import j.i.a.b.config.AccountPrefs
import j.i.a.b.config.AppConfig
import app.livedata.TrackedLiveData
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.common.R
import com.blankj.utilcode.util.SpanUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LoginViewModel : BaseViewModel() {


    val mobileInput = TrackedLiveData<String>()
    val codeInput = TrackedLiveData<String>()
    val sendCodeText = MutableLiveData<String>()
    val sendEnabled = MutableLiveData<Boolean>()
    val loginEnabled = MutableLiveData<Boolean>()
    val sendState = MutableLiveData<Int>()
    val loginState = MutableLiveData<Int>()
    val codeSent = MutableLiveData<Boolean>()
    val supportInfo = MutableLiveData<CharSequence>()
    val account = Account()
    var servicePhone: String = String()

    /**
     * Logging in with any of these numbers switches AppConfig to the debug host.
     */
    companion object {
        // 登录时开启调试主机的测试号码
        val testMobiles = listOf(
            "13300000001",
            "13300000002",
            "13300000004",
            "13300000018",
            "13300000028",
            "13300000038"
        )
    }

    init {
        observeAndTrack(mobileInput, Observer {
            // Spaces are stripped, so "133 0000 0001" counts as 11 digits. Sending stays disabled
            // while a send is in flight (1) or the countdown runs (2).
            account.mobile = it?.replace(" ", "")
            sendEnabled.value =
                (account.mobile?.length == 11 && sendState.value != 1 && sendState.value != 2)
            loginEnabled.value =
                (codeInput.value?.length == 4 && account.mobile?.length == 11)
        })
        observeAndTrack(codeInput, Observer {
            account.validCode = it
            // The mobile check re-reads the input with the same space stripping, so this observer
            // and the mobile one agree on when login is allowed.
            loginEnabled.value =
                (it?.length == 4 && mobileInput.value?.replace(" ", "")?.length == 11)
        })


        // Prefills the field with the number saved after the last successful login.
        mobileInput.value = AccountPrefs.accountPhone


        sendCodeText.value = "发送验证码"
        val content = DictConfigManager.getManager().get("Copyright")
        val lines = content.split("\n")
        val deptName = lines.getOrElse(0) { "Example Co." }
        val phone = lines.getOrElse(1) { "400-000-0000" }
        servicePhone = phone

        val supportInfoTextBuilder = SpanUtils()
        supportInfoTextBuilder
            .append("技术支持：")
            .append(deptName)
            .append("\n")
            .append("服务电话：")
            .append(phone)
            .setForegroundColor(getColor(R.color.colorPrimary))
        supportInfo.value = supportInfoTextBuilder.create()
    }

    fun login() {
        // 测试号码开启调试主机
        if (account.mobile != null && testMobiles.contains(account.mobile)) {
            AppConfig.isHostDebug = true;
        } else if (account.mobile != null && account.mobile!!.startsWith("166000000")) {
            AppConfig.isHostDebug = true;
        } else if (account.mobile != null && account.mobile!!.startsWith("199000000")) {
            AppConfig.isHostDebug = true;
        }

        loginState.value = 1
        val request = ioToMain(ApiFactory.instance.create(AccountApi::class.java).signByMobile(account).delayAtLeast())
        addDisposable(subscribeWithHandlers(request, { msg, _ ->
            ToastFacade.showShort(msg)
            loginState.value = 0
        }, onNext = {
            ToastFacade.showShort("登录成功")
            account.mobile?.let {
                AccountPrefs.accountPhone = it
            }
            AuthManager.instance.pause()
            loginState.value = 2
        }))
    }

    fun sendCode() {
        // The button is disabled before the request so that a second tap cannot send again. The
        // failure handler re-enables it.
        sendEnabled.value = false
        sendState.value = 1
        val request = ioToMain(ApiFactory.instance.create(AccountApi::class.java).sendValidCode(account))
        addDisposable(subscribeWithHandlers(request, { msg, _ ->
            ToastFacade.showShort(msg)
            sendEnabled.value = true
            sendState.value = 3
        }, onNext = {
            ToastFacade.showShort("验证码发送成功")
            startCountdown()
            sendState.value = 2
            codeSent.value = true
        }))
    }

    fun startCountdown() {
        // interval emits 0 to 59, one value per second starting immediately. Mapping with 60 - t
        // turns these into 60 down to 1, so the label reads "60s" through "1s". onComplete follows
        // the 60th value and restores the button.
        val request =
            ioToMain(Observable.interval(0, 1, TimeUnit.SECONDS).take(60).map { t: Long -> 60 - t })
        addDisposable(subscribeWithHandlers(
            request,
            onComplete = {
                sendEnabled.value = true
                sendCodeText.value = "获取验证码"
                sendState.value = 0
            },
            onNext = { t: Long -> sendCodeText.value = "${t}s" }
        ))
    }

}
