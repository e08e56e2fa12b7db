/*
 * Status codes compared against ModuleConfig.status: open 1, closed 2, awaiting development 4.
 */
package com.cyvodex.app.base.model.entity

object ModuleConfigStatusEnum {
    var OPEN = 1
    var CLOSE = 2
    var WAITTING_DEVELOP = 4
}
