/*
 * Maps tick n to 60 − n, so tick 0 shows 60.
 */
package com.cyvodex.minzongwei.ui.login

import b.a.d.Function

// 已经过的秒数换算为剩余秒数
internal object CountdownMapper : Function<Long, Long> {
    override fun apply(it: Long): Long = 60 - it

}
