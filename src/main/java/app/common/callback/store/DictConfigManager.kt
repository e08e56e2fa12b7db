/*
 * Keeps a set of server dictionaries (module configs, URLs, code lists, templates and more) cached
 * in SPUtils preferences, each beside a version number that is sent back with every request.
 * clear() asks for all known types in one batch, and remove(type) asks for one page of a single
 * type. Both map the response into a list of Dict, then route each item by its type to a dispatch
 * method that writes value and version through the DictStore companion. get() reads a stored value
 * and falls back to bundled assets or literals. The singleton's init resets ModuleConfigs on
 * logout, refetches it on a foreground-tracker cancel and pushes new ModuleConfigs to the
 * observable returned by getSelectedName().
 */
package app.common.callback.store

import app.api.DictApi
import app.auth.AuthManager
import app.binding.ioToIo
import app.binding.subscribeWithHandlers
import app.binding.toJson
import app.common.ActivityForegroundTracker
import app.common.ConfirmListener
import app.livedata.SkipFirstLiveData
import app.toast.ToastFacade
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Dict
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils

class DictConfigManager : CacheStore {

    init {
        // The observer stays registered for the singleton's lifetime and reacts only to false, not
        // null. On logout the ModuleConfigs version becomes 0 and its stored value is dropped, so
        // the next fetch sends 0 and get("ModuleConfigs") returns the moduleConfig.data asset
        // until new data arrives.
        AuthManager.getInstance().loginState.observeForever {
            if (it == false) {
                DictStore.putVersion("ModuleConfigs", 0)
                SPUtils.getInstance().remove("ModuleConfigsDicts")
            }
        }
        // A cancel from the tracker starts a single-type fetch of ModuleConfigs, while confirm
        // does nothing.
        ActivityForegroundTracker.instance.setListener(
            object : ConfirmListener {
                override fun onConfirm() {}
                override fun onCancel() {
                    remove("ModuleConfigs")
                }
            }
        )
    }

    /**
     * Only dispatchModuleConfigs feeds this, with the same JSON string it stores, and
     * getSelectedName exposes it.
     */
    private val moduleConfigLiveData = SkipFirstLiveData<String>()

    /**
     * Nothing is deleted here: this fetches page 1 (up to 50 items) of the given type with its
     * stored version, stores the first returned item and logs any stream error.
     */
    override fun remove(type: String) {
        requestDictPage(type).ioToIo().subscribeWithHandlers(
            { message, _ -> LogUtils.e(message) }) {
            // Routing follows the type carried by the first returned item, not the requested type.
            // An empty or null list, a missing type or an unknown type stores nothing.
            when (it.data?.firstOrNull()?.type) {
                "ModuleConfigs" -> dispatchModuleConfigs(it.data?.firstOrNull())
                "AppInstallUrl" -> dispatchAppInstallUrl(it.data?.firstOrNull())
                "BuildingStructures" -> dispatchBuildingStructures(it.data?.firstOrNull())
                "Copyright" -> dispatchCopyright(it.data?.firstOrNull())
                "GriderIndicatorLevel2Codes" -> dispatchGriderIndicatorLevel2Codes(it.data?.firstOrNull())
                "IndicatorPackage" -> dispatchIndicatorPackage(it.data?.firstOrNull())
                "OrganizationPackage" -> dispatchOrganizationPackage(it.data?.firstOrNull())
                "ReorganizeRequests" -> dispatchReorganizeRequests(it.data?.firstOrNull())
                "RiskLevelCodes" -> dispatchRiskLevelCodes(it.data?.firstOrNull())
                "SearchCenterUrls" -> dispatchSearchCenterUrls(it.data?.firstOrNull())
                "EventProcessTemplate" -> dispatchEventProcessTemplate(it.data?.firstOrNull())
            }
        }
    }

