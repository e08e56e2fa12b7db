/*
 * Loads paged indicator statistics for one problem-status query, either grouped by organisation
 * level or as a flat list of places. setup and applyFilter copy filter fields, the second-level
 * indicator id, the title and the list mode into state that loadData reads on each load. Both load
 * paths call the indicator API with the same parameter map. Each turns the JsonObject response
 * into a list of BaseEntity before handing the single to refresh.
 */
package app.quavetor.nav

import androidx.lifecycle.MutableLiveData
import app.api.IndicatorApi
import app.binding.delayAtLeast
import app.binding.fromJson
import app.binding.toJson2
import app.firesafety.ModuleInfo
import app.imagepicker.PagedViewModel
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
import io.reactivex.functions.Function

class IndicatorStatViewModel : PagedViewModel<BaseEntity>() {
    val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    /**
     * status stays fixed for this model. project_ID is read once, when the model is created.
     */
    private val param: IndicatorParam = IndicatorParam(
        project_ID = ModuleInfo.description,
        status = 84
    )

    /**
     * Selects the load path in loadData and is set only through setup.
     */
    private var useFlatList: Boolean = false

    /**
     * Readable from outside, but replaced only by applyFilter, which updates param at the same
     * time.
     */
    var filter: Filter? = null
        private set

    override fun loadData() {
        if (useFlatList) {
            loadPlacesByProblem()
        } else {
            loadStatsByHierarchy()
        }
    }

    private fun loadStatsByHierarchy() {
        val filter = filter
        val service = ApiFactory.createService(IndicatorApi::class.java)
        // Hierarchy 2 requests area stats and 4 requests town stats. Anything else, including a
        // null filter, requests city stats.
        val single = when (filter?.getHierarchy()) {
            2 -> service.statOfAreasByProblem(param.toMap())
            4 -> service.statOfTownsByProblem(param.toMap())
            else -> service.statOfCitysByProblem(param.toMap())
        }
        refresh(
            single.map(object : Function<Result<JsonObject>, Result<List<BaseEntity>>> {
                override fun apply(t: Result<JsonObject>): Result<List<BaseEntity>> {
                    val filter = filter
                    // The response key is picked by the same hierarchy rule as the endpoint, so a
                    // hierarchy of 4 reads the towns list.
                    val listName = when (filter?.getHierarchy()) {
                        2 -> "IndicatorStatOfAreasByProblemRawList"
                        4 -> "IndicatorStatOfTownsByProblemRawList"
                        else -> "IndicatorStatOfCitysByProblemRawList"
                    }
                    val list = ArrayList<BaseEntity>()
                    // Only an OK result whose data is a JsonObject is parsed. The array under the
                    // key becomes OrganizationDict entries, and Extras is converted through a JSON
                    // round trip. Otherwise toListResult receives null.
                    val listResult = if (t.code == ResultEnum.OK && t.data is JsonObject) {
                        val json = t.data as JsonObject
                        val listJson = json[listName]
                        val array =
                            listJson?.let { Gson().fromJson(it, Array<OrganizationDict>::class.java) }
                        val extrasJson = json["Extras"]
                        val extras = extrasJson?.let { fromJson<Extras>(toJson2(it)) }
                        t.toListResult(array?.toList(), extras)
                    } else {
                        t.toListResult(null)
                    }
                    // The parsed entries are copied into a BaseEntity list, which stays empty when
                    // listResult has no data. The returned result is built from t with that list.
                    listResult.data?.let {
                        it.forEach { dict ->
                            list.add(dict)
                        }
                    }
                    return t.toListResult(list)
                }
            })
        )
    }

    private fun loadPlacesByProblem() {
        val single = ApiFactory.createService(IndicatorApi::class.java)
            .statOfPlacesByProblem(param.toMap())
            .map(PlacesByProblemMapper.instance)

        // Unlike the hierarchy path, this single is wrapped in delayAtLeast before refresh.
        refresh(single.delayAtLeast())

    }


    /**
     * A null filter clears the date, religion code and organization id rather than keeping the
     * previous values.
     */
    fun applyFilter(filter: Filter?) {
        this.filter = filter
        param.date1 = filter?.time
        param.religionCode = filter?.getReligionCode()
        param.organization_ID = filter?.organization?.organization_ID
    }

    /**
     * Must run before the first load, because loadData reads useFlatList and param. It returns
     * this so that creation and setup can be chained.
     */
    fun setup(
        filter: Filter?,
        indicatorLevel2Id: String?,
        title: String?,
        useFlatList: Boolean
    ): IndicatorStatViewModel {
        applyFilter(filter)
        param.indicatorLevel2_ID = indicatorLevel2Id
        this.title.value = title
        this.useFlatList = useFlatList
        return this
    }

    fun reloadWithFilter(filter: Filter?) {
        applyFilter(filter)
        // The parameters are updated first, so any load triggered by this refreshState change uses
        // the new filter.
        refreshState.value = 1
    }

    override fun release() {
    }

    /**
     * Stateless, so a private constructor and one shared instance are enough. It follows the
     * hierarchy mapping but reads the places list into IndicatorStatOfPlacesByProblem.
     */
    class PlacesByProblemMapper private constructor() :
        Function<Result<JsonObject>, Result<List<BaseEntity>>> {
        override fun apply(t: Result<JsonObject>): Result<List<BaseEntity>> {
            val list = ArrayList<BaseEntity>()
            val listResult = if (t.code == ResultEnum.OK && t.data is JsonObject) {
                val json = t.data as JsonObject
                val listJson = json["IndicatorStatOfPlacesByProblemRawList"]
                val array =
                    listJson?.let { Gson().fromJson(it, Array<IndicatorStatOfPlacesByProblem>::class.java) }
                val extrasJson = json["Extras"]
                val extras = extrasJson?.let { fromJson<Extras>(toJson2(it)) }
                t.toListResult(array?.toList(), extras)
            } else {
                t.toListResult(null)
            }
            listResult.data?.let {
                it.forEach { problem ->
                    list.add(problem)
                }
            }

            return t.toListResult(list)
        }

        companion object {
            val instance: PlacesByProblemMapper = PlacesByProblemMapper()
        }

    }


}
