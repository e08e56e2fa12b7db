/*
 * Turns a refresh response into a list of fixed strings and wraps them through the incoming
 * result's toListResult.
 */
package app.notice.list

import com.cyvodex.app.base.model.Result
import com.google.gson.JsonObject
import io.reactivex.functions.Function

object RefreshMapper : Function<Result<JsonObject>, Result<List<String>>> {
    override fun apply(from: Result<JsonObject>): Result<List<String>> {
        val result = ArrayList<String>()
        // The range includes both ends, so eleven strings are produced.
        for (i in 0..10) {
            result.add("测试数据${i}")
        }
        return from.toListResult(result)
    }

}
