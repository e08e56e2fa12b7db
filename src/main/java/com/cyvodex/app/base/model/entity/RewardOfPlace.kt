package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Record reward information.
 */
@Parcelize
data class RewardOfPlace(var id: Int? = null,
                         var RewardOfPlace_ID: String? = null,
                         var Score: Double? = null,
                         var EffectiveDate: Date? = null,
                         var Comment: String? = null,
                         var Status: Int? = null,
                         var CheckinTime: Date? = null,
                         var LastTimestamp: Date? = null,
                         var GainerPlace: Place? = null,
                         var AwardItem: AwardItem? = null,
                         var GrantorOrganization: Organization? = null,
                         var GrantorEmployee: Account? = null
) : BaseEntity(), Parcelable
