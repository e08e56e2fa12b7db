/*
 * Carries one organization's batch figures: place totals, finished count, items not passed and a
 * float progress, each mapped by Gson from the capitalised JSON key in its annotation.
 */
package com.cyvodex.app.base.model.entity.extend

import com.google.gson.annotations.SerializedName

class CyteRexBatchProgress(

    @SerializedName("Organization_ID") var organization_ID: String? = null,

    @SerializedName("Code") var code: String?= null,

    @SerializedName("Name") var name: String? = null,

    @SerializedName("Nickname") var nickname: String? = null,

    @SerializedName("PlaceTotals") var placeTotals: Int? = null,

    @SerializedName("Finished") var finished: Int?= null,

    @SerializedName("NotPassedItemTotals") var notPassedItemTotals: Int? = null,

    @SerializedName("Progress") var progress: Float? = null
)
