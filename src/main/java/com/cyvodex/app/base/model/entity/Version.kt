/*
 * App release details parsed by Gson; most properties map capitalized JSON keys to camel-case
 * names, while Version_ID is matched by its own name.
 */
package com.cyvodex.app.base.model.entity

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Unlike School it is not Parcelable; every property is nullable, so a missing key such as IsForce
 * stays null.
 */
class Version(var Version_ID: String? = null,
              @SerializedName("Ver") var ver: String? = null,
              @SerializedName("Name") var name: String? = null,
              @SerializedName("Content") var content: String? = null,
              @SerializedName("Url") var url: String? = null,
              @SerializedName("Platform") var platform: String? = null,
              @SerializedName("IsForce") var isForce: Boolean? = null,
              @SerializedName("Status") var status: Int? = null,
              @SerializedName("CheckinTime") var checkinTime: Date? = null,
              @SerializedName("SerialNo") var serialNo: Int? = null)
