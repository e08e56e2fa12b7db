package com.cyvodex.app.base.model.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**

 描述：序章徽章标注数据实体

 *
 */
@Keep
class Badge(
    @SerializedName("TypeName") var typeName: String? = null,
    @SerializedName("TypeDesc") var typeDesc: String? = null,
    @SerializedName("Counts") var counts: Int? = null
)
