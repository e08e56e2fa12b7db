/*
 * Loads places for one organization through the paged base class and turns the raw JSON response
 * into a typed list result. setFilter stores the organization ID that loadData sends to
 * PlaceApi.rankByNeedInspection. applyFilter stores the ID as well and then sets refreshState.
 * Each response passes through PlaceResultConverter before it reaches refresh.
 */
package notice.publicity.list

import app.api.PlaceApi
import app.binding.toJson2
import app.imagepicker.PagedViewModel
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.functions.Function

class PublicityListViewModel: PagedViewModel<Place>() {

    /**
     * 含义：过滤的机构 ID
     */
    private var organizationId: String? = null

    override fun loadData() {
        // A null organization ID is sent as an empty string, while the 0 and "self" arguments are
        // fixed.
        refresh(ApiFactory.getService(PlaceApi::class.java)
                .rankByNeedInspection(organizationId ?: "", 0, "self")
                .map(PlaceResultConverter))
    }

    override fun release() {
    }

    /**
     * 含义：设置过滤条件
     */
    fun setFilter(filter : Filter): PublicityListViewModel {
        this.organizationId = filter.organizationId
        return this
    }

    /**
     * 含义：应用过滤条件，刷新数据
     */
    fun applyFilter(filter: Filter?) {
        // A null filter is ignored, which leaves the current organization unchanged.
        if (filter == null) return
        setFilter(filter)
        refreshState.value = 1
    }

    object PlaceResultConverter: Function<Result<JsonObject>, Result<List<Place>>> {
        override fun apply(t: Result<JsonObject>): Result<List<Place>> {
            // Only an OK result whose data is a JsonObject is parsed; any other result becomes a
            // result with a null list.
            return if (t.code == ResultEnum.OK && t.data is JsonObject) {
                val jsonObject = t.data as JsonObject
                // A missing "Places" key gives a null list, not an empty one.
                val placeArr = jsonObject.get("Places")?.let {
                    Gson().fromJson(it, Array<Place>::class.java)
                }
                val extras = jsonObject["Extras"]?.let {
                    toJson2(it)?.let { json ->
                        try {
                            Gson().fromJson(json, Extras::class.java)
                        } catch (e: Exception) {
                            // Bad Extras JSON is logged and dropped as null, so the place list is
                            // still returned.
                            LogUtils.e("json to object error\n$json")
                            null
                        }
                    }
                }
                t.toListResult(placeArr?.toList(), extras)
            } else {
                t.toListResult(null)
            }
        }
    }
}
