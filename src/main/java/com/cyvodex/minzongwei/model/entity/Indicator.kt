package com.cyvodex.minzongwei.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * 预警指标-系统指标实体类（图层详情）
 *
 */
@Parcelize
data class Indicator(var id: Int? = null,

                     var Indicator_ID: String? = null, //指标ID
                     var TypeCode: Int? = null, //分类
                     var TypeDesc: String? = null, //分类描述
                     var Name: String? = null, //指标名称
                     var Summary: String? = null, //指标描述
                     var Status: Int? = null, //发布状态
                     var CheckinTime: Date? = null, //录入时间

                     var Organization: Organization? = null, //所属组织

                     var IndicatorLevel1s: List<IndicatorLevel1>? = null, //所有预警预案
                     var Projects: List<Project>? = null //所有项目
) : BaseEntity(), Parcelable
