/*
 * Loads indicator statistics into a one-page list, using either a single place-level request or
 * one of three region-level requests. setup or reload copies the filter into the shared
 * indicatorParam, and the PagedViewModel refresh cycle then calls onRefresh. onRefresh picks the
 * request from organizationMode and the filter's hierarchy. Each response is turned from raw JSON
 * into Result<List<BaseEntity>> by a mapper that reads one keyed array plus an optional Extras
 * object. onLoadMore is empty, so no further pages are requested.
 */
package app.indicator.stat

import androidx.lifecycle.MutableLiveData
import app.binding.delayAtLeast
import app.binding.toJson
import app.api.IndicatorApi
import app.imagepicker.PagedViewModel
import app.info.AppInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.manager.organization.OrganizationDict
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.BaseEntity
import com.cyvodex.app.base.model.entity.IndicatorStatOfPlacesByProblem
import com.cyvodex.app.base.model.param.IndicatorParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Function

class IndicatorStatViewModel : PagedViewModel<BaseEntity>() {
    val keyword = MutableLiveData<String?>()

    /**
     * Reads the IndicatorStatOfPlacesByProblemRawList array as IndicatorStatOfPlacesByProblem
     * objects. A response that is not OK, or whose data is not a JsonObject, goes through
     * toListResult(null) instead.
     */
    private object PlacesListMapper : Function<Result<JsonObject>, Result<List<BaseEntity>>> {
        override fun apply(t: Result<JsonObject>): Result<List<BaseEntity>> {
            val list = mutableListOf<BaseEntity>()
            val result = if (t.code == ResultEnum.OK && t.data is JsonObject) {
                val jsonObject = t.data as JsonObject
                val IndicatorStatOfPlacesByProblemList =
                    jsonObject["IndicatorStatOfPlacesByProblemRawList"]?.run {
                        Gson().fromJson(
                            this,
                            Array<IndicatorStatOfPlacesByProblem>::class.java
                        )
                    }
                // Extras is serialized back to text and parsed inside try, so a malformed Extras
                // only logs the text and yields null, and the list still gets through.
                val extras = jsonObject["Extras"]?.run {
                    this.toJson()?.let {
                        try {
                            Gson().fromJson(it, Extras::class.java)
                        } catch (e: Exception) {
                            LogUtils.d("json to object error\n$it")
                            null
                        }
                    }
                }
                t.toListResult(IndicatorStatOfPlacesByProblemList?.toList(), extras)
            } else {
                t.toListResult(null)
            }
            // Copies the entries into a MutableList<BaseEntity> to widen the element type. If
            // result.data is null the list stays empty, and the returned result is rebuilt from t
            // with this list.
            result.data?.forEach {
                list.add(it)
            }
            return t.toListResult(list)
        }
    }

    /**
     * One parameter object is reused by every request. applyFilter and setup overwrite its fields,
     * and toMap() takes its current values each time a request is built.
     */
    val indicatorParam = IndicatorParam(AppInfo.getVersionName(), null, null, null, 4)
    private var organizationMode = false

    /**
     * Unlike requestRawList, this wraps the call in delayAtLeast before handing it to refresh.
     */
    fun requestOrganizationList() {
        val result = ApiFactory.createService(IndicatorApi::class.java)
            .statOfPlacesByProblem(indicatorParam.toMap())
            .map(PlacesListMapper)
        refresh(result.delayAtLeast())
    }

