package app.info;

import app.config.common.AppConfig;

public final class AppInfo {

    public static final AppInfo INSTANCE = new AppInfo();

    public String getVersionName() {
        // The name is read on every call and never cached.
        return AppConfig.getVersionName();
    }
}
