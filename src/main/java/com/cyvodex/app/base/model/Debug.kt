/*
 * Debug details from a response; Gson maps the "ValidCode" key onto validCode.
 */
package com.cyvodex.app.base.model

import com.cyvodex.app.base.model.entity.Account
import com.google.gson.annotations.SerializedName

class Debug(
    @SerializedName("ValidCode") var validCode: Int? = null,
    var sql: String? = null,
    var account: Account? = null
)
