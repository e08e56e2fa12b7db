package com.cyvodex.app.base.model.virtual

import com.cyvodex.app.base.manager.organization.OrganizationDict

/**
 * 事件统计类
 */
class EventStat {
    /**
     * 事件数量
     */
    var count = 0

    /**
     * 机关
     */
    var organizationDict: OrganizationDict? = null
    /**
     * 地址
     */
    var address = ""
    /**
     * 最大数量
     */
    var progressMax = 100
}
