/*
 * Loads per-organization batch inspection progress for a filter and shows it as a paged list with
 * header text. applyFilter copies the filter into the shared request parameters. loadData then
 * reads those parameters and the filter's hierarchy to choose the endpoint, so a filter should be
 * applied before loading. The response goes through BatchProgressMapper. The entry matching the
 * filter's organization then fills nickname and summary, and the remaining entries are sorted and
 * passed to the paged base class through refresh.
 */
package app.firesafety.cyterex.batch

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.getColor
import app.binding.ioToMain
import app.binding.toJson2
import app.firesafety.ModuleInfo
import app.imagepicker.PagedViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.firesafety.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils

class BatchProgressViewModel : PagedViewModel<CyteRexBatchProgress>() {

    val nickname = MutableLiveData<CharSequence>()
    val summary = MutableLiveData<CharSequence>()
    var filter: Filter? = null

    /**
     * Request parameters reused by every load. They start from the current time and the signed-in
     * user's organization until a filter replaces them.
     */
    private val batchParam = CyteRexBatchParam(
        date1 = System.currentTimeMillis(),
        organization_ID = UserManager.instance.organization.organization_ID,
        religionCode = 0
    )

    /**
     * Applies the filter and returns this, so a filter can be set in the same expression that
     * creates the view model.
     */
    fun withFilter(filter: Filter?):BatchProgressViewModel{
        applyFilter(filter)
        return this
    }

    /**
     * A null filter sets date1, organization_ID and religionCode to null instead of keeping the
     * defaults above.
     */
    fun applyFilter(filter: Filter?){
        this.filter = filter
        batchParam.date1 = filter?.time
        batchParam.organization_ID = filter?.organization?.organization_ID
        batchParam.religionCode = filter?.getReligionCode()
    }

    override fun release() {

    }

    /**
     * The parameters are updated before refreshState changes, so any load started by that change
     * uses the new filter.
     */
    fun reload(filter: Filter?){
        applyFilter(filter)
        refreshState.value = 1
    }

    override fun loadData() {
        loadProgress()
    }


    private fun loadProgress(){
        val base = ApiFactory.createService(CyteRexBatchApi::class.java)
        // Hierarchy 4 queries towns and 2 queries areas. Any other value, or a null filter,
        // queries cities.
        when (filter?.getHierarchy()) {
            4 -> base.progressOfTowns(batchParam.toMap())
            2 -> base.progressOfAreas(batchParam.toMap())
            else -> base.progressOfCitys(batchParam.toMap())
        }.map(BatchProgressMapper).ioToMain().doOnNext{
            val item = it.data?.firstOrNull {
                item -> item.organization_ID == filter?.getOrganizationId()
            }
            // When no entry matches, the list stays as the mapper returned it, neither trimmed nor
            // sorted, and the header values are left unchanged.
            if (item != null) {
                nickname.value = item.nickname
                summary.value = SpanUtils().run {
                    append("共${item.placeTotals ?: 0}"); setForegroundColor(getColor(R.color.text_color_content))
                    append(" 所   ");
                    // The pending count is total minus finished, with nulls counted as 0. For
                    // example, 10 places with 4 finished give 6.
                    append("${(item.placeTotals ?: 0) - (item.finished ?: 0)}")
                    setForegroundColor(getColor(R.color.red_FF4C52)); append(" 待查")
                    create()
                }
                // the filtered organization goes to the header, the others are ordered by completion
                it.data = it.data?.toMutableList()?.apply {
                    remove(item)
                }?.sortedWith(Comparator { o1, o2 ->
                    ((o1.finished ?: 0).toDouble()/(o1.placeTotals?.takeIf { total -> total != 0 } ?: 1)).compareTo(
                        (o2.finished ?: 0).toDouble()/(o2.placeTotals?.takeIf { total -> total != 0 } ?: 1))
                })
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).also { refresh(it) }

    }

    /**
     * Unlike CommonStatMapper, this mapper reverses the parsed list before the view model sorts
     * it.
     */
    object BatchProgressMapper :
        Function<Result<JsonObject>, Result<List<CyteRexBatchProgress>>> {
        override fun apply(it: Result<JsonObject>): Result<List<CyteRexBatchProgress>> {
            // A non-OK code, or a payload that is not a JSON object, produces a result with no
            // list.
            return if (it.code != ResultEnum.OK || it.data !is JsonObject) {
                it.toListResult(null)
            } else {
                val jsonObject = it.data as JsonObject
                it.toListResult(
                    list = jsonObject.get("CyteRexBatchProgressRawList")?.let {
                        Gson().fromJson(it, Array<CyteRexBatchProgress>::class.java)
                    }?.toList(),
                    extras = jsonObject.get("Extras")?.run {
                        val json = toJson2(this)
                        // A malformed Extras block is logged and dropped, so the list can still be
                        // delivered.
                        try {
                            Gson().fromJson(json, Extras::class.java)
                        } catch (e: Exception) {
                            LogUtils.e("json to object error\n$json")
                            null
                        }
                    }
                )
            }.also {
                // reversed() is skipped on a null list, so a missing list stays null.
                it.data = it.data?.reversed()
            }
        }
    }
}
