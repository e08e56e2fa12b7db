/*
 * Restricts annotated Int types to the five listed EventStatusEnum codes at source level; BANNED
 * is not accepted.
 */
package com.cyvodex.app.base.model.entity

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)//限制注解只能用在类型上
@Retention(AnnotationRetention.SOURCE) //注解只保留到源文件当中
@IntDef(
    value = [EventStatusEnum.All, EventStatusEnum.WAITING_PROCESS, EventStatusEnum.PROCESSED, EventStatusEnum.FEEDBACK, EventStatusEnum.FALLBACK]
)
annotation class EventStatus
