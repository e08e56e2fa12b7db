/*
 * Integer appeal status codes with the same values as AccountStatusEnum.
 */
package com.cyvodex.app.base.model.entity

object AppealStatusEnum {
    const val NORMAL = 1
    const val BANNED = 2
    const val WAITING_CHECK = 4
}