    /**
     * Sends one request that lists every known type with its current stored version, then
     * dispatches every returned item rather than only the first.
     */
    override fun clear() {
        // BusinessVersionConfigs is sent with its version, but returned items of that type match
        // no branch below, so nothing is stored for them.
        listOf(
            "ModuleConfigs", "EventProcessTemplate",
            "OrganizationPackage", "SearchCenterUrls", "GriderIndicatorLevel2Codes",
            "AppInstallUrl", "Copyright", "RiskLevelCodes", "ReorganizeRequests",
            "BuildingStructures", "IndicatorPackage", "BusinessVersionConfigs"
        ).let { keys ->
            val types = ArrayList<Dict>().also {
                keys.forEach { key ->
                    it.add(
                        Dict(type = key, ver = DictStore.readVersion(key))
                    )
                }
            }
            // Exceptions thrown while building and subscribing the request are swallowed here, and
            // errors delivered on the stream go to the logging handler instead.
            try {
                ApiFactory.createService(
                    DictApi::class.java
                ).refreshDicts(types).map {
                    when {
                        // A non-OK code or a payload that is not a JSON object becomes a result
                        // built from a null list, so there are no items to dispatch.
                        it.code != ResultEnum.OK || it.data !is JsonObject -> it.toListResult(null)
                        else -> {
                            val data = it.data as JsonObject
                            val dicts =
                                data["Dicts"]?.let { item ->
                                    Gson().fromJson(item, Array<Dict>::class.java)
                                }
                            // Extras is turned back into JSON text and parsed on its own, so a
                            // shape Gson can't map gives null extras and a debug log instead of
                            // failing the response. The Dicts parse above has no such guard.
                            val extras: Extras? = data["Extras"]?.toJson()
                                ?.let { json ->
                                    try {
                                        Gson().fromJson(json, Extras::class.java)
                                    } catch (e: Exception) {
                                        LogUtils.d("json to object error\n$json")
                                        null
                                    }
                                }
                            it.toListResult(dicts?.toList(), extras)
                        }
                    }
                }.ioToIo().subscribeWithHandlers(
                    { message, _ -> LogUtils.e(message) }) {
                    // If one dispatch throws, the error is logged and the remaining items in this
                    // response are still handled.
                    it.data?.forEach { dictItem ->
                        val type = dictItem.type ?: return@forEach
                        try {
                            when (type) {
                                "ModuleConfigs" -> dispatchModuleConfigs(dictItem)
                                "AppInstallUrl" -> dispatchAppInstallUrl(dictItem)
                                "BuildingStructures" -> dispatchBuildingStructures(dictItem)
                                "Copyright" -> dispatchCopyright(dictItem)
                                "GriderIndicatorLevel2Codes" -> dispatchGriderIndicatorLevel2Codes(dictItem)
                                "IndicatorPackage" -> dispatchIndicatorPackage(dictItem)
                                "OrganizationPackage" -> dispatchOrganizationPackage(dictItem)
                                "ReorganizeRequests" -> dispatchReorganizeRequests(dictItem)
                                "RiskLevelCodes" -> dispatchRiskLevelCodes(dictItem)
                                "SearchCenterUrls" -> dispatchSearchCenterUrls(dictItem)
                                "EventProcessTemplate" -> dispatchEventProcessTemplate(dictItem)
                            }
                        } catch (error: Exception) {
                            LogUtils.e(error)
                        }
                    }
                }
            } catch (error: Exception) {
                // 忽略异常
            }
        }
    }

    override fun getSelectedName(): SkipFirstLiveData<String> = moduleConfigLiveData

    override fun get(type: String): String = DictStore.readDictValue(type) ?: getDefaultValue(type)

    /**
     * Reads GriderIndicatorLevel2Codes as a JSON array of strings: the "[]" default gives an empty
     * list, and text that fails to parse gives null and a debug log.
     */
    override fun getItems(): List<String>? {
        val json = get("GriderIndicatorLevel2Codes")
        return try {
            Gson().fromJson(json, arrayOf<String>().javaClass).toList()
        } catch (e: Exception) {
            LogUtils.d("string to list error\n$json")
            null
        }
    }

