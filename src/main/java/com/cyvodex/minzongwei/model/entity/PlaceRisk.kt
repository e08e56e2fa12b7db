/*
 * Holds one inspection of a place: findings and inspectors, the rectification demand, application
 * and recheck, the resulting status, and the inspected Place and inspecting Account. Every
 * property is nullable with a null default, so a record can be created empty and filled in stage
 * by stage.
 */
package com.cyvodex.minzongwei.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize writes only these constructor properties to the Parcel.
 */
@Parcelize
data class PlaceRisk(
    var id: Int? = null,//主键
    var PlaceRisk_ID: String? = null,//检查唯一标识
    var TypeCode: @PlaceTypeCode Int? = null,//场所类型（特种行业、基层群众自治组织、宗教）
    var TypeDesc: String? = null,//检查类型（依TypeCode不超过5个检查类型）
    var RiskContent: String? = null,//检查情况说明
    var Detector: String? = null,//不超过19人，每人使用":"分割为一个字符串
    var DetectDate: Date? = null,
    var ReorganizeRequest: String? = null,//要求(文字描述）
    var ReorganizeTimeLimit: Date? = null,
    var ReorganizeContent: String? = null,//情况说明描述（文字描述）
    var Applicant: String? = null,//申请人(组织或个人不超过19人，每人使用":"分割为一个字符串)
    var ApplicationDate: Date? = null,
    var RecheckContent: String? = null,//复核意见（整改之后的文字描述）
    var RecheckTime: Date? = null,
    var Status: @PlaceStatus Int? = null,//状态信息，场所当前状态（合格、责令改正、取缔）
    var CheckinTime: Date? = null,//巡查日期（巡查人添加检查记录日期）
    var LastTimestamp: Date? = null,//最后时间戳,主要用来与服务器端执行同步任务
    var DataMap_ID: String? = null,//关联标识码,给特种行业、群治组织、特殊场所绑定模板的字段标识码
    var Place: Place? = null,  //检查对象
    var Inspector: Account? = null //巡查人

) : BaseEntity(), Parcelable
