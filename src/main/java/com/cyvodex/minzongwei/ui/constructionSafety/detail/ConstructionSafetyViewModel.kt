/*
 * Drives a construction-safety detail screen through LiveData fields that a view observes. load
 * stores the place id and start time and must run before fetchDetail, which reads the lateinit
 * placeId. fetchDetail merges a network place request, mapped by PlaceMapper into Result<Place>,
 * with a locally emitted Result<String>. Place results fill place, string results pick a check
 * type, and state moves from loading to content or error. setCheckType turns a check type into
 * visibility flags and form values, and submit validates the form before switching to type 1.
 */
package com.cyvodex.minzongwei.ui.constructionSafety.detail

import androidx.lifecycle.MutableLiveData
import android.net.Uri
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.colorOf
import com.cyvodex.minzongwei.extension.ioMain
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.subscribeSafely
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.extension.withTimeout
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.network.ApiFactory
import app.api.PlaceApi
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import java.util.Random
import java.util.concurrent.TimeUnit

class ConstructionSafetyViewModel : BaseViewModel() {
    val place = MutableLiveData<Place>()

    //loading, error, content
    val state = MutableLiveData<String>()

    /**
     * Set to 1 once submit passes validation and to 2 one second later.
     */
    val status = MutableLiveData<Int>()

    // 1, 4 or 8; null when not set
    val checkType = MutableLiveData<Int>()
    /**
     * Always written together with checkType in setCheckType, as true exactly when the type is
     * null.
     */
    val typeUnset = MutableLiveData<Boolean>()

    val photos = MutableLiveData<List<Uri>>()
    /**
     * True for types 8 and 4, false for 1; any other value leaves it as it was.
     */
    val actionVisible = MutableLiveData<Boolean>()

    val content = MutableLiveData<String>()

    val inspector = MutableLiveData<String>()

    val reviewer = MutableLiveData<String>()

    val hazardSummary = MutableLiveData<CharSequence>()

    val testItems = MutableLiveData<List<String>>()

    /**
     * fetchDetail throws UninitializedPropertyAccessException if it runs before load has set this.
     */
    private lateinit var placeId: String
    private var startTime = System.currentTimeMillis()

    /**
     * For each recognised type, exactly one of rectifyVisible, reviewVisible and finishVisible is
     * set true.
     */
    private var rectifyVisible = MutableLiveData<Boolean>()
    var reviewVisible = MutableLiveData<Boolean>()
        private set
    var finishVisible = MutableLiveData<Boolean>()
        private set

    fun load(placeID: String, startTime: Long) {
        this.placeId = placeID
        this.startTime = startTime
        fetchDetail()
    }

    fun fetchDetail() {
        state.value = "loading"
        val placeRequest = ApiFactory.create(PlaceApi::class.java)
            .readPlace(placeId)
            .map(PlaceMapper)
        val customRequest = Observable.create(ResultSource).withTimeout(1000)
        // merge delivers results in whatever order the two sources produce them, so place and
        // check type may arrive either way round; content is set only after both complete, and an
        // error from either sets error instead.
        Observable.merge(placeRequest, customRequest)
            .ioMain()
            .subscribeSafely(
                { _, _ -> state.value = "error" },
                onComplete = { state.value = "content" }
            ) {
                // Both sources emit Result values, so the cast holds and the runtime type of data
                // tells them apart.
                val result = it as Result<*>
                (result.data as? Place)?.let {
                    place.value = it
                }
                // the placeholder source emits a string: pick a check type at random
                (result.data as? String)?.let {
                    // nextInt(3) yields 0 to 2: 0 clears the type, 1 selects 1, 2 selects 4. For
                    // example, x = 2 gives finishVisible and actionVisible true.
                    val x = Random().nextInt(3)
                    when (x) {
                        0 -> {
                            setCheckType(null)
                        }
                        1 -> {
                            setCheckType(1)
                        }
                        2 -> {
                            setCheckType(4)
                        }
                    }
                }
            }
    }

    fun submit() {
        // Checked in order, so only the first blank field's message is shown.
        val message = when {
            content.value.isNullOrBlank() -> "请输入现场情况"
            inspector.value.isNullOrBlank() -> "请输入检查人"
            reviewer.value.isNullOrBlank() -> "请输入复核人"
            else -> null
        }
        if (message != null) {
            showToast(message)
            return
        }
        status.value = 1
        Observable.timer(1, TimeUnit.SECONDS).ioMain().subscribeSafely({ _, _ -> }) {
            setCheckType(1)
            fillDemoData()
            status.value = 2
        }
    }

    fun setCheckType(type: Int?) {
        checkType.value = type
        typeUnset.value = type == null
        // Null or unknown types only update checkType and typeUnset.
        when (type) {
            8 -> {
                rectifyVisible.value = true
                reviewVisible.value = false
                finishVisible.value = false
                actionVisible.value = true
            }
            4 -> {
                rectifyVisible.value = false
                reviewVisible.value = false
                finishVisible.value = true
                actionVisible.value = true
                fillDemoData()
            }
            1 -> {
                rectifyVisible.value = false
                reviewVisible.value = true
                finishVisible.value = false
                actionVisible.value = false
                fillDemoData()
            }
        }
    }

    // 仅演示用
    private fun fillDemoData() {
        content.value = "随便写的检查内容"
        inspector.value = "张三"
        reviewer.value = "李四"
        // SpanUtils styles apply to the segment appended just before them, so " (" and "/ 6 )" are
        // 10sp, " 0 " is 10sp and red, and the first segment keeps the default style.
        hazardSummary.value = SpanUtils().apply {
            append("隐患点")
            append(" (")
            setFontSize(10, true)
            append(" 0 ")
            setFontSize(10, true)
            setForegroundColor(colorOf(R.color.red_FF4C52))
            append("/ 6 )")
            setFontSize(10, true)
        }.create()
        testItems.value = listOf("测试1", "测试2", "测试3", "测试4")
    }

    /**
     * Emits one Result with string data and completes synchronously when subscribed.
     */
    private object ResultSource : ObservableOnSubscribe<Result<String>> {
        override fun subscribe(it: ObservableEmitter<Result<String>>) {
            it.onNext(Result(code = 1, data = "111"))
            it.onComplete()
        }
    }

    private object PlaceMapper : Function<Result<JsonObject>, Result<Place>> {
        override fun apply(it: Result<JsonObject>): Result<Place> {
            // A non-OK code or non-object data yields a result with a null place and no Extras.
            return if (it.code != ResultEnum.OK || it.data !is JsonObject) {
                it.toObjectResult(null)
            } else {
                val source = it.data as JsonObject
                //parse place object
                val place =
                    source["Place"]
                        ?.let { placeObj -> Gson().fromJson(placeObj, Place::class.java) }
                //parse Extras object
                val items: Extras? =
                    source["Extras"]
                        ?.let { itemObj -> toJsonString(itemObj) }
                        ?.let { itemsString ->
                            try {
                                Gson().fromJson(itemsString, Extras::class.java)
                            } catch (e: JsonSyntaxException) {
                                LogUtils.v("json to object error\n$itemsString")
                                null
                            }
                        }
                it.toObjectResult(place, items)
            }
        }
    }

}
