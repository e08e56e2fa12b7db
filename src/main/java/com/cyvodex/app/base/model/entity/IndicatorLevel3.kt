/*
 * Holds a third-level indicator as parsed by Gson. SerializedName maps JSON keys, while fields
 * such as Points3 or IntervalMonths are matched by their own names. Parcelize lets the object be
 * passed between Android components. The three status getters read only the first
 * PlaceMarkingItem. When that list is null or empty, check and recheck report CHECK_QUALIFIED (1)
 * and marking reports 8, the same value as WAITING_INSPECT.
 */
package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * 指标(三级)实体
 * @param Points3 判定分值
 */
@Parcelize
data class IndicatorLevel3(
    @SerializedName("IndicatorLevel3_ID") var indicatorLevel3_ID: String? = null,
    @SerializedName("Code") var code: String? = null,
    @SerializedName("Rank") var rank: Int? = null,
    @SerializedName("Name") var name: String? = null,
    //问题描述
    @SerializedName("Summary") var summary: String? = null,
    //分值
    @SerializedName("Point") var point: Int? = null,
    var Points3: Int? = null,
    @SerializedName("MinPictures") var minPictures: Int? = null,
    var IntervalMonths: Int? = null,
    var IsAutoInspection: Boolean? = null,
    var IsCanRepeat: Boolean? = null,
    @SerializedName("Status") var status: Int? = null,
    @SerializedName("CheckinTime") var checkinTime: Date? = null,
    @SerializedName("IndicatorLevel2") var indicatorLevel2: IndicatorLevel2? = null,
    @SerializedName("IndicatorLevel1_ID") var indicatorLevel1_ID: String? = null,

    var PlaceMarkingItems: List<PlaceMarkingItem>? = null
) : BaseEntity(), Parcelable {

    // 报检验收状态
    val checkStatus: Int get() = PlaceMarkingItems?.firstOrNull()?.checkStatus ?: InspectStatusEnum.CHECK_QUALIFIED

    // 重检验收状态
    val recheckStatus: Int get() = PlaceMarkingItems?.firstOrNull()?.recheckStatus ?: InspectStatusEnum.CHECK_QUALIFIED

    // 指标标记状态 （初始状态）
    val markingStatus: Int get() = PlaceMarkingItems?.firstOrNull()?.status ?: 8

    /** Equality is based on IndicatorLevel3_ID only. */
    override fun equals(other: Any?): Boolean {
        // Replaces the data-class equality: only the ID counts, and two entries whose IDs are both
        // null are equal.
        return other is IndicatorLevel3 && other.indicatorLevel3_ID == indicatorLevel3_ID
    }

    /**
     * A null ID hashes to 0, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = indicatorLevel3_ID?.hashCode() ?: 0
}
