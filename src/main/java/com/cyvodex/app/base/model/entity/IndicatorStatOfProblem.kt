package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * 问题统计/扣分统计
 * @param IndicatorLevel2_ID 指标(二级)编号
 * @param IndicatorLevel2Name 指标(二级)名称
 * @param Totals 同一场所内同一类问题（指标）的数量/同一问题（指标）的数量
 */
@Parcelize
class IndicatorStatOfProblem(
    @SerializedName("IndicatorLevel2_ID") var indicatorLevel2_ID: String? = null,
    @SerializedName("IndicatorLevel2Name") var indicatorLevel2Name: String? = null,
    @SerializedName("Totals") var totals: Int? = null
) : Parcelable
