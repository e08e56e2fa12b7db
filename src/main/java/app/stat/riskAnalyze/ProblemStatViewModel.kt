/*
 * Loads pages of problem statistics for one filter. Setting filter copies its time, religion code
 * and organization id into the shared request param. loadData then sends that param through
 * ProblemListMapper into refresh. withFilter only stores the filter, while reloadWithFilter also
 * sets refreshState to 1 and loads at once.
 */
package app.stat.riskAnalyze

import app.api.IndicatorApi
import app.firesafety.ModuleInfo
import app.imagepicker.PagedViewModel
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem
import com.cyvodex.app.base.model.param.IndicatorParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory

class ProblemStatViewModel : PagedViewModel<IndicatorStatOfProblem>() {

    /**
     * Only date1, religionCode and organization_ID change after construction, and a null filter
     * sets all three back to null.
     */
    val param: IndicatorParam = IndicatorParam(ModuleInfo.description, null, null, null, 84)
    var filter: Filter? = null
            set(value) {
                field = value
                param.date1 = value?.time
                param.religionCode = value?.religionCode
                param.organization_ID = value?.organization?.organization_ID
            }


    override fun loadData() {
        val request = ApiFactory.create(IndicatorApi::class.java).statOfProblemList(param.toMap())
                .map(ProblemListMapper.instance)

        refresh(request)
    }

    override fun release() {
    }

    /** Sets the filter without loading and returns this view model */
    fun withFilter(filter: Filter): ProblemStatViewModel {
        this.filter = filter
        return this
    }

    /** 更新过滤器,自动加载数据 */
    fun reloadWithFilter(filter: Filter){
        this.filter = filter
        refreshState.value = 1
        loadData()
    }
}