    /**
     * Fallbacks are asset files read as text or inline literals, and any other type,
     * BusinessVersionConfigs included, gets "".
     */
    protected fun getDefaultValue(type: String): String = when (type) {
        "ModuleConfigs" -> ResourceUtils.readAssets2String("moduleConfig.data")
        "AppInstallUrl" -> "http://www.pgyer.com/demoapp"
        "BuildingStructures" -> "[\"木结构\",\"砖混结构\",\"钢构\",\"其他\"]"
        "Copyright" -> "示例企业\n400-000-0000"
        "GriderIndicatorLevel2Codes" -> "[]"
        "IndicatorPackage" -> ResourceUtils.readAssets2String("indicatorPackage.data")
        "OrganizationPackage" -> ResourceUtils.readAssets2String("organization.data")
        "ReorganizeRequests" -> ResourceUtils.readAssets2String("reorganizeRequest.data")
        "RiskLevelCodes" -> ResourceUtils.readAssets2String("riskLevelCode.data")
        "SearchCenterUrls" -> ResourceUtils.readAssets2String("searchCenterUrls.data")
        "EventProcessTemplate" -> ResourceUtils.readAssets2String("eventProcess.data")
        else -> ""
    }

    /**
     * Uses the same response mapping as clear(), but for one type, page 1, page size 50, with that
     * type's stored version.
     */
    private fun requestDictPage(type: String) =
        ApiFactory.createService(DictApi::class.java).listDicts(
            1, 50, type, DictStore.readVersion(type)
        ).map {
            when {
                it.code != ResultEnum.OK || it.data !is JsonObject -> it.toListResult(null)
                else -> {
                    val data = it.data as JsonObject
                    val dicts =
                        data["Dicts"]?.let { item ->
                            Gson().fromJson(item, Array<Dict>::class.java)
                        }
                    val extras: Extras? = data["Extras"]?.toJson()
                        ?.let { json ->
                            try {
                                Gson().fromJson(json, Extras::class.java)
                            } catch (e: Exception) {
                                LogUtils.d("json to object error\n$json")
                                null
                            }
                        }
                    it.toListResult(dicts?.toList(), extras)
                }
            }
        }

    // 下面的方法将服务端返回的字典保存到本地
    private fun dispatchReorganizeRequests(dict: Dict?) {
        // Every dispatch method follows this pattern. A null dict changes nothing, a missing ver
        // counts as 0, and the value is written only when Mixed has the expected shape, yet the
        // version is written regardless. For example, ver 7 with an object Mixed keeps the stored
        // array and sets the version to 7, so the next request sends 7 with the old value.
        dict ?: return
        val version = dict.ver ?: 0
        dict.Mixed?.let {
            if (it.isJsonArray) DictStore.putDict("ReorganizeRequests", it.toString())
        }
        DictStore.putVersion("ReorganizeRequests", version)
    }

    private fun dispatchRiskLevelCodes(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        dict.Mixed?.let {
            if (it.isJsonArray) DictStore.putDict("RiskLevelCodes", it.toString())
        }
        DictStore.putVersion("RiskLevelCodes", version)
    }

    private fun dispatchOrganizationPackage(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        dict.Mixed?.let {
            if (it.isJsonArray) {
                // Only the first array element is stored, as an object string. An empty array
                // stores nothing; a first element that is not an object throws here.
                val value = it.asJsonArray.firstOrNull()?.asJsonObject?.toString()
                DictStore.putDict("OrganizationPackage", value)
            }
        }
        DictStore.putVersion("OrganizationPackage", version)
    }

    private fun dispatchSearchCenterUrls(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        dict.Mixed?.let {
            if (it.isJsonArray) DictStore.putDict("SearchCenterUrls", it.toString())
        }
        DictStore.putVersion("SearchCenterUrls", version)
    }

