/*
 * Holds the form state for reporting an event as LiveData fields that a view binds to: event type,
 * occurrence time, location text and coordinates, chosen place, description and images. Loaded
 * event types and places become name lists that ChooseDialog offers. Picking a place overwrites
 * the location text. validateAndSubmit checks the fields and sets reportState to 1, then either
 * waits for UploadManager to finish the images or calls submitReport directly. submitReport builds
 * an Event from the current fields and the uploaded file URLs, posts it, and sets reportState to 2
 * on success or 3 on failure.
 */
package com.cyvodex.minzongwei.ui.event.report

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.net.Uri
import android.view.View

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.cyvodex.framework.app.view.picker.DatePickerHelper
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.handleResult
import com.cyvodex.minzongwei.extension.showError
import com.cyvodex.minzongwei.extension.showTip
import com.cyvodex.minzongwei.extension.subscribeResult
import com.cyvodex.minzongwei.extension.toServerTime
import com.cyvodex.minzongwei.manager.UploadManager
import com.cyvodex.minzongwei.model.bind.NotifyLiveData
import com.cyvodex.app.base.model.entity.CommonFile
import com.cyvodex.app.base.model.entity.Event
import com.cyvodex.app.base.model.entity.EventType
import com.cyvodex.app.base.model.entity.Location
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.network.ApiFactory
import app.api.EventApi as ApiService
import com.cyvodex.minzongwei.view.chooseDialog.ChooseDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class InfoReportViewModel : BaseViewModel() {
    companion object {
        /**
         * Lives in the companion, so every instance and any observer share it. It receives the
         * submitted event after a successful report, carrying status 1 and the server-assigned
         * Event_ID.
         */
        val eventLiveData = NotifyLiveData<Event>()
        /**
         * Always the first entry of placeNames. Choosing it clears place, so the report is marked
         * as offsite.
         */
        val outsideVenue = "场所外"
    }

    val uploadManager: UploadManager by lazy { UploadManager() }

    private val eventTypes = MutableLiveData<List<EventType>>()
    /**
     * submitReport finds the chosen type's index in this list and uses that index in eventTypes.
     * The two line up only while every loaded type has a non-null name.
     */
    private var typeNames = ArrayList<String>()
    private var place: Place? = null
    var eventType = MutableLiveData<String>()
    var occurTime = MutableLiveData<String>()
    var location = MutableLiveData<String>()
    val locationData = MutableLiveData<Location>()
    private val places = MutableLiveData<List<Place>>()
    private var placeNames = ArrayList<String>()
    var placeText = MutableLiveData<String>()
    var images = MutableLiveData<List<Uri>>()
    var description = MutableLiveData<String>()
    /**
     * 1 while uploading or submitting, 2 after a successful report, and 3 after a failed upload or
     * request.
     */
    val reportState = MutableLiveData<Int>()

    init {
        images.value = emptyList()
        // Seeds the list so the place dialog offers the offsite choice even before any places
        // load.
        placeNames.add(outsideVenue)
        placeText.value = outsideVenue
    }

    fun prepareView(view: View) = view.apply { KeyboardUtils.hideSoftInput(this) }

    fun showDatePicker(context: Context) {
        // The range runs from January of the current year, keeping today's day and time, to now.
        // Now is also the preselected date.
        val startCal = Calendar.getInstance().apply { set(Calendar.MONTH, Calendar.JANUARY) }
        val endCal = Calendar.getInstance()
        DatePickerHelper.showDatePicker(
                context,
                startCal,
                endCal,
                endCal,
                object : DatePickerHelper.OnDateSelectListener {
                    override fun onDateSelect(calendar: Calendar) {
                        occurTime.value = calendar.time.formatDate()
                    }
                })
    }

    private fun setLocationText(city: String, district: String, street: String, point: String) {
        // submitReport strips the spaces, so city "A", district "B" and point "C" display as "A B
        // C" and are sent as "ABC".
        location.value = "$city $district $point"
    }

    fun onLocationChanged(l: Location) {
        locationData.value = l
        val city = l.city
        val district = l.district
        val address = l.address
        // locationData is updated even when any part is null, but the displayed text then keeps
        // its previous value.
        if (city != null && district != null && address != null)
            setLocationText(city, district, "", address)
    }

    /**
     * Minute precision. submitReport parses occurTime back with this same pattern before
     * converting it to server time.
     */
    private val mSimpleDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) }
    private fun Date.formatDate(): String = mSimpleDateFormat.format(this)
    private fun string2Date(s: String): Date = mSimpleDateFormat.parse(s)

    fun showEventTypeDialog(context: Context) {
        ChooseDialog(context).apply {
            showChoices(typeNames, eventType.value, object : ChooseDialog.ChooseListener {
                override fun onChoose(checkStr: String) {
                    eventType.value = checkStr
                }
            })
        }
    }

    fun onEventTypesLoaded(types: List<EventType>) {
        LogUtils.d("适配事件类型数据..")
        eventTypes.value = types
        // An empty list keeps the previous typeNames, though eventTypes is still replaced.
        if (types.isNotEmpty()) {
            typeNames = ArrayList<String>().apply {
                types.forEach {
                    val name = it.name
                    if (name != null)
                        add(name)
                }
            }
        }
    }

    fun showPlaceDialog(context: Context) {
        ChooseDialog(context).apply {
            showChoices(placeNames, placeText.value, object : ChooseDialog.ChooseListener {
                override fun onChoose(checkStr: String) {
                    placeText.value = checkStr
                    if (checkStr == outsideVenue) {
                        place = null
                    } else {
                        //第一项为场所外
                        val i = placeNames.indexOf(checkStr) - 1
                        // Subtracting one skips the offsite entry. With placeNames [offsite, A,
                        // B], choosing B gives index 2 - 1 = 1, which is places[1].
                        place = places.value?.get(i)
                        // Replaces the location text with the place's address, but locationData
                        // and its coordinates stay as they were.
                        location.value = place?.address
                    }
                }
            })
        }
    }

    fun onPlacesLoaded(ps: List<Place>) {
        LogUtils.d("适配场所列表数据..")
        places.value = ps
        val names = arrayListOf(outsideVenue)
        if (ps.isNotEmpty()) {
            ps.forEach {
                val name = it.name
                if (name != null)
                    names.add(name)
            }
            // The list is only swapped when places arrive, so an empty result keeps the earlier
            // names.
            placeNames = names
        }
    }

    fun validateAndSubmit() {
        val images = uploadManager.imageList()
        val msg =
                when {
                    // Checks run in this order, and only the first failing field's message is
                    // shown. The network check comes last.
                    eventType.value.isNullOrEmpty() -> "请选择事件分类"
                    occurTime.value.isNullOrEmpty() -> "请选择发生时间"
                    location.value.isNullOrEmpty() -> "请选择发生地点"
                    images.isEmpty() -> "请添加现场照片"
                    description.value.isNullOrEmpty() -> "上报内容不能为空"
                    !NetworkUtils.isConnected() -> "网络异常，请检查"
                    else -> ""
                }
        if (!msg.isNullOrEmpty()) {
            showTip(msg!!)
            return
        }

        // Set before any upload starts so the view can show progress during the image upload as
        // well as the request.
        reportState.value = 1
        when (uploadManager.uploadState()) {
            // In upload states 1 and 3 the images are uploaded first and submission waits for the
            // listener. Any other state submits straight away.
            1, 3 -> {
                uploadManager.setUploadListener { success ->
                    if (success)
                        submitReport()
                    else {
                        // A failed upload ends here without sending the report.
                        reportState.value = 3
                    }
                }
                //开始文件上传
                uploadManager.startUpload()
            }
            else -> submitReport()
        }
    }

    private fun submitReport() {
        val typeIndex = typeNames.indexOf(eventType.value)

        //发生时间
        val occurTimeStr = occurTime.value?.let { string2Date(it).toServerTime() }
        // IsOffsite is true exactly when no place is selected.
        val outside = place == null
        // Removes the separators that setLocationText inserted.
        val address = location.value?.replace(" ", "")

        val lng = locationData.value?.coordinate?.longitude
        val lat = locationData.value?.coordinate?.latitude

        val desc = description.value
        // The report time is taken at submission, while HappenTime comes from the user's chosen
        // occurrence time.
        val time = Date(System.currentTimeMillis()).toServerTime()
        val event = Event(
                HappenTime = occurTimeStr,
                IsOffsite = outside,
                address = address,
                longitude = lng,
                latitude = lat,
                ReportContent = desc,
                ReportTime = time,
                EventType = eventTypes.value?.get(typeIndex),
                organization = null,
                place = place)
        // Each image contributes only its uploadUrl, in the order imageList returns them.
        val file = ArrayList<CommonFile>()
        uploadManager.imageList().forEach {
            val url = it.uploadUrl
            file.add(CommonFile(url = url))
        }
        event.commonFiles = file
        addDisposable(
                ApiFactory.createService(ApiService::class.java)
                        .reportEvent(event)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { reportState.value = 1 }
                        .observeOn(AndroidSchedulers.mainThread())
                        .handleResult()
                        .subscribeResult({ message, e ->
                            //onFailed
                            reportState.value = 3
                            showError("信息上报失败," + message)
                            LogUtils.e("信息上报失败..\r\n " + message + "\r\n " + e?.printStackTrace())
                        }) {
                            //onSuccess
                            reportState.value = 2
                            event.status = 1
                            // The new ID is read from the "Event" entry of the response data,
                            // which is parsed as a full Event.
                            event.Event_ID = Gson().fromJson(it.data?.get("Event"), Event::class.java).Event_ID
                            // Publishes the completed event to every observer of the shared
                            // companion LiveData.
                            eventLiveData.value = event
                            LogUtils.d("适配事件类型数据..\r\n" + Gson().toJson(it.data))
                        })
    }
}
