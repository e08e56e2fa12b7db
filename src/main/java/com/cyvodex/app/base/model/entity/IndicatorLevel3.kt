package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * 指标(三级)实体
 * @param Points3 判定分值
 */
@Parcelize
data class IndicatorLevel3(
    var IndicatorLevel3_ID: String? = null,
    var Code: String? = null,
    var Rank: Int? = null,
    var Name: String? = null,
    //问题描述
    var Summary: String? = null,
    //分值
    var Point: Int? = null,
    var Points3: Int? = null,
    var MinPictures: Int? = null,
    var IntervalMonths: Int? = null,
    var IsAutoInspection: Boolean? = null,
    var IsCanRepeat: Boolean? = null,
    var Status: Int? = null,
    var CheckinTime: Date? = null,
    var IndicatorLevel2: IndicatorLevel2? = null,
    var IndicatorLevel1_ID: String? = null,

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
        // Two instances match when their IndicatorLevel3_ID values are equal, even if every other
        // field differs. Two instances with null IDs also count as equal, so list lookups such as
        // contains or indexOf match by ID alone.
        return other is IndicatorLevel3 && other.IndicatorLevel3_ID == IndicatorLevel3_ID
    }
}