    // Uses the hierarchy captured when the request was made to pick the list key
    private inner class RawListMapper(private val hierarchy: Int?) : Function<Result<JsonObject>, Result<List<BaseEntity>>> {
        /**
         * Picks the array key from the hierarchy. 2 reads IndicatorStatOfAreasByProblemRawList, 4
         * reads IndicatorStatOfTownsByProblemRawList, and any other value, null included, reads
         * IndicatorStatOfCitysByProblemRawList. For example, hierarchy 4 with an OK response
         * parses the towns array as OrganizationDict items.
         */
        override fun apply(t: Result<JsonObject>): Result<List<BaseEntity>> {
            // These vals are declared without a value and assigned once, only on the OK path of
            // each branch. The else paths never read them, so definite assignment holds.
            val statList: Array<OrganizationDict>?
            val extras: Extras?
            val result = when (hierarchy) {
                2 -> {
                    val key = "IndicatorStatOfAreasByProblemRawList"
                    if (t.code == ResultEnum.OK && t.data is JsonObject) {
                        val jsonObject = t.data as JsonObject
                        statList =
                            jsonObject[key]?.run {
                                Gson().fromJson(
                                    this,
                                    Array<OrganizationDict>::class.java
                                )
                            }
                        // Same Extras handling as the place mapper: a parse failure is logged and
                        // becomes null instead of failing the whole response.
                        extras = jsonObject["Extras"]?.run {
                            this.toJson()?.let {
                                try {
                                    Gson().fromJson(it, Extras::class.java)
                                } catch (e: Exception) {
                                    LogUtils.d("json to object error\n$it")
                                    null
                                }
                            }
                        }
                        t.toListResult(statList?.toList(), extras)
                    } else {
                        t.toListResult(null)
                    }
                }

                4 -> {
                    val key = "IndicatorStatOfTownsByProblemRawList"
                    if (t.code == ResultEnum.OK && t.data is JsonObject) {
                        val jsonObject = t.data as JsonObject
                        statList =
                            jsonObject[key]?.run {
                                Gson().fromJson(
                                    this,
                                    Array<OrganizationDict>::class.java
                                )
                            }
                        extras = jsonObject["Extras"]?.run {
                            this.toJson()?.let {
                                try {
                                    Gson().fromJson(it, Extras::class.java)
                                } catch (e: Exception) {
                                    LogUtils.d("json to object error\n$it")
                                    null
                                }
                            }
                        }
                        t.toListResult(statList?.toList(), extras)
                    } else {
                        t.toListResult(null)
                    }
                }

                else -> {
                    val key = "IndicatorStatOfCitysByProblemRawList"
                    if (t.code == ResultEnum.OK && t.data is JsonObject) {
                        val jsonObject = t.data as JsonObject
                        statList =
                            jsonObject[key]?.run {
                                Gson().fromJson(
                                    this,
                                    Array<OrganizationDict>::class.java
                                )
                            }
                        extras = jsonObject["Extras"]?.run {
                            this.toJson()?.let {
                                try {
                                    Gson().fromJson(it, Extras::class.java)
                                } catch (e: Exception) {
                                    LogUtils.d("json to object error\n$it")
                                    null
                                }
                            }
                        }
                        t.toListResult(statList?.toList(), extras)
                    } else {
                        t.toListResult(null)
                    }
                }
            }

            // Same widening copy as in PlacesListMapper. An error result with null data gives an
            // empty list.
            val list = mutableListOf<BaseEntity>()
            result.data?.forEach {
                list.add(it)
            }
            return t.toListResult(list)
        }
    }

    /**
     * Readable from outside but written only through applyFilter.
     */
    var filter: Filter? = null
        private set

    /**
     * The hierarchy is read once and used both to choose the endpoint and to build the mapper, so
     * the request and the parsing key always match. For example, hierarchy 2 calls
     * statOfAreasByProblem and parses the areas key, and a null filter falls to
     * statOfCitysByProblem.
     */
    fun requestRawList() {
        val hierarchy = filter?.hierarchy
        val result = when (hierarchy) {
            2 -> ApiFactory.createService(IndicatorApi::class.java)
                .statOfAreasByProblem(indicatorParam.toMap())
            4 -> ApiFactory.createService(IndicatorApi::class.java)
                .statOfTownsByProblem(indicatorParam.toMap())
            else -> ApiFactory.createService(IndicatorApi::class.java)
                .statOfCitysByProblem(indicatorParam.toMap())
        }.map(RawListMapper(hierarchy))
        refresh(result)
    }

    /**
     * A null filter clears date1, religionCode and organization_ID to null instead of keeping
     * earlier values.
     */
    private fun applyFilter(filter: Filter?) {
        this.filter = filter
        indicatorParam.date1 = filter?.time
        indicatorParam.religionCode = filter?.religionCode
        indicatorParam.organization_ID = filter?.organization?.organization_ID
    }

    /**
     * Returns this so the call can be chained. It has to run before the first refresh for the mode
     * and parameters to take effect, because organizationMode starts as false.
     */
    fun setup(
        filter: Filter?,
        indicatorLevel2_ID: String?,
        keyword: String?,
        organizationMode: Boolean
    ): IndicatorStatViewModel {
        applyFilter(filter)
        indicatorParam.indicatorLevel2_ID = indicatorLevel2_ID
        this.keyword.value = keyword
        this.organizationMode = organizationMode
        return this
    }

    /**
     * Updates the parameters first, then sets refreshState to 1 so the next request uses the new
     * filter.
     */
    fun reload(filter: Filter?) {
        applyFilter(filter)
        refreshState.value = 1
    }

    /**
     * organizationMode selects the place-level request. Otherwise the filter's hierarchy selects
     * among area, town and city.
     */
    override fun onRefresh() {
        if (organizationMode) {
            requestOrganizationList()
        } else {
            requestRawList()
        }
    }

    /**
     * Left empty, so scrolling to the end triggers no further request.
     */
    override fun onLoadMore() {}
}
