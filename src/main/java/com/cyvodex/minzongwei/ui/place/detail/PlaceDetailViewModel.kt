/*
 * Loads one place by its ID and exposes it, along with related titles and lists, as LiveData for
 * the detail screen. load stores the ID and calls fetchPlace. fetchPlace sets status to loading,
 * requests the place through PlaceApi, and turns the JSON payload into a Place plus optional
 * Extras. It then sets status to error and shows a toast, or sets it to content and passes the
 * place to applyPlace, which publishes all the LiveData values. fetchPlace may be called again
 * alone, but only after load has set the ID.
 */
package com.cyvodex.minzongwei.ui.place.detail

import androidx.lifecycle.MutableLiveData
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.subscribeResult
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.extension.withRetry
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.network.ApiFactory
import app.api.PlaceApi

class PlaceDetailViewModel : BaseViewModel() {
    /**
     * This is lateinit and is read by fetchPlace, so calling fetchPlace before load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var placeID: String

    val place = MutableLiveData<Place>()
    val responsibleTitle = MutableLiveData<CharSequence>()
    private val teacherTitle = MutableLiveData<CharSequence>()
    val areaInfo = MutableLiveData<List<Array<String>>>()
    val architectureInfo = MutableLiveData<List<Array<String>>>()
    val managers = MutableLiveData<List<Account>>()
    val teachers = MutableLiveData<List<Account>>()
    val status = MutableLiveData<String>()

    fun load(placeID: String) {
        this.placeID = placeID
        fetchPlace()
    }

    fun fetchPlace() {
        status.value = "loading"
        addDisposable(ApiFactory.createService(PlaceApi::class.java)
                .readPlace(placeID)
                .map { result: Result<JsonObject> ->
                    // Reads the "Place" and "Extras" members of a successful JSON payload
                    when (result.code) {
                        // Code 1 is the only branch that parses data. Any other code, or data that
                        // is not a JsonObject, passes null as the place to toObjectResult.
                        1 -> when (result.data) {
                            is JsonObject -> {
                                // A missing "Place" member leaves place null. Unlike Extras, this
                                // fromJson call has no catch, so a parse exception escapes map as
                                // a stream error.
                                val place = (result.data as JsonObject).get("Place")?.let {
                                    Gson().fromJson(it, Place::class.java)
                                }
                                var extras: Extras? = null
                                (result.data as JsonObject).get("Extras")?.let {
                                    // The Extras element is turned back into a string first, and
                                    // if toJsonString returns null, extras stays null.
                                    it.toJsonString()?.let {
                                        // Malformed Extras are only logged and become null, so the
                                        // place is still delivered without them.
                                        extras = try {
                                            Gson().fromJson(it, Extras::class.java)
                                        } catch (e: JsonSyntaxException) {
                                            LogUtils.v("json to object error\n$it")
                                            null
                                        }
                                    }
                                }
                                result.toObjectResult(place, extras)
                            }
                            else -> result.toObjectResult<Place>(null)
                        }
                        else -> result.toObjectResult<Place>(null)
                    }
                }
                .withRetry()
                .applySchedulers()
                .subscribeResult({ message, _ ->
                    status.value = "error"
                    showToast(message)
                }) {
                    // Status becomes content even when the result carries no place, and in that
                    // case applyPlace is skipped and the other LiveData keep their previous
                    // values.
                    status.value = "content"
                    it.data?.let { place ->
                        applyPlace(place)
                    }
                })
    }

    // Only the place comes from the response; titles and lists are fixed sample data
    private fun applyPlace(place: Place) {
        this@PlaceDetailViewModel.apply {
            this.place.value = place
            // SpanUtils applies setFontSize and setForegroundColor to the most recently appended
            // text, so only "(3)" is drawn at 12dp in grey, while the title before it keeps its
            // default style.
            this.responsibleTitle.value = SpanUtils()
                    .append("负责人")
                    .append("(3)").setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#777777"))
                    .create()
            this.teacherTitle.value = SpanUtils()
                    .append("教职人员")
                    .append("(3)").setFontSize(12, true)
                    .setForegroundColor(Color.parseColor("#777777"))
                    .create()
            // Each row is a two-element array, which is the shape PlaceInfoAdapter indexes with
            // [0] and [1].
            val areaInfoList = ArrayList<Array<String>>()
            areaInfoList.add(arrayOf("占地面积", "103亩"))
            areaInfoList.add(arrayOf("审批文号", "ZJ-13829132"))

            this.areaInfo.value = areaInfoList

            val architectureInfoList = ArrayList<Array<String>>()
            architectureInfoList.add(arrayOf("大雄宝殿", "木质结构 3402m A级"))
            architectureInfoList.add(arrayOf("大雄宝殿", "木质结构 3402m A级"))
            architectureInfoList.add(arrayOf("大雄宝殿", "木质结构 3402m A级"))
            this.architectureInfo.value = architectureInfoList

            val managerList = ArrayList<Account>()
            // These Accounts are built with only a name, so coverByFiles keeps whatever default
            // Account gives it when the adapter loads the image.
            managerList.add(Account(name = "清远法师"))
            managerList.add(Account(name = "明觉法师"))
            managerList.add(Account(name = "静安法师"))
            this.managers.value = managerList

            val teacherList = ArrayList<Account>()
            teacherList.add(Account(name = "清远法师"))
            teacherList.add(Account(name = "明觉法师"))
            teacherList.add(Account(name = "静安法师"))
            // These are six entries with repeated names, which fill one four-column row and two
            // cells of the next.
            teacherList.add(Account(name = "清远法师"))
            teacherList.add(Account(name = "明觉法师"))
            teacherList.add(Account(name = "静安法师"))
            this.teachers.value = teacherList
        }
    }
}
