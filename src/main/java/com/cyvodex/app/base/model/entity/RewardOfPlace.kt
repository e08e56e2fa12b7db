package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Record reward information.
 */
@Parcelize
data class RewardOfPlace(var id: Int? = null,
                         var RewardOfPlace_ID: String? = null,
                         @SerializedName("Score") var score: Double? = null,
                         var EffectiveDate: Date? = null,
                         var Comment: String? = null,
                         @SerializedName("Status") var status: Int? = null,
                         @SerializedName("CheckinTime") var checkinTime: Date? = null,
                         var LastTimestamp: Date? = null,
                         var GainerPlace: Place? = null,
                         var AwardItem: AwardItem? = null,
                         var GrantorOrganization: Organization? = null,
                         var GrantorEmployee: Account? = null
) : BaseEntity(), Parcelable
