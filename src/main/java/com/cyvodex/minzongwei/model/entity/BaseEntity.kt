/*
 * coverByFiles yields the first attached file's Url, or an empty string when absent.
 */
package com.cyvodex.minzongwei.model.entity

open class BaseEntity(
    var CommonFiles: List<CommonFile>? = null
) {
    val coverByFiles: String
        get() = CommonFiles?.getOrNull(0)?.Url ?: ""
}
