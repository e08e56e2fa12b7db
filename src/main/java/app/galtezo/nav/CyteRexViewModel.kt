/*
 * Loads per-organization progress rows for the filter's date and organization, and turns the
 * filtering organization's own row into four styled summary texts. A Filter passed to withFilter
 * or reloadWithFilter is copied into params. loadData then picks one of three CyteRexBatchApi
 * calls from the filter's hierarchy, sends params as a map, and maps the JSON reply through
 * ProgressListMapper into a list result. Before the list reaches refresh, the row matching the
 * filter's organization is taken out and its counts fill the LiveData texts, so the list holds
 * only the other rows. applyFilter must run before loadData, because loadData reads both filter
 * and params.
 */
package app.galtezo.nav

import androidx.lifecycle.MutableLiveData

import app.api.CyteRexBatchApi
import app.binding.getColor
import app.binding.ioToMain
import app.binding.toJson2
import app.imagepicker.PagedViewModel
import app.module.base.common.config.ProjectConfig

import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.syrato.R

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class CyteRexViewModel : PagedViewModel<CyteRexBatchProgress>() {

    /**
     * Last filter applied. loadData reads it again for the hierarchy switch and for the id of the
     * row to take out, so it has to stay in step with params.
     */
    var filter: Filter? = null

    /**
     * date1 is taken once, when the view model is built, and religionCode stays 0 until a filter is
     * applied.
     */
    val params: CyteRexBatchParam = CyteRexBatchParam(date1 = System.currentTimeMillis(),
            project_ID = ProjectConfig.primaryProject(), religionCode = 0)

    override fun release() {
    }

    /**
     * Applies the filter and returns this same instance so the call can be chained where the view
     * model is obtained. Unlike reloadWithFilter, it leaves refreshState alone.
     */
    fun withFilter(filter: Filter?): CyteRexViewModel {
        applyFilter(filter)
        return this;
    }

    fun reloadWithFilter(filter: Filter?) {
        applyFilter(filter)
        // Besides applying the filter, this sets refreshState to 1, which withFilter never does.
        refreshState.value = 1
    }

    /**
     * A null filter sets date1, organization_ID and religionCode to null, replacing the
     * construction-time values rather than keeping them.
     */
    fun applyFilter(filter: Filter?) {
        this.filter = filter
        params.date1 = filter?.time
        params.organization_ID = filter?.organization?.organization_ID
        params.religionCode = filter?.getReligionCode()
    }

    override fun loadData() {
        val api = ApiFactory.createService(CyteRexBatchApi::class.java)
        // Hierarchy 2 calls progressOfAreas and 4 calls progressOfTowns. Any other value,
        // including a null filter, falls through to progressOfCitys, and all three get the same
        // params map.
        val observable: Observable<Result<JsonObject>> = when (filter?.getHierarchy()) {
            2 -> api.progressOfAreas(params.toMap())
            4 -> api.progressOfTowns(params.toMap())
            else -> api.progressOfCitys(params.toMap())
        }

        // The chain maps the reply, switches threads with ioToMain and then hands the finished
        // stream to refresh.
        observable
                .map(ProgressListMapper)
                .ioToMain()
                .doOnNext(Consumer {
                    val list = it.data
                    // A null list skips both the row removal and the text updates, so the four
                    // texts keep whatever they held before.
                    if (list != null) {
                        val me = list.find { progress -> progress.organization_ID == filter?.getOrganizationId() } //下级里面去除本区域
                        // On a match the list is copied before the row is removed, and the
                        // result's list is replaced with the copy; with three rows and one match,
                        // two are kept.
                        if (me != null) {
                            val l = list.toMutableList()
                            l.remove(me)
                            it.data = l
                        }

                        // Each text puts the count on its first line, coloured and set to 18 dp by
                        // the setters that follow that append, then a plain label on the next
                        // line. When no row matched, the count shows 0.
                        placeTotalText.value = SpanUtils().run {
                            append("${me?.placeTotals ?: 0}")
                            setForegroundColor(getColor(R.color.colorPrimary))
                            setFontSize(18, true)
                            append("\n隐患场所")
                            create()
                        }

                        notPassedText.value = SpanUtils().run {
                            append("${me?.notPassedItemTotals ?: 0}")
                            setForegroundColor(getColor(R.color.red_FF4C52))
                            setFontSize(18, true)
                            append("\n隐患点")
                            create()
                        }

                        rectifyText.value = SpanUtils().run {
                            append("${me?.placeTotals ?: 0}")
                            setForegroundColor(getColor(R.color.red_FF4C52))
                            setFontSize(18, true)
                            append("\n待整改")
                            create()
                        }

                        reviewText.value = SpanUtils().run {
                            append("${me?.placeTotals ?: 0}")
                            setForegroundColor(getColor(R.color.orange_FE9936))
                            setFontSize(18, true)
                            append("\n待复核")
                            create()
                        }

                    }

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .let { refresh(it) }
    }

    /**
     * These are set only inside loadData's doOnNext, on a reply with a non-null list, so observers
     * see nothing before the first such reply.
     */
    val placeTotalText = MutableLiveData<CharSequence>()
    val notPassedText = MutableLiveData<CharSequence>()
    val rectifyText = MutableLiveData<CharSequence>()
    val reviewText = MutableLiveData<CharSequence>()

    init {
        MutableLiveData<CharSequence>()
    }


    /**
     * Stateless singleton used as the map step in loadData. It reads the list under the
     * CyteRexBatchProgressRawList key and the Extras object from the same payload.
     */
    object ProgressListMapper : Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
        override fun apply(t: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
            // Only code 1 with a JsonObject payload is parsed, and anything else yields a result with a
            // null list.
            return if (t.code == ResultEnum.OK && t.data is JsonObject) {
                // A missing key gives a null list, which is passed on as null rather than as an
                // empty list.
                val list = (t.data as JsonObject).get("CyteRexBatchProgressRawList")?.let {
                    Gson().fromJson(it, Array<CyteRexBatchProgress>::class.java)
                }
                val extras = (t.data as JsonObject).get("Extras")?.let {
                    val json = it.toJson2()
                    // A parse failure is logged with the JSON text and yields null extras, so a
                    // bad Extras block does not drop the list. A null result from toJson2 also
                    // gives null extras.
                    if (json == null) null else try {
                        Gson().fromJson(json, Extras::class.java)
                    } catch (e: Exception) {
                        LogUtils.e("json to object error\n$json")
                        null
                    };
                }

                t.toListResult(list?.toList(), extras)
            } else {
                t.toListResult(null)
            }
        }

    }
}
