/*
 * Status codes as Int constants, each a distinct power of two.
 */
package com.cyvodex.app.base.model

object CommonStatusEnum {

    const val NORMAL = 1

    const val BANNED = 2

    const val WAITING_CHECK = 4

}
