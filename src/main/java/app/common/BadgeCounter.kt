/*
 * Fetches badge counts from the badge API and publishes them as display strings in four LiveData
 * holders, one per badge type name. refresh runs the request, maps the raw JSON result through
 * BadgeResultMapper into a badge list, and then formats each count and routes it by typeName. One
 * shared instance is exposed through getInstance as a StatusProvider, whose getStatus gives the
 * unread notifications holder.
 */
package app.common

import androidx.lifecycle.MutableLiveData
import app.api.BadgeApi
import app.binding.BindingUtils
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Badge
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.functions.Function

class BadgeCounter : StatusProvider {

    /**
     * Each holder receives a formatted count string, or null when the count is zero or missing.
     */
    private val notificationsCount = MutableLiveData<String>()
    private val allEventsCount = MutableLiveData<String>()
    private val allWarningsCount = MutableLiveData<String>()
    private val myWarningsCount = MutableLiveData<String>()

    override fun getStatus(): MutableLiveData<String> {
        return notificationsCount
    }

    fun getAllEventsCount() = allEventsCount

    fun getAllWarningsCount() = allWarningsCount

    fun getMyWarningsCount() = myWarningsCount

    override fun refresh() {
        val badgeApi = ApiFactory.getApi(BadgeApi::class.java)
        val observable = badgeApi.listBadges().map(BadgeResultMapper)
                .ioToMain()
        observable.subscribeWithHandlers {
            // Example: counts 0 gives null, 7 gives "7", and 150 gives "99+"; a null counts value
            // also gives null.
            it.data?.forEach { badge ->
                val count = badge.counts?.let {
                    when (it) {
                        0 -> {
                            null
                        }
                        else -> if (it > 99) "99+" else "$it"
                    }
                }
                // Badges with any other typeName are ignored; setValue is used, so this block must
                // run on the main thread.
                when (badge.typeName) {
                    "UnReadNotifications" -> getStatus().setValue(count)
                    "UnProcessEventsOfAll" -> getAllEventsCount().setValue(count)
                    "UnProcessWarningOfAll" -> getAllWarningsCount().setValue(count)
                    "UnProcessWarningOfMy" -> getMyWarningsCount().setValue(count)
                }
            }
        }
    }

    companion object {
        /**
         * Created eagerly with the companion object, so every caller shares the same four holders.
         */
        private val instance: StatusProvider = BadgeCounter()

        fun getInstance(): StatusProvider {
            return instance
        }
    }
}

private object BadgeResultMapper : Function<Result<JsonObject>, Result<List<Badge>>> {
    override fun apply(result: Result<JsonObject>): Result<List<Badge>> {
        // A non-OK code or a payload that is not a JSON object is passed on through toListResult
        // with no list.
        if (result.code != ResultEnum.OK || result.data !is JsonObject) {
            return result.toListResult(null)
        }
        val data = result.data as JsonObject
        val badgeDatas = data.get("Badges")
        val badges = if (badgeDatas != null) {
            // A malformed Badges element is not caught here, so RxJava sends the exception down
            // the stream as an error.
            Gson().fromJson(badgeDatas, Array<Badge>::class.java)
        } else {
            null
        }
        val extraDatas = data.get("Extras")
        var extras: Extras? = null
        // Extras are turned back into a string and parsed again; a parse failure only logs and
        // leaves extras null.
        extraDatas?.let { t ->
            BindingUtils.toJson(t)?.let { t: String ->
                try {
                    extras = Gson().fromJson(t, Extras::class.java)
                } catch (ex: Exception) {
                    LogUtils.d("json to object error\n$t")
                }
            }
        }
        return result.toListResult(badges?.toList(), extras)
    }
}
