package app.galtezo.nav

import androidx.lifecycle.MutableLiveData

import app.api.CyteRexBatchApi
import app.binding.getColor
import app.binding.ioToMain
import app.binding.toJson2
import app.imagepicker.PagedViewModel
import app.info.AppInfo

import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchProgress
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.syrato.R

import j.b.a.b.p_2
import j.b.a.b.z
import j.h.b.o_2

import k.a.f
import k.a.p.c
import k.a.p.d

class CyteRexViewModel : PagedViewModel<CyteRexBatchProgress>() {

    var filter: Filter? = null

    /**
     * time is taken once, when the view model is built, and religionCode stays 0 until a filter is
     * applied.
     */
    val params: CyteRexBatchParam = CyteRexBatchParam(time = System.currentTimeMillis(),
            versionName = AppInfo.versionName, religionCode = 0)

    override fun initData() {
    }

    /**
     * Applies the filter and returns this for chaining. Unlike reloadWithFilter, it does not set
     * refreshState.
     */
    fun withFilter(filter: Filter?): CyteRexViewModel {
        applyFilter(filter)
        return this;
    }

    fun reloadWithFilter(filter: Filter?) {
        applyFilter(filter)
        refreshState.value = 1
    }

    /**
     * A null filter sets date1, organization_ID and religionCode to null, which also replaces the
     * starting religionCode of 0.
     */
    fun applyFilter(filter: Filter?) {
        this.filter = filter
        params.date1 = filter?.time
        params.organization_ID = filter?.organization?.organization_ID
        params.religionCode = filter?.religionCode
    }

    override fun loadData() {
        val api = ApiFactory.createService(CyteRexBatchApi::class.java)
        // hierarchy 2 and 4 each select their own endpoint. A null or any other value goes to
        // progressOfCitys.
        val observable: f<Result<o_2>> = when (filter?.hierarchy) {
            2 -> api.progressOfAreas(params.toMap())
            4 -> api.progressOfTowns(params.toMap())
            else -> api.progressOfCitys(params.toMap())
        }

        observable
                .v(ProgressListMapper)
                .ioToMain()
                .j(c {
                    val list = it.data
                    if (list != null) {
                        val me = list.find { progress -> progress.organization_ID == filter?.organizationId } //下级里面去除本区域
                        // If the filter's own organization is not in the list, the list stays
                        // unchanged and every count below shows 0.
                        if (me != null) {
                            val l = list.toMutableList()
                            l.remove(me)
                            it.data = l
                        }

                        placeTotalText.value = z().run {
                            a("${me?.placeTotals ?: 0}")
                            i(getColor(R.color.colorPrimary))
                            h(18, true)
                            a("\n隐患场所")
                            e()
                        }

                        notPassedText.value = z().run {
                            a("${me?.notPassedItemTotals ?: 0}")
                            i(getColor(R.color.red_FF4C52))
                            h(18, true)
                            a("\n隐患点")
                            e()
                        }

                        rectifyText.value = z().run {
                            a("${me?.placeTotals ?: 0}")
                            i(getColor(R.color.red_FF4C52))
                            h(18, true)
                            a("\n待整改")
                            e()
                        }

                        reviewText.value = z().run {
                            a("${me?.placeTotals ?: 0}")
                            i(getColor(R.color.orange_FE9936))
                            h(18, true)
                            a("\n待复核")
                            e()
                        }

                    }

                })
                .G(k.a.m.b.a.a())
                .refresh()
    }

    val placeTotalText = MutableLiveData<CharSequence>()
    val notPassedText = MutableLiveData<CharSequence>()
    val rectifyText = MutableLiveData<CharSequence>()
    val reviewText = MutableLiveData<CharSequence>()

    init {
        MutableLiveData<CharSequence>()
    }


    object ProgressListMapper : d<Result<o_2>, Result<List<CyteRexBatchProgress>>> {
        override fun apply(t: Result<o_2>): Result<List<CyteRexBatchProgress>> {
            // Only code 1 with an o_2 payload is parsed, and anything else yields a result with a
            // null list.
            return if (t.code == 1 && t.data is o_2) {
                // A missing raw-list key leaves the list null.
                val list = (t.data as o_2).l("CyteRexBatchProgressRawList")?.let {
                    j.h.b.f().g(it, Array<CyteRexBatchProgress>::class.java)
                }
                val extras = (t.data as o_2).l("Extras")?.let {
                    val json = it.toJson2()
                    // An Extras payload that cannot be parsed gives null extras instead of failing
                    // the whole result, so the list is still returned.
                    if (json == null) null else try {
                        j.h.b.f().k(json, Extras::class.java)
                    } catch (e: Exception) {
                        p_2.H("json to object error\n$json")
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
