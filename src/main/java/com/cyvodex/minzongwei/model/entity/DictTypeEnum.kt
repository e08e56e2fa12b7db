/*
 * Holds string keys naming dictionary types as compile-time constants, so each value is inlined
 * wherever it is used.
 */
package com.cyvodex.minzongwei.model.entity

/**
 * 维护字典模块
 */
object DictTypeEnum {

    /**
     * 下载版式文件&公共组件包
     */
    const val ORGANIZATION_PACKAGE = "OrganizationPackage"

    /**
     * 版权声明
     */
    const val COPYRIGHT = "Copyright"

    /**
     * 单兵应用版本地址
     */
    const val App_INSTALL_URL = "AppInstallUrl"

    /**
     * 联动指标定义模版code
     */
    const val GRIDER_INDICATOR_LEVEL2_CODES = "GriderIndicatorLevel2Codes"

    /**
     * 搜索中心URL地址
     */
    const val SEARCH_CENTER_URLS = "SearchCenterUrls"

    /**
     * 事项处理字典
     */
    const val EVENT_TYPE = "EventTypes"

    /**
     * Event processing key; its value is singular, unlike EVENT_TYPE's plural "EventTypes".
     */
    const val EVENT_PROCESS = "EventProcess"

}
