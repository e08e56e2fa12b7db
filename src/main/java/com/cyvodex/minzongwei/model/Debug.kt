/*
 * Debug details carried by a reply: a code, SQL text, account.
 */
package com.cyvodex.minzongwei.model

import com.cyvodex.minzongwei.model.entity.Account

class Debug(
    var ValidCode: Int? = null,
    var sql: String? = null,
    var account: Account? = null
)
