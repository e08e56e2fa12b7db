package app.auth

import app.livedata.SkipFirstLiveData
import j.i.a.b.config.ApiClient
import j.i.a.b.config.AppConfig
import app.util.LogUtils
import app.util.PreferenceStore

/**
 * 用户登录认证
 */
class AuthManager private constructor() : CurrentAccount {

    private var apiKey: String? = null
    private var apiKeyTime: Long = 0L
    private val loginState = SkipFirstLiveData<Boolean>()
    private var loggedIn = PreferenceStore.getInstance().getBoolean("userLogin", false)

    companion object {
        // The only instance is created lazily on first access.
        val instance: CurrentAccount by lazy { AuthManager() }
    }

    override fun start() {
        // Unless a debug override is set, host debug and the base URL are reset on every call.
        if (!AppConfig.instance.isDebugOverride) {
            val sysDebug = AppConfig.instance.isDebugOverride
            AppConfig.instance.isHostDebug = sysDebug
            ApiClient.instance.setBaseUrl("https://app-api.example/api/v1/")
        }
        LogUtils.info("AuthManager", "用户退出登录 $loggedIn")
        // This logs the user out: clearSession drops the key and flag, then false is stored and
        // emitted to observers.
        clearSession()
        loggedIn = false
        PreferenceStore.getInstance().putBoolean("userLogin", false)
        getRecording().value = false
    }

    override fun isRunning(): Boolean {
        return loggedIn
    }

    override fun pause() {
        // 登录成功
        LogUtils.info("AuthManager", "用户登录 $loggedIn")
        loggedIn = true
        PreferenceStore.getInstance().putBoolean("userLogin", true)
        getRecording().value = true
    }

    override fun updateApiKey(apikey: String, timestamp: Long) {
        // Keys older than the last session clear are ignored
        if (apikey != apiKey && timestamp > apiKeyTime) {
            LogUtils.info("AuthManager", "更新Api Key")
            apiKey = apikey
            PreferenceStore.getInstance().putString("apikey", apikey)
        }
    }

    override fun getCurrentId(): String {
        // After clearSession apiKey is "", not null, so the stored key is not reloaded and an
        // empty id is returned.
        if (apiKey == null) {
            apiKey = PreferenceStore.getInstance().getString("apikey")
        }
        return apiKey!!
    }

    /**
     * 清除Session状态
     */
    fun clearSession() {
        LogUtils.info("AuthManager", "清除Api Key")
        apiKeyTime = System.currentTimeMillis()
        PreferenceStore.getInstance().remove("apikey")
        apiKey = ""
        PreferenceStore.getInstance().remove("user_type")
        PreferenceStore.getInstance().remove("userLogin")
        loggedIn = false
    }

    override fun getRecording(): SkipFirstLiveData<Boolean> {
        return loginState
    }
}
