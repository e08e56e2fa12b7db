/*
 * Keeps one login session: a logged-in flag stored under "userLogin", an api key held in memory
 * and stored under "apikey", and a LiveData that mirrors the flag. start() resets the API host
 * when no debug override is set, clears the session and posts false. pause() marks the user logged
 * in and posts true.
 */
package app.auth

import app.livedata.SkipFirstLiveData
import j.i.a.b.config.ApiClient
import j.i.a.b.config.AppConfig
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

/**
 * 用户登录认证
 */
class AuthManager private constructor() : CurrentAccount {

    private var apiKey: String? = null
    private var apiKeyTime: Long = 0L
    private val loginState = SkipFirstLiveData<Boolean>()
    /**
     * This is read once when the instance is built, so it starts from the value last stored by
     * start() or pause().
     */
    private var loggedIn = SPUtils.getInstance().getBoolean("userLogin", false)

    companion object {
        @get:JvmName("instance")
        val instance: CurrentAccount by lazy { AuthManager() }

        fun getInstance() = instance
    }

    override fun start() {
        if (!AppConfig.isDebugOverride) {
            val sysDebug = AppConfig.isDebugOverride
            AppConfig.isHostDebug = sysDebug
            ApiClient.instance.setBaseUrl(ApiClient.hostConfig.getHost())
        }
        LogUtils.iTag("AuthManager", "用户退出登录 $loggedIn")
        clearSession()
        loggedIn = false
        SPUtils.getInstance().put("userLogin", false)
        getRecording().value = false
    }

    override fun isRunning(): Boolean {
        return loggedIn
    }

    override fun pause() {
        // 登录成功
        LogUtils.iTag("AuthManager", "用户登录 $loggedIn")
        loggedIn = true
        SPUtils.getInstance().put("userLogin", true)
        getRecording().value = true
    }

    override fun updateApiKey(apikey: String, timestamp: Long) {
        // Keys older than the last session clear are ignored
        if (apikey != apiKey && timestamp > apiKeyTime) {
            LogUtils.iTag("AuthManager", "更新Api Key")
            apiKey = apikey
            SPUtils.getInstance().put("apikey", apikey)
        }
    }

    override fun getCurrentId(): String {
        if (apiKey == null) {
            // After clearSession the field holds "" rather than null, so this reload runs only
            // before the first clear or update.
            apiKey = SPUtils.getInstance().getString("apikey")
        }
        return apiKey!!
    }

    /**
     * 清除Session状态
     */
    fun clearSession() {
        LogUtils.iTag("AuthManager", "清除Api Key")
        apiKeyTime = System.currentTimeMillis()
        SPUtils.getInstance().remove("apikey")
        apiKey = ""
        SPUtils.getInstance().remove("user_type")
        SPUtils.getInstance().remove("userLogin")
        loggedIn = false
    }

    override fun getRecording(): SkipFirstLiveData<Boolean> {
        return loginState
    }
}
