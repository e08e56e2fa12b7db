/*
 * Models one veto item as a Gson-mapped, Parcelable record. Every field defaults to null, so a
 * missing JSON key or an unset value stays null rather than failing.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Parcelize writes every constructor property, so Organization, VetoOfOrganization and VetoOfPlace
 * must themselves be parcelable.
 */
@Parcelize
data class VetoItem (
    var id: Int? = null,
    var VetoItem_ID: String? = null,
    @SerializedName("Name") var name: String? = null,
    @SerializedName("Summary") var summary: String? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    @SerializedName("Code") var code: String? = null,

    @SerializedName("Organization") var organization: Organization? = null,
    var VetoOfOrganizations: ArrayList<VetoOfOrganization>? = null,
    var VetoOfPlaces: ArrayList<VetoOfPlace>? = null
    )
    : BaseEntity(), Parcelable
