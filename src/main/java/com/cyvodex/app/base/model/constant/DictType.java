/*
 * String codes that name dictionary categories. The source-retained Unit annotation lets lint
 * check String values annotated with it against the codes listed in its StringDef.
 */
package com.cyvodex.app.base.model.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DictType {
    public static final String BUILDING_STRUCTURES = "BuildingStructures";
    public static final String BUSINESS_VERSION_CONFIGS = "BusinessVersionConfigs";
    public static final String SEARCH_CENTER_URLS = "SearchCenterUrls";
    public static final String App_INSTALL_URL = "AppInstallUrl";
    public static final String COPYRIGHT = "Copyright";
    public static final String RISK_LEVEL_CODE = "RiskLevelCodes";
    public static final String INDICATOR_PACKAGE = "IndicatorPackage";
    public static final String ORGANIZATION_PACKAGE = "OrganizationPackage";
    public static final String MODULE_CONFIGS = "ModuleConfigs";
    /**
     * 重新分配请求原因字典Code
     */
    public static final String REORGANIZE_REQUESTS = "ReorganizeRequests";
    public static final String GRIDER_INDICATOR_LEVEL2_CODES = "GriderIndicatorLevel2Codes";

    /**
     * 事件处理模板
     */
    public static final String EVENT_PROCESS = "EventProcessTemplate";

    /**
     * EVENT_PROCESS is not among these values, so lint reports it wherever a Unit-annotated String
     * is expected. A new code must be added to this list before lint accepts it there.
     */
    @StringDef(
            {
                    REORGANIZE_REQUESTS,
                    INDICATOR_PACKAGE,
                    ORGANIZATION_PACKAGE,
                    MODULE_CONFIGS,
                    BUILDING_STRUCTURES,
                    BUSINESS_VERSION_CONFIGS,
                    SEARCH_CENTER_URLS,
                    App_INSTALL_URL,
                    COPYRIGHT,
                    RISK_LEVEL_CODE,
                    GRIDER_INDICATOR_LEVEL2_CODES
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
    }
}
