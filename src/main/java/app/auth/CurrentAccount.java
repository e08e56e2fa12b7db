package app.auth;

import app.livedata.SkipFirstLiveData;

/**
 * 当前账号的登录认证状态（AuthManager）
 */
public interface CurrentAccount {

    /**
     * 退出登录
     */
    void start();

    /**
     * 登录成功
     */
    void pause();

    /**
     * 是否已登录
     */
    boolean isRunning();

    /**
     * 更新服务器返回的 Api Key
     */
    void updateApiKey(String apikey, long timestamp);

    /**
     * 当前 Api Key
     */
    String getCurrentId();

    /**
     * 登录状态
     */
    SkipFirstLiveData<Boolean> getRecording();

    default SkipFirstLiveData<Boolean> getLoginState() {
        return getRecording();
    }

    /**
     * The Api Key is the JWT the server signed for this login.
     */
    default String getToken() {
        return getCurrentId();
    }
}
