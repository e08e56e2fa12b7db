/*
 * Pairs a VetoItem with Gainer and Grantor organizations, a GrantorEmployee account, an effective
 * date and a comment, as a Gson-mapped Parcelable record.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * The nested VetoItem can list this type again, and parcelling and equality recurse through it, so
 * the links must not form a loop.
 */
@Parcelize
data class VetoOfOrganization (
    var id: Int? = null,
    var VetoOfOrganization_ID: String? = null,
    var EffectiveDate: Date? = null,
    var Comment: String? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    var LastTimestamp: Date? = null,
    var GainerOrganization: Organization? = null,
    var VetoItem: VetoItem? = null,
    var GrantorOrganization: Organization? = null,
    var GrantorEmployee: Account? = null
)
    : BaseEntity(), Parcelable
