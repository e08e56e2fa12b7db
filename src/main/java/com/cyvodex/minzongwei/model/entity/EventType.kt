package com.cyvodex.minzongwei.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * 事件分类
 */
@Parcelize
data class EventType(var id: Long? = null,

                     var EventType_ID: String? = null,                                // 主键
                     var Code: String? = null,                                        // 编号
                     var Name: String? = null,                                        // 名称
                     var Tag: String? = null,                                         // 标签

                     var Summary: String? = null,                                     // 事件描述
                     var Status: Int? = null,
                     var CheckinTime: Date? = null,                               // 录入时间
                     var LastTimestamp: Date? = null,                             // 上次更新时间

                     var DataMap_ID: String? = null,

                     var Events: List<Event>? = null                              // 所有事件
) : BaseEntity(), Parcelable
