/*
 * Loads pages of batch records from CyteRexBatchApi into the paging base class. One
 * CyteRexBatchParam holds the query. It is created once at construction with the app version, the
 * current time and listBy all. bindFilter overwrites its date, organization and religion fields,
 * and every request serializes it again through toMap. onRefresh asks for page 1 and onLoadMore
 * for the base class's current page, and both map the response the same way before passing it to
 * refresh or loadMore.
 */
package app.place.rank

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.model.param.CyteRexBatchParam
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.app.base.network.ApiFactory
import app.api.CyteRexBatchApi
import app.imagepicker.PagedViewModel
import app.info.AppInfo
import app.binding.toJson
import com.blankj.utilcode.util.LogUtils

class CyteRexBatchViewModel : PagedViewModel<CyteRexBatchsRaw>() {
    /**
     * This field is kept alongside batchParam, but requests read only batchParam, not this field.
     */
    var filter: Filter? = null
    val batchParam: CyteRexBatchParam


    /**
     * Until a filter is bound, refreshes query with the current time as date1 and with no
     * organization or religion code set here.
     */
    init {
        batchParam = CyteRexBatchParam(
                project_ID = AppInfo.getVersionName(),
                date1 = System.currentTimeMillis(),
                listBy = "all")
    }

    override fun onRefresh() {
        // A refresh always requests page 1 with the base class's pageSize, whatever page was
        // loaded before.
        val request = ApiFactory.create(CyteRexBatchApi::class.java).listBatches(1, pageSize, batchParam.toMap())
                .map { it ->
                    if (it.code == ResultEnum.OK) {
                        // Non-OK codes and payloads that are not JSON objects produce a result
                        // with a null list.
                        if (it.data is JsonObject) {
                            val rawData = it.data as JsonObject
                            val raw = rawData.get("CyteRexBatchsRawList")?.let { element ->
                                Gson().fromJson(element, Array<CyteRexBatchsRaw>::class.java)
                            }
                            // extras are optional; a malformed value is logged and dropped
                            val extras = rawData.get("Extras")?.let { element ->
                                val json = element.toJson()
                                if (json != null) {
                                    try {
                                        Gson().fromJson(json, Extras::class.java)
                                    } catch (e: Exception) {
                                        LogUtils.e("json to object error\n$json")
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                            return@map it.toListResult(list = raw?.toList(), extras = extras)
                        }
                    }
                    return@map it.toListResult<CyteRexBatchsRaw>(null)
                }

        refresh(request)
    }

    override fun onLoadMore() {
        // This uses the base class's page rather than a fixed number, so the page requested
        // depends on state kept there.
        val request = ApiFactory.create(CyteRexBatchApi::class.java).listBatches(page, pageSize, batchParam.toMap())
                .map { it ->
                    if (it.code == ResultEnum.OK) {
                        if (it.data is JsonObject) {
                            val rawData = it.data as JsonObject
                            val raw = rawData.get("CyteRexBatchsRawList")?.let { element ->
                                Gson().fromJson(element, Array<CyteRexBatchsRaw>::class.java)
                            }
                            // extras are optional; a malformed value is logged and dropped
                            val extras = rawData.get("Extras")?.let { element ->
                                val json = element.toJson()
                                if (json != null) {
                                    try {
                                        Gson().fromJson(json, Extras::class.java)
                                    } catch (e: Exception) {
                                        LogUtils.e("json to object error\n$json")
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                            return@map it.toListResult(list = raw?.toList(), extras = extras)
                        }
                    }
                    return@map it.toListResult<CyteRexBatchsRaw>(null)
                }

        loadMore(request)
    }

    fun setFilter(filter: Filter): CyteRexBatchViewModel {
        bindFilter(filter)
        return this
    }

    /**
     * A null filter sets date1, organization_ID and religionCode to null, which also clears the
     * date set at construction.
     */
    fun bindFilter(filter: Filter?) {
        this.filter = filter
        batchParam.date1 = filter?.time
        // organization_ID comes from the nested organization object, whereas KpiRankViewModel
        // reads filter.organizationId.
        batchParam.organization_ID = filter?.organization?.organization_ID
        batchParam.religionCode = filter?.religionCode
    }

    /**
     * Rebinds the filter into batchParam before setting refreshState, so the next request built
     * from it carries the new values.
     */
    fun applyFilter(filter: Filter) {
        bindFilter(filter)
        refreshState.value = 1
    }

}
