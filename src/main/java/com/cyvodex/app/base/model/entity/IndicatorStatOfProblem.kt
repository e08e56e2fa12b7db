package com.cyvodex.app.base.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 问题统计/扣分统计
 * @param IndicatorLevel2_ID 指标(二级)编号
 * @param IndicatorLevel2Name 指标(二级)名称
 * @param Totals 同一场所内同一类问题（指标）的数量/同一问题（指标）的数量
 */
@Parcelize
class IndicatorStatOfProblem(
    var IndicatorLevel2_ID: String? = null,
    var IndicatorLevel2Name: String? = null,
    var Totals: Int? = null
) : Parcelable
