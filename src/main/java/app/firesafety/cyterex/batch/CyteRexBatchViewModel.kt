/*
 * Loads inspection progress per organization for the hierarchy level picked by the filter and
 * hands the stream to the inherited refresh for paging. Filter state lives in filter and param, so
 * updateFilter, withFilter or setFilterAndReset must run before loadData for the request to carry
 * the filter's date, organization and religion code. As results arrive, the entry for the filter's
 * own organization is pulled out to fill nickname, summaryText and notPassedCount. The remaining
 * entries become the list.
 */
package app.firesafety.cyterex.batch

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexBatchApi
import app.binding.delayAtLeast
import app.binding.getColor
import app.binding.ioToMain
import app.firesafety.ModuleInfo
import app.imagepicker.PagedViewModel
import com.blankj.utilcode.util.SpanUtils
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.firesafety.R
import io.reactivex.android.schedulers.AndroidSchedulers

class CyteRexBatchViewModel : PagedViewModel<CyteRexBatchProgress>() {

    /**
     * These defaults apply until a filter is set: the current time, and religion code 0.
     */
    val param = CyteRexBatchParam(
        date1 = System.currentTimeMillis(),
        project_ID = ModuleInfo.description,
        religionCode = 0
    )

    var filter: Filter? = null

    val notPassedCount = MutableLiveData<Int>()
    val nickname = MutableLiveData<CharSequence>()
    val summaryText = MutableLiveData<CharSequence>()

    override fun release() {
    }

    override fun loadData() {
        val api = ApiFactory.createService(CyteRexBatchApi::class.java)
        // The hierarchy picks the endpoint: 2 queries areas, 4 queries towns, and anything else,
        // including a null filter, queries cities.
        when (filter?.getHierarchy()) {
            2 -> api.progressOfAreas(param.toMap())
            4 -> api.progressOfTowns(param.toMap())
            else -> api.progressOfCitys(param.toMap())
        }
            .delayAtLeast()
            .map(ResponseMapper)
            .ioToMain()
            // The filtered organization's own entry fills the summary and is taken out of the list
            .doOnNext { result ->
                var index = -1
                // Every entry is scanned. If several match the organization id, the last one's
                // values and index win.
                result.data?.forEachIndexed { i, progress ->
                    if (progress.organization_ID == filter?.getOrganizationId()) {
                        nickname.value = progress.nickname

                        // The summary shows the place total and then the hidden-hazard total.
                        // SpanUtils colours the span appended just before each setForegroundColor
                        // call. For example, 12 places and 3 items give " 12 " in content colour
                        // and " 3 " in red.
                        summaryText.value = SpanUtils().apply {
                            append(" ${progress.placeTotals ?: 0} ")
                            setForegroundColor(getColor(R.color.text_color_content))
                            append("所 ")
                            append(" ${progress.notPassedItemTotals ?: 0} ")
                            setForegroundColor(getColor(R.color.red_FF4C52))
                            append(" 项隐患")
                        }.create()

                        // A null total is shown and stored as 0, the same as in the summary text.
                        notPassedCount.value = progress.notPassedItemTotals ?: 0
                        index = i
                    }
                }
                // Nothing is removed when no entry matches. The list is copied to a mutable one
                // first because data is typed as a read-only List.
                if (index != -1) {
                    result.data = result.data?.toMutableList()?.apply {
                        removeAt(index)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .let { refresh(it) }
    }

    fun updateFilter(value: Filter?) {
        filter = value
        // Passing null clears the date and organization id in param, and also sets religionCode to
        // null.
        param.date1 = value?.time
        param.organization_ID = value?.organization?.organization_ID
        param.religionCode = filter?.getReligionCode()
    }

    /**
     * For chaining function call
     */
    fun withFilter(value: Filter?): CyteRexBatchViewModel = apply {
        updateFilter(value)
    }

    /**
     * This also sets page back to 1 so the next load starts from the first page. It does not call
     * loadData itself.
     */
    fun setFilterAndReset(value: Filter?) {
        updateFilter(value)
        page = 1
    }
}
