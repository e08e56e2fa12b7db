package com.cyvodex.app.base.model.entity

import com.google.gson.annotations.SerializedName

/**
 *<p>
 * 场所排查的信息项分组
 */
class CyteRexGroup(
        /**
         * 分组名称
         */
        @SerializedName("GroupName") var groupName: String? = null,
        /**
         * 分组内包含的信息项
         */
        @SerializedName("Items") var items: List<CyteRexGroupItem>? = null

)
