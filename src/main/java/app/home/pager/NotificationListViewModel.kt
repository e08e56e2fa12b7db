/*
 * Loads notifications page by page for PagedViewModel. refresh asks the API for page 1 and
 * loadMore asks for the current page value, both with pageSize. Each response is held by
 * delayAtLeast and then mapped from a raw JsonObject into Result<List<Notification>>. The two
 * mapper objects have the same body and differ only in which call uses them: refresh uses
 * PageResponseMapper and loadMore uses InitialResponseMapper. Each mapper reads the
 * NotificationReceivers array as the list and the Extras object as paging extras.
 */
package app.home.pager

import app.api.NotificationReceiverApi
import app.binding.delayAtLeast
import app.binding.toJson
import app.imagepicker.PagedViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Notification
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

class NotificationListViewModel : PagedViewModel<Notification>() {

    override fun refresh() {
        // A fresh API proxy is obtained on each call; nothing is kept between requests.
        val api = ApiFactory.instance.create(NotificationReceiverApi::class.java)

        refresh(
            api
                .listNotificationReceivers(
                    1,
                    pageSize
                )
                .delayAtLeast()
                .map(PageResponseMapper)

        )
    }

    override fun loadMore() {
        val api = ApiFactory.instance.create(NotificationReceiverApi::class.java)

        loadMore(
            api
                .listNotificationReceivers(
                    page,
                    pageSize
                )
                .delayAtLeast()
                .map(InitialResponseMapper)
        )
    }

    object InitialResponseMapper :
        Function<Result<JsonObject>, Result<List<Notification>>> {
        override fun apply(result: Result<JsonObject>): Result<List<Notification>> {
            // A non-OK code, or data that is null or not a JSON object, yields a result with a
            // null list. Gson is never reached in that case.
            return if (result.code != ResultEnum.OK || result.data !is JsonObject) {
                result.toListResult(null)
            } else {
                val fireSafety = result.data as JsonObject
                val inspectionRecordsJson = fireSafety.get("NotificationReceivers")
                // A missing NotificationReceivers key leaves the list null rather than empty.
                val inspectionBatchs: Array<Notification>? = inspectionRecordsJson?.run {
                    Gson().fromJson(
                        inspectionRecordsJson,
                        Array<Notification>::class.java
                    )
                }

                // Extras is turned back into a JSON string and parsed into an Extras object. If
                // parsing fails, the error is logged and extras become null, while the
                // notification list is still returned.
                val extrasJson = fireSafety.get("Extras")?.run {
                    toJson()?.run {
                        try {
                            Gson().fromJson(
                                this,
                                Extras::class.java
                            )
                        } catch (e: Exception) {
                            LogUtils.d("json to object error\n" + this)
                            null
                        }
                    }
                }

                // toList copies the array into a list. A null array stays null.
                result.toListResult(inspectionBatchs?.toList(), extrasJson)
            }
        }

    }

    /**
     * Parses exactly as InitialResponseMapper does; it serves refresh, for page 1.
     */
    object PageResponseMapper :
        Function<Result<JsonObject>, Result<List<Notification>>> {
        override fun apply(result: Result<JsonObject>): Result<List<Notification>> {
            return if (result.code != ResultEnum.OK || result.data !is JsonObject) {
                result.toListResult(null)
            } else {
                val fireSafety = result.data as JsonObject
                val inspectionRecordsJson = fireSafety.get("NotificationReceivers")
                val inspectionBatchs: Array<Notification>? = inspectionRecordsJson?.run {
                    Gson().fromJson(
                        inspectionRecordsJson,
                        Array<Notification>::class.java
                    )
                }

                val extrasJson = fireSafety.get("Extras")?.run {
                    toJson()?.run {
                        try {
                            Gson().fromJson(
                                this,
                                Extras::class.java
                            )
                        } catch (e: Exception) {
                            LogUtils.d("json to object error\n" + this)
                            null
                        }
                    }
                }

                // Null list and null extras pass through unchanged, just as in
                // InitialResponseMapper.
                result.toListResult(inspectionBatchs?.toList(), extrasJson)
            }
        }
    }
}
