/*
 * Source-only IntDef restricting annotated int types to the three AppealStatusEnum codes NORMAL,
 * BANNED and WAITING_CHECK.
 */
package com.cyvodex.app.base.model.entity

import androidx.annotation.IntDef

@Retention(value = AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
@IntDef(AppealStatusEnum.NORMAL, AppealStatusEnum.BANNED, AppealStatusEnum.WAITING_CHECK)
internal annotation class AppealStatus
