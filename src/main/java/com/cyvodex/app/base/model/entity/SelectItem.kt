/*
 * Gson-mapped option holding a code, name, description and rank, all nullable and null by default.
 */
package com.cyvodex.app.base.model.entity

import com.google.gson.annotations.SerializedName

class SelectItem(
    @SerializedName("Code") var code: Int? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Desc") var desc: String? = null,
    @SerializedName("Rank") var rank: Int? = null
)
