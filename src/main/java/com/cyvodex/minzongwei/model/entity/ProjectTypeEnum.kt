/*
 * Integer project type codes; the values are distinct powers of two.
 */
package com.cyvodex.minzongwei.model.entity

object ProjectTypeEnum {
    const val GENERAL_CHECK = 1
    const val SPOT_CHECK = 2
    const val SUPERVISE_CHECK = 4
}
