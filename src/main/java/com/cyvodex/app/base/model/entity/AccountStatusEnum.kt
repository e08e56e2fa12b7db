/*
 * Integer account status codes, each a distinct power of two.
 */
package com.cyvodex.app.base.model.entity

object AccountStatusEnum {
    const val NORMAL = 1
    const val BANNED = 2
    const val WAITING_CHECK = 4
}
