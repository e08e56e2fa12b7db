/*
 * Holds the login form state. It cleans the typed phone number, enables the send and login buttons
 * from input lengths, requests a code, runs the resend countdown and performs the login.
 * loginState tracks the code request (1 sending, 2 sent, 3 failed, 0 countdown over), and
 * countdownState tracks login (1 running, 2 success, 0 failed). Both input observers are
 * registered before mobileInput receives its saved value, so the button flags are computed at
 * start.
 */
package com.cyvodex.minzongwei.ui.login

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.databinding.ObservableField

import b.a.Observable

import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.config.AppConfig
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.showMessage
import com.cyvodex.minzongwei.extension.subscribeBy
import com.cyvodex.minzongwei.extension.withDelay
import com.cyvodex.minzongwei.model.bind.EasyMutableLiveData
import com.cyvodex.minzongwei.model.entity.Account
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.ApiService

import java.util.concurrent.TimeUnit

/**
 * 登录界面
 */
class LoginViewModel : BaseViewModel() {

    companion object {
        /**
         * A successful login sets the AppConfig logged-in flag to true only for these numbers or
         * for numbers starting with 166000000 or 199000000.
         */
        private val phoneWhitelist = listOf(
            "13300000001", "13300000021",
            "13300000002", "13300000004",
            "13300000018", "13300000028",
            "13300000038"
        )
        /**
         * Companion fields are shared by every LoginViewModel, and mobileField gets a change
         * notice after each successful login.
         */
        val mobileField =ObservableField<Any>()
        val codeField: ObservableField<Any> =ObservableField<Any>()
    }
    val mobileInput: EasyMutableLiveData<String> =EasyMutableLiveData<String>()
    val validCodeInput: EasyMutableLiveData<String> = EasyMutableLiveData<String>()
    val sendCodeText: MutableLiveData<String> = MutableLiveData<String>()
    val sendCodeEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loginEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var loginState: MutableLiveData<Int> = MutableLiveData<Int>()
        private set
    var countdownState: MutableLiveData<Int> = MutableLiveData<Int>()
        private set
    private val account: Account =Account()

    init {
        // Spaces are removed before the length check. For example, "123 4567 8901" becomes 11
        // digits and enables sending unless a request or countdown is running.
        observeForever(mobileInput, Observer<String> { s ->
            val mobile = (s?.replace(" ", ""))
            account.mobile=mobile
            sendCodeEnabled.value = (mobile?.length==11)
                    && loginState.value!=1 && loginState.value!=2
            loginEnabled.value = mobile?.length==11
                    && validCodeInput.value?.length==4
        })
        observeForever(validCodeInput, Observer<String> { s ->
            account.validCode = s
            loginEnabled.value = (s?.length == 4)
                    && (mobileInput.value?.replace(" ", "")?.length == 11)
        })
        // Assigned after both observers exist, so the saved number triggers the enabled-flag
        // checks.
        mobileInput.value = AppConfig.savedMobile()
        sendCodeText.value = "发送验证码"
    }

    /**
     * 请求验证码
     */
    fun requestCode() {
        // Disabled at once so a second tap cannot send another request while this one runs.
        sendCodeEnabled.value = (false)
        loginState.value =(1)
        addDisposable(
            ApiFactory.create(ApiService::class.java).sendCode(account)
                .applySchedulers()
                .subscribeBy(onNext = {
                    showMessage("验证码发送成功")
                    startCountdown()
                    loginState.value =(2)
                }, onError = { message, _ ->
                    showMessage(message)
                    sendCodeEnabled.value =(true)
                    loginState.value =(3)
                })
        )
    }

    /**
     * 登录
     */
    fun login() {
        // Reset before the call, so a failed login leaves the flag false.
        AppConfig.setLoggedIn(false)
        countdownState.value =(1)
        addDisposable(
            ApiFactory.create(ApiService::class.java).login(account)
                .withDelay().applySchedulers().subscribeBy(onNext = {
                    AppConfig.setLoggedIn(
                        account.mobile?.let {
                            phoneWhitelist.contains(it)
                                    || it.startsWith("166000000")
                                    || it.startsWith("199000000")
                        } ?: false
                    )
                    showMessage("登录成功")
                    account.mobile?.let { AppConfig.saveMobile(it) }
                    mobileField.notifyChange()
                    countdownState.value =(2)
                }, onError = { message, _ ->
                    showMessage(message)
                    countdownState.value =(0)
                })
        )
    }

    /**
     * 验证码倒计时
     */
    private fun startCountdown() {
        // Begins only after a code is sent. Each tick shows the remaining seconds, and on
        // completion it re-enables sending and sets loginState to 0 so that later phone edits can
        // enable it too.
        addDisposable(
            Observable.interval(0L, 1L, TimeUnit.SECONDS).a(60)
                .c(CountdownMapper)
                .applySchedulers()
                .subscribeBy(onNext = {
                    sendCodeText.value =("${it}s")
                }, onComplete = {
                    sendCodeEnabled.value =(true)
                    sendCodeText.value =("获取验证码")
                    loginState.value =(0)
                })
        )
    }
}
