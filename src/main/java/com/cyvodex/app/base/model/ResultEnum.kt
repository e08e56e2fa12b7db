/*
 * Status codes compared against Result.code; inside Result, only OK is checked.
 */
package com.cyvodex.app.base.model

object ResultEnum {

    const val OK = 1

    const val UN_LOGIN = -2

    const val SERVER_ERROR = -1

}
