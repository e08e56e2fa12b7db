/*
 * Holds the state shared by event detail screens. It loads one event by id through EventApi and
 * splits the JSON payload into an Event and optional Extras. The result is exposed as LiveData
 * fields that views observe. loadEvent moves loadingState from "loading" to "content" or "error".
 * On success it calls the subclass hook onEventLoaded first and only then binds the event, so
 * inside that hook the event property and LiveData still hold their previous values and the
 * parameter must be used instead. getLocation reads the bound event and address, so it gives
 * useful coordinates only after a successful load.
 */
package com.cyvodex.minzongwei.ui.event.base

import androidx.lifecycle.MutableLiveData
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.extension.jsonToString
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.subscribeResult
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Event
import com.cyvodex.app.base.model.entity.Location
import com.cyvodex.app.base.network.ApiFactory
import app.api.EventApi as ApiService

abstract class BaseEventViewModel : BaseViewModel() {

    /**
     * 事件状态
     */
    val statusVisible = MutableLiveData<Boolean>()

    /**
     * 事件类型
     */
    val eventType = MutableLiveData<String>()

    /**
     * 发生时间
     */
    val happenTime = MutableLiveData<String>()

    /**
     * 异地发生 属性
     */
    val isOffsite = MutableLiveData<Boolean>()

    /**
     * 发生地址/事件地址
     */
    val address = MutableLiveData<String>()

    /**
     * 发生地点名称
     */
    val placeName = MutableLiveData<String>()

    /**
     * 附件Uri
     */
    val mediaUris = MutableLiveData<List<Uri>>()

    /**
     * 有无附件
     */
    val hasFiles = MutableLiveData<Boolean>()

    /**
     * 上报内容
     */
    val reportContent = MutableLiveData<String>()

    /**
     * 上报时间
     */
    val reportTime = MutableLiveData<String>()

    /**
     * 巡查员姓名
     */
    val inspectorName = MutableLiveData<String>()

    /**事件*/
    var event = Event()

    /**
     * 是否有地图坐标
     */
    val hasCoordinates = MutableLiveData<Boolean>()


    /**
     * @param state
     * loading
     * content
     * error
     */
    val loadingState = MutableLiveData<String>()

    init {
        // Starts false so views bound before any load show no map.
        hasCoordinates.value = false
    }

    open fun loadEvent(eventId: String) {
        loadingState.value = "loading"
        LogUtils.i("获取eventId = $eventId 的事件信息..")
        addDisposable(ApiFactory.createService(ApiService::class.java)
                .getEvent(eventId)
                //解析返回的JsonObject中的Event和Extras
                .map {
                    // A non-OK code or non-object payload is turned into a result with null data.
                    // The null-safe let in the success callback then skips binding, leaving
                    // loadingState at "loading".
                    if (it.code != ResultEnum.OK || it.data !is JsonObject) {
                        it.toObjectResult<Event>(null)
                    } else {
                        val jsonObject = it.data as JsonObject
                        // A missing "Event" key yields a null event, which likewise skips binding.
                        val event = jsonObject.get("Event")?.let { element -> Gson().fromJson(element, Event::class.java) }
                        var extras: Extras? = null
                        val extrasElement = jsonObject.get("Extras")
                        if (extrasElement != null) {
                            // If the element cannot be turned into a string, extras stays null.
                            val json = extrasElement.jsonToString()
                            if (json != null) {
                                // Malformed Extras are logged and dropped rather than failing the
                                // whole load, so the event is still delivered.
                                extras = try {
                                    Gson().fromJson(json, Extras::class.java)
                                } catch (e: JsonSyntaxException) {
                                    LogUtils.v("json to object error\n$json")
                                    null
                                }
                            }
                        }
                        it.toObjectResult(event, extras)
                    }
                }
                .applySchedulers()
                .subscribeResult(
                        error = { msg, code ->
                            LogUtils.e("通用信息界面：error code = $code, \r\n error msg = $msg")
                            loadingState.value = "error"
                            showToast(msg)
                        },
                        success = { result ->
                            result.data?.let {
                                LogUtils.i("成功返回Event数据..")
                                //回调子ViewModel
                                loadingState.value = "content"
                                // Runs before bindEvent, so subclasses see the new event only
                                // through this argument.
                                onEventLoaded(it)
                                //适配事件数据到界面
                                it.bindEvent()
                            }
                        }
                ))
    }

    private fun Event.bindEvent() {
        event = this
        LogUtils.i("适配event数据到界面..")
        // Example: status null or 1 hides the status view, while status 2 shows it.
        statusVisible.value = status != null && status != 1
        this@BaseEventViewModel.eventType.value = EventType?.name
        //发生时间
        this@BaseEventViewModel.happenTime.value = HappenTime?.formatDate()
        //是否异地发生
        this@BaseEventViewModel.isOffsite.value = IsOffsite
        //地点
        this@BaseEventViewModel.placeName.value = place?.name
        //地址
        this@BaseEventViewModel.address.value = if (IsOffsite == true) address else place?.address
        //坐标
        hasCoordinates.value = longitude != null && latitude != null
        if (hasCoordinates.value == true) {
            // A coordinate of exactly 0.0 on either axis counts as absent. For example, longitude
            // 0.00 with latitude 30.5 ends with hasCoordinates false.
            hasCoordinates.value = !(longitude == 0.00 || latitude == 0.00)
        }
        //巡查员上报内容
        this@BaseEventViewModel.reportContent.value = this.ReportContent
        //上报时间
        this@BaseEventViewModel.reportTime.value = this.ReportTime?.formatDate()
        //巡查员名字
        inspectorName.value = this.inspector?.name
        if (!DataMap_ID.isNullOrEmpty()){
            // When DataMap_ID is non-empty, Grider_Name replaces the inspector name, even if it is
            // null.
            inspectorName.value = this.Grider_Name
        }
        //附件视频和图片
        val uris = arrayListOf<Uri>().apply {
            this@bindEvent.commonFiles?.forEach {
                val uri = Uri.parse(it.url)
                // Keeps only URIs whose scheme contains "http", so both http and https pass.
                // Entries with no scheme or another scheme are dropped and do not count towards
                // hasFiles.
                if (uri.scheme?.contains("http") == true) this.add(uri)
            }
        }

        this@BaseEventViewModel.hasFiles.value = uris.isNotEmpty()
        this@BaseEventViewModel.mediaUris.value = uris
    }

    /**
     * 隐藏软键盘并清空焦点
     */
    fun hideSoftInput(view: View) {
        KeyboardUtils.hideSoftInput(view)
    }

    /**
     * 获取位置信息
     */
    fun getLocation(): Location {
        LogUtils.i("获取发生地点坐标..")
        // Built from the stored event, which holds the initial empty Event until a load succeeds.
        val coordinate = Location.Coordinate(event.longitude, event.latitude)
        return Location(address = address.value, coordinate = coordinate)
    }

    /**
     * 事件数据加载成功
     */
    abstract fun onEventLoaded(event: Event)

}
