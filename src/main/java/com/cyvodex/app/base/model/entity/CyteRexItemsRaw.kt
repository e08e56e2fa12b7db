package com.cyvodex.app.base.model.entity

import com.google.gson.annotations.SerializedName

/**
 *<p>
 * 场所信息排查的原始数据
 */
class CyteRexItemsRaw(
        /**
         * 状态
         */
        @SerializedName("Status") var status: Int? = null,
        /**
         * 场所排查信息项分组
         */
        @SerializedName("Items") var items: List<CyteRexGroup>? = null

)
