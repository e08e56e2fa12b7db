package com.cyvodex.app.base.model.entity

/**
 *<p>
 * 场所信息排查的原始数据
 */
class CyteRexItemsRaw(
        /**
         * 状态
         */
        var Status: Int? = null,
        /**
         * 场所排查信息项分组
         */
        var Items: List<CyteRexGroup>? = null

)
