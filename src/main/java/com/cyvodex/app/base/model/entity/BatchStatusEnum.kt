/*
 * Integer batch inspection status codes, each a distinct power of two.
 */
package com.cyvodex.app.base.model.entity

object BatchStatusEnum {
    const val QUALIFIED = 1
    const val BANNED = 2
    const val UN_QUALIFIED = 4
    const val WAITING_INSPECT = 8

}
