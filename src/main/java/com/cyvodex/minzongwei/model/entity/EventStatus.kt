package com.cyvodex.minzongwei.model.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 事件的状态：
 *  全部
 *  待处置
 *  已处置
 *  协同反馈
 *  回退
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class EventStatus
