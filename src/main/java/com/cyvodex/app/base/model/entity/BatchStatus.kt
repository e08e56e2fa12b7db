/*
 * Source-only IntDef restricting annotated int types to the four BatchStatusEnum codes, from
 * QUALIFIED through WAITING_INSPECT.
 */
package com.cyvodex.app.base.model.entity

import androidx.annotation.IntDef

@Retention(value = AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
@IntDef(
    BatchStatusEnum.QUALIFIED,
    BatchStatusEnum.BANNED,
    BatchStatusEnum.UN_QUALIFIED,
    BatchStatusEnum.WAITING_INSPECT
)
internal annotation class BatchStatus
