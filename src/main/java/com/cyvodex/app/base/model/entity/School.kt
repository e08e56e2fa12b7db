/*
 * Parcelable school record whose name and home page Gson reads from the JSON keys Name and
 * HomePage.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class School(@SerializedName("Name") var name: String? = null,
                      @SerializedName("HomePage") var homePage: String? = null
) : BaseEntity(), Parcelable
