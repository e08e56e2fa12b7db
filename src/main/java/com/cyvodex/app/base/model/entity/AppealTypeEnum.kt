/*
 * Integer appeal type codes, each a distinct power of two.
 */
package com.cyvodex.app.base.model.entity

/**

 描述：申诉消息类型，例如申诉巡检结果

 */


object AppealTypeEnum {
    const val INSPECT = 1
    const val REWARD = 2
    const val VOTE_DOWN = 4
}