    private fun dispatchEventProcessTemplate(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        dict.Mixed?.let {
            if (it.isJsonArray) DictStore.putDict("EventProcessTemplate", it.toString())
        }
        DictStore.putVersion("EventProcessTemplate", version)
    }

    private fun dispatchGriderIndicatorLevel2Codes(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        dict.Mixed?.let {
            if (it.isJsonArray) DictStore.putDict("GriderIndicatorLevel2Codes", it.toString())
        }
        DictStore.putVersion("GriderIndicatorLevel2Codes", version)
    }

    private fun dispatchAppInstallUrl(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        // Expects an object and stores only its "Android" entry as a string, and when that key is
        // absent the previous value stays.
        dict.Mixed?.let { j ->
            if (j.isJsonObject) {
                val element = j.asJsonObject["Android"]
                if (element != null) {
                    val d = element.asString
                    if (d != null) DictStore.putDict("AppInstallUrl", d)
                }
            }
        }
        DictStore.putVersion("AppInstallUrl", version)
    }

    private fun dispatchBuildingStructures(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        dict.Mixed?.let {
            if (it.isJsonArray) DictStore.putDict("BuildingStructures", it.toString())
        }
        DictStore.putVersion("BuildingStructures", version)
    }

    private fun dispatchCopyright(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        dict.Mixed?.let { j ->
            if (j.isJsonObject) {
                val name = j.asJsonObject["CompanyName"]
                val phone = j.asJsonObject["ServicePhone"]
                // With only CompanyName "A" this gives "A\n", which is stored. With neither field
                // it gives "\n", which is blank, so putDict skips it and the previous value or
                // default remains.
                val data =
                    (name?.asString ?: "") + "\n" + (phone?.asString ?: "")
                DictStore.putDict("Copyright", data)
            }
        }
        DictStore.putVersion("Copyright", version)
    }

    private fun dispatchIndicatorPackage(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        dict.Mixed?.let {
            if (it.isJsonArray) DictStore.putDict("IndicatorPackage", it.toString())
        }
        DictStore.putVersion("IndicatorPackage", version)
    }

    private fun dispatchModuleConfigs(dict: Dict?) {
        dict ?: return
        val version = dict.ver ?: 0
        // Besides storing, the JSON array string is handed to the observable, and the assignment
        // runs inside the runnable posted to ToastFacade's main handler rather than in the
        // subscription callback.
        dict.Mixed?.let {
            if (it.isJsonArray) {
                val value = dict.Mixed?.toString()
                DictStore.putDict("ModuleConfigs", value)
                ToastFacade.getMainHandler().post {
                    getSelectedName().value = dict.Mixed?.toString()
                }
            }
        }
        DictStore.putVersion("ModuleConfigs", version)
    }

    // 存储字典数据的类
    companion object DictStore {

        /**
         * lazy gives one shared manager for getManager and store, and creating it runs init, so
         * the login and tracker listeners are registered once, on first access.
         */
        private val instance = lazy { DictConfigManager() }

        fun getManager(): CacheStore = instance.value

        val store: CacheStore get() = instance.value

        /**
         * Versions live under "<type>Version". Before anything is stored, requests send 13 for
         * OrganizationPackage and 0 for every other type, and the logout reset writes 0 for
         * ModuleConfigs explicitly.
         */
        fun readVersion(type: String): Int {
            val def = if (type == "OrganizationPackage") 13 else 0
            return SPUtils.getInstance().getInt("${type}Version", def)
        }

        /**
         * Values live under "<type>Dicts", and init removes "ModuleConfigsDicts" by name, so both
         * places must keep the same key format.
         */
        private fun readDictValue(type: String): String? {
            return SPUtils.getInstance().getString("${type}Dicts", null)
        }

        private fun putVersion(type: String, number: Int) {
            SPUtils.getInstance().put("${type}Version", number)
        }

        private fun putDict(type: String, value: String?) {
            // A null or blank value never overwrites what is already stored.
            if (value.isNullOrBlank()) return
            SPUtils.getInstance().put("${type}Dicts", value)
        }
    }
}
