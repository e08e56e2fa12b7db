/*
 * Source-retained IntDef letting lint restrict annotated int types to AccountStatusEnum.NORMAL or
 * BANNED.
 */
package com.cyvodex.app.base.model.entity

import androidx.annotation.IntDef

@Retention(value = AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
@IntDef(AccountStatusEnum.NORMAL, AccountStatusEnum.BANNED)
internal annotation class AccountStatus
