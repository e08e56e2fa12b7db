/*
 * Turns the response for a later notification page into a Notification list result.
 * MessageListViewModel uses it for loadMoreData, and its body is identical to
 * RefreshResultMapper's. On success it reads the NotificationReceivers array and the Extras object
 * and passes both to toListResult.
 */
package com.cyvodex.minzongwei.ui.message

import b.a.d.e_2
import com.blankj.utilcode.util.h
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.Notification

object LoadMoreResultMapper : e_2<Result<JsonObject>, Result<List<Notification>>> {
    override fun a(result: Result<JsonObject>): Result<List<Notification>> {
        val code = result.code
        // A null code, any code other than 1, or non-object data yields toListResult(null) with no
        // extras.
        return if (code == null || code != 1 || result.data !is JsonObject) {
            result.toListResult(null)
        } else {
            val json = result.data as JsonObject
            val receivers = json.get("NotificationReceivers")
            val notifications = if (receivers != null) Gson().fromJson(receivers, Array<Notification>::class.java) else null
            val extrasString = json.get("Extras")?.toJsonString()
            val extras = if (extrasString != null) {
                try {
                    Gson().fromJson(extrasString, Extras::class.java)
                } catch (e: JsonSyntaxException) {
                    h.a("json to object error\n$extrasString")
                    null
                }
            } else {
                null
            }
            result.toListResult(notifications?.toList(), extras)
        }
    }

}
