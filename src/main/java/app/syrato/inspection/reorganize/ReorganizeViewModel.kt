/*
 * Holds the rectification form state for one building and sends it to the server. `loadData`
 * copies the building's saved photos and text into LiveData. `submit` checks the input, uploads
 * the photos through `repository`, and then calls `reorganizeBuilding` with the text and uploaded
 * URLs. It also updates the cached building and sets `status` to 2 or 3 when the call finishes. On
 * success the updated building is posted to the shared `buildingEvent`.
 */
package app.syrato.inspection.reorganize

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api.CyteRexApi
import app.binding.BindingUtils
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.common.ImageUploader
import app.livedata.SkipFirstLiveData
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.CommonFile
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.network.ApiFactory
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Date

class ReorganizeViewModel : BaseViewModel() {
    /**
     * This is lateinit, so it must be set with `setBuilding` before `loadData` or `submit` run.
     */
    private lateinit var cyteRexBuilding: CyteRexBuilding
    /**
     * The fragment's image adapter reports to this same instance, so its `images` list is the set
     * of photos to upload.
     */
    val repository: ImageUploader by lazy { ImageUploader() }

    /**
     * This file writes 2 on success and 3 on error. `submit` does nothing while it equals 1. The
     * uploader also receives this LiveData.
     */
    private val status = MutableLiveData<Int>()
    private val images = MutableLiveData<List<Uri>>()
    private val content = MutableLiveData<String>()

    /**
     * Returns this, so a call like `setBuilding(b).loadData()` can be chained.
     */
    fun setBuilding(building: CyteRexBuilding): ReorganizeViewModel {
        this.cyteRexBuilding = building
        return this
    }

    fun getBuilding(): CyteRexBuilding {
        return cyteRexBuilding
    }

    val contentLiveData: MutableLiveData<String>
        get() = content

    val imagesLiveData: MutableLiveData<List<Uri>>
        get() = images

    val statusLiveData: MutableLiveData<Int>
        get() = status

    /**
     * Files with a null url are skipped and a null list gives an empty list. For example, three
     * files with one null url produce two Uris.
     */
    fun loadData() {
        val files = arrayListOf<Uri>()
        getBuilding().commonFilesOfReorganize?.forEach { v ->
            v.url?.let { files.add(Uri.parse(it)) }
        }
        images.value = files
        content.value = getBuilding().reorganizeContent
    }

    /**
     * Photos are checked before text, so when both are missing only the photo message is shown.
     */
    fun submit() {
        val msg: String? = if (repository.images.isEmpty()) {
            "请添加整改照片"
        } else if (content.value.isNullOrBlank()) {
            "请输入整改内容"
        } else {
            null
        }
        if (msg != null) {
            ToastFacade.showShort(msg)
            return
        }
        if (status.value != 1) {
            // The block builds the request after uploading. It runs nothing if the building has no
            // ID. Images without an `uploadUrl` are left out of the file list.
            repository.startUpload(status) {
                getBuilding().cyteRexBuilding_ID?.let { id ->
                    val files = arrayListOf<CommonFile>()
                    repository.images.forEach { v ->
                        v.uploadUrl?.let { files.add(CommonFile(url = it)) }
                    }
                    // The request body carries only the new content and files, not the whole
                    // cached building.
                    val model = CyteRexBuilding(
                        reorganizeContent = content.value,
                        commonFilesOfReorganize = files,
                    )
                    // The cached building is changed before the request is sent, so it keeps these
                    // values whatever the response is.
                    getBuilding().reorganizeContent = model.reorganizeContent
                    getBuilding().commonFilesOfReorganize = model.commonFilesOfReorganize
                    getBuilding().reorganizer = UserManager.instance.account
                    getBuilding().reorganizeTime = Date()
                    // The body is parsed only when the code is OK and `data` is a JsonObject. Then
                    // the `CyteRexBuilding` and `Extras` keys are read, and a missing key gives
                    // null. Any other response becomes `toObjectResult(null)`.
                    val event = ApiFactory.createService(CyteRexApi::class.java).reorganizeBuilding(id, model)
                        .map { response ->
                            if (response.code == ResultEnum.OK && response.data is JsonObject) {
                                val jsonObject = response.data as JsonObject
                                val data = jsonObject.get("CyteRexBuilding")
                                val building =
                                    if (data != null) Gson().fromJson(
                                        data,
                                        CyteRexBuilding::class.java
                                    ) else null
                                // `Extras` is re-serialized to text and parsed again. A parse
                                // failure is logged and yields null extras rather than failing the
                                // stream.
                                val extras = jsonObject.get("Extras")?.let {
                                    val jsonText = BindingUtils.toJson2(it)
                                    if (jsonText != null) {
                                        try {
                                            Gson()
                                                .fromJson(jsonText, Extras::class.java)
                                        } catch (e: Exception) {
                                            LogUtils.d("json to object error\n$jsonText")
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                }
                                return@map response.toObjectResult(building, extras)
                            }
                            response.toObjectResult(null)
                        }
                    // The subscription is stored through `addDisposable`. Errors set status 3, and
                    // each successful emission sets status 2.
                    addDisposable(ioToMain(event)
                        .subscribeWithHandlers(onError = { _, _ ->
                            status.value = 3
                        }, onNext = {
                            status.value = 2
                            // update the cached building's status right away
                            buildingEvent.value = getBuilding().apply {
                                status = 16
                            }
                        }))
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so one instance is shared by every `ReorganizeViewModel` and any
         * observer outside it.
         */
        val buildingEvent = SkipFirstLiveData<CyteRexBuilding>()
    }
}
