/*
 * Describes one configurable module decoded by Gson. Status defaults to
 * ModuleConfigStatusEnum.OPEN (1). RaiseLevel and AllowDrillingDown match only by their own
 * property names.
 */
package com.cyvodex.app.base.model.entity

import com.google.gson.annotations.SerializedName

class ModuleConfig(
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Url") var url: String? = null,
    @SerializedName("Icon") var icon: String? = null,
    @SerializedName("Status") var status: Int? = ModuleConfigStatusEnum.OPEN,
    @SerializedName("Rank") var rank: Int? = null,
    var RaiseLevel: Int? = null,
    var AllowDrillingDown: Boolean? = null
)
