package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Only constructor properties are parceled, so BaseEntity state is not carried; every field
 * defaults to null for no-argument construction.
 */
@Parcelize
data class VetoItem (
    var id: Int? = null,
    var VetoItem_ID: String? = null,
    var Name: String? = null,
    var Summary: String? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    var Code: String? = null,

    var Organization: Organization? = null,
    var VetoOfOrganizations: ArrayList<VetoOfOrganization>? = null,
    var VetoOfPlaces: ArrayList<VetoOfPlace>? = null
    )
    : BaseEntity(), Parcelable
