package app.info;

import app.module.base.common.config.ProjectConfig;

public final class AppInfo {

    public static final AppInfo INSTANCE = new AppInfo();

    /**
     * Sent by the syrato view models as the Project_ID of their requests: the building-safety
     * project (the counterpart of app.firesafety.ModuleInfo.description).
     */
    public static final String versionName = ProjectConfig.INSTANCE.primaryProject();

    public static String getVersionName() {
        // The id is read on every call and never cached.
        return ProjectConfig.INSTANCE.primaryProject();
    }
}
