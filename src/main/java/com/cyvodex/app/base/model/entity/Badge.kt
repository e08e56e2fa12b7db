package com.cyvodex.app.base.model.entity

import androidx.annotation.Keep

/**

 描述：序章徽章标注数据实体

 *
 */
@Keep
class Badge(
    var TypeName: String? = null,
    var TypeDesc: String? = null,
    var Counts: Int? = null
)
