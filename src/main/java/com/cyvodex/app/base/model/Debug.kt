package com.cyvodex.app.base.model

import com.cyvodex.app.base.model.entity.Account

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor.
 */
class Debug(
    var ValidCode: Int? = null,
    var sql: String? = null,
    var account: Account? = null
)
