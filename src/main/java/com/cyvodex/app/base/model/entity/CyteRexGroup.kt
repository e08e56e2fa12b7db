package com.cyvodex.app.base.model.entity

/**
 *<p>
 * 场所排查的信息项分组
 */
class CyteRexGroup(
        /**
         * 分组名称
         */
        var GroupName: String? = null,
        /**
         * 分组内包含的信息项
         */
        var Items: List<CyteRexGroupItem>? = null

)
