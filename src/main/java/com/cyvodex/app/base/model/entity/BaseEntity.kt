package com.cyvodex.app.base.model.entity

import androidx.annotation.Keep

/**
 * None of the shown subclasses write CommonFiles into the parcel, so it comes back null.
 */
@Keep
open class BaseEntity (var CommonFiles:List<CommonFile>? = null){

    // URL of the first attached file, or an empty string when there is none
    val coverByFiles: String
        get() = CommonFiles?.getOrNull(0)?.url ?: ""

}
