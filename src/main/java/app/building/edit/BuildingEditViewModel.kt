/*
 * A ViewModel for a building form that belongs to a place. It fills the form either from a
 * building it is given or from one it reads from the server. It checks the required fields, waits
 * for pending images to upload, then creates or updates the building through PlaceBuildingApi.
 * JSON replies are unpacked into PlaceBuilding results by two mapper objects. init must run first,
 * because it chooses between detail and form mode and sets the ids that save and fetchBuilding
 * read. Saved buildings are then published on LiveData held in the companion object.
 */
package app.building.edit

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.PlaceBuildingApi
import app.binding.BindingUtils
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.common.ImageUploader
import app.livedata.SkipFirstLiveData
import app.toast.ToastFacade
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.CommonFile
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.entity.PlaceBuilding
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.Observable
import io.reactivex.functions.Function
import com.blankj.utilcode.util.LogUtils

/**
 * fetchBuilding sets these loadState values: LOADING while the read runs, CONTENT when data comes
 * back, EMPTY when the result has no data and ERROR on failure.
 */
private const val CONTENT = "content"
private const val LOADING = "loading"
private const val ERROR = "error"
private const val EMPTY = "empty"

class BuildingEditViewModel : ViewModel() {
    companion object {
        /**
         * These live in the companion object, so every instance of this ViewModel shares one pair,
         * and the pair outlives each ViewModel.
         */
        val savedEvents = SkipFirstLiveData<PlaceBuilding>()
        val loadedEvents = SkipFirstLiveData<PlaceBuilding>()
    }
    /**
     * The uploader is built on first use of service; the images it holds become the saved
     * building's files.
     */
    private val serviceLazy = lazy { ImageUploader() }
    val service get() = serviceLazy.value
    /**
     * Only the form-mode branch of init sets this. If save takes the create path before it is set,
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var placeID: String
    /**
     * When this is non-null, save updates the building with this id; when it is null, save creates
     * a new one. init in detail mode and fillForm set it.
     */
    var placeBuildingId: String? = null
    /**
     * Only form-mode init sets this; fetchBuilding fills the form without storing the building
     * here.
     */
    private var building: PlaceBuilding? = null
    val loadState = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val structure = MutableLiveData<String>()
    val floors = MutableLiveData<String>()
    val years = MutableLiveData<String>()
    val areas = MutableLiveData<String>()
    val memo = MutableLiveData<String>()
    val photos = MutableLiveData<List<Uri>>()
    val canEdit = MutableLiveData<Boolean>()
    val viewMode = MutableLiveData<Boolean>()
    val editMode = MutableLiveData<Boolean>()
    /**
     * 1 means saving, 2 means saved, and 3 means the upload or the request failed.
     */
    val saveProgress = MutableLiveData<Int>()
    val loadProgress = MutableLiveData<Int>().apply { MutableLiveData<Any>() }

    /**
     * detailMode wins over editMode. For example, detailMode false with editMode true gives
     * viewMode false and editMode true, and the passed building fills the form at once. In detail
     * mode both flags are false and the form fills only after the fetch.
     */
    fun init(placeId: String, editMode: Boolean, detailMode: Boolean, building: PlaceBuilding?) {
        if (detailMode) {
            placeBuildingId = building?.placeBuilding_ID
            this.viewMode.value = false
            this.editMode.value = false
            fetchBuilding()
        } else {
            this.placeID = placeId
            this.viewMode.value = !editMode
            this.editMode.value = editMode
            this.building = building
            building?.let { fillForm(it) }
        }
    }

    fun validateAndSave() {
        // Fields are checked in order, so only the first blank one is reported. If name and
        // structure are both blank, only the name message shows. memo and photos are optional.
        val errorMessage = when {
            name.value.isNullOrBlank() -> "请输入建筑名称"
            structure.value.isNullOrBlank() -> "请选择建筑结构"
            floors.value.isNullOrBlank() -> "请选择建筑层数"
            years.value.isNullOrBlank() -> "请输入建筑年代"
            areas.value.isNullOrBlank() -> "请输入建筑面积"
            else -> null
        }
        if (errorMessage != null) {
            ToastFacade.showShort(errorMessage)
            return
        }
        saveProgress.value = 1 // in progress
        // States 1 and 3 send the save through the uploader; any other state saves straight away.
        val state = service.state
        when {
            state != 1 && state != 3 -> save()
            else -> {
                // upload the pending images first, then save
                service.completionCallback = { uploaded ->
                    if (uploaded) save() else {
                        // The failure state is routed through ioToMain with one dummy item, so
                        // saveProgress becomes 3 inside its onNext handler.
                        ioToMain(Observable.just<Int>(1))
                                .subscribeWithHandlers(onNext = {
                                    saveProgress.value = 3
                                })
                    }
                }
                service.uploadNext()
            }
        }
    }

    /**
     * memo is reset to the held building's raw memo, which removes the placeholder fillForm puts
     * in for a blank memo. With no held building, as in detail mode, memo becomes null.
     */
    fun startEditing() {
        editMode.value = true
        viewMode.value = false
        memo.value = building?.memo
    }

    fun save() {
        // The floor text keeps its digits, so the picked "3 层" is 3. Empty or unparseable floor
        // and area text falls back to 1, so "" or "abc" becomes 1 and "12" stays 12.
        val building = PlaceBuilding(
                name = name.value,
                structure = structure.value,
                years = years.value,
                floors = floors.value?.filter { it.isDigit() }?.toIntOrNull() ?: 1,
                areas = areas.value?.toIntOrNull() ?: 1,
                memo = memo.value
        )
        // Each uploaded image becomes a CommonFile with its uploadUrl. Area text is not filtered
        // to digits, so "12.5" falls back to 1.
        val newFiles = ArrayList<CommonFile>()
        service.images.forEach {
            val file = CommonFile(url = it.uploadUrl)
            newFiles.add(file)
        }
        val commonFiles = newFiles
        // With no images, commonFiles is left unassigned, so the request does not replace the
        // building's file list with an empty one.
        if (commonFiles.isNotEmpty()) {
            building.commonFiles = commonFiles
        }
        val api = ApiFactory.getClient(PlaceBuildingApi::class.java)
        // Update and create replies both pass through SaveResultMapper. On success, the server's
        // id is copied into the local building, and that local object, not the server's, is
        // published on savedEvents.
        ioToMain((placeBuildingId?.let {
            api.updatePlaceBuilding(it, building)
        } ?: run {
            building.place = Place(placeID)
            api.createPlaceBuilding(building)
        }).map(SaveResultMapper))
                .subscribeWithHandlers(onError = { msg, e ->
                    ToastFacade.showShort(msg)
                    saveProgress.value = 3
                }, onNext = {
                    saveProgress.value = 2
                    building.placeBuilding_ID = it.data?.placeBuilding_ID
                    savedEvents.value = building
                })
    }

    /**
     * An OK reply with object data gives the "PlaceBuilding" and "Extras" entries. A Gson failure
     * on the building throws out of apply, and RxJava routes it to the onError handler.
     */
    object SaveResultMapper : Function<Result<JsonObject>, Result<PlaceBuilding>> {
        @Throws(Exception::class)
        override fun apply(result: Result<JsonObject>): Result<PlaceBuilding> {
            if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val data = result.data as JsonObject
                val pb = data.get("PlaceBuilding")?.let { Gson().fromJson(it, PlaceBuilding::class.java) }
                // A bad Extras payload is only logged, and extras stays null.
                val extras = data.get("Extras")?.let {
                    var e: Extras? = null
                    BindingUtils.toJson2(it)?.let {
                        try {
                            e = Gson().fromJson(it, Extras::class.java)
                        } catch (ex: Exception) {
                            LogUtils.d("json to object error\n$it")
                        }
                    }
                    e
                }
                return result.toObjectResult(pb, extras)
            }
            // A non-OK code or non-object data yields a result whose data is null.
            return result.toObjectResult(null)
        }
    }

    /**
     * Nothing happens unless the held building has an id. On success, loadProgress becomes 2 after
     * the held building is posted on loadedEvents; on failure it becomes 3.
     */
    fun loadBuilding() {
        building?.placeBuilding_ID?.let { id ->
            loadProgress.value = 1
            ioToMain(ApiFactory.getClient(PlaceBuildingApi::class.java).deletePlaceBuilding(id))
                    .subscribeWithHandlers(onError = { msg, e ->
                        ToastFacade.showShort(msg)
                        loadProgress.value = 3
                    }, onNext = {
                        loadedEvents.value = building
                        loadProgress.value = 2
                    })
        }
    }

    /**
     * Besides copying fields, this sets placeBuildingId, so a later save updates this building
     * rather than creating one.
     */
    private fun fillForm(building: PlaceBuilding) {
        placeBuildingId = building.placeBuilding_ID
        name.value = building.name
        structure.value = building.structure
        floors.value = building.floors?.toString()
        years.value = building.years
        areas.value = building.areas?.toString()
        // A blank memo shows a placeholder text, which startEditing later replaces.
        memo.value = if (building.memo.isNullOrBlank()) "暂无备注" else building.memo
        // A null status counts as editable; only status 8 turns editing off.
        canEdit.value = building.status == null || building.status != 8
        val files = ArrayList<Uri>()
        // Files with a null url are skipped, so photos can be shorter than commonFiles.
        building.commonFiles?.forEach {
            it.url?.let {
                files.add(Uri.parse(it))
            }
        }
        photos.value = files
    }

    fun fetchBuilding() {
        // With no id, loadState is never set and no request is made.
        placeBuildingId?.let { id ->
            loadState.value = LOADING
            ioToMain(ApiFactory.getClient(PlaceBuildingApi::class.java).readPlaceBuilding(id).map(FetchResultMapper))
                    .subscribeWithHandlers({ msg, e ->
                        loadState.value = ERROR
                        ToastFacade.showShort(msg)
                    }, onNext = {
                        it.data?.let {
                            loadState.value = CONTENT
                            fillForm(it)
                        } ?: run {
                            loadState.value = EMPTY
                        }
                    })
        }
    }

    /**
     * Same unpacking as SaveResultMapper, applied to the read reply, whose null data leads
     * fetchBuilding to EMPTY.
     */
    object FetchResultMapper : Function<Result<JsonObject>, Result<PlaceBuilding>> {
        @Throws(Exception::class)
        override fun apply(result: Result<JsonObject>): Result<PlaceBuilding> {
            if (result.code == ResultEnum.OK && result.data is JsonObject) {
                val data = result.data as JsonObject
                val pb = data.get("PlaceBuilding")?.let { Gson().fromJson(it, PlaceBuilding::class.java) }
                val extras = data.get("Extras")?.let {
                    var e: Extras? = null
                    BindingUtils.toJson2(it)?.let {
                        try {
                            e = Gson().fromJson(it, Extras::class.java)
                        } catch (ex: Exception) {
                            LogUtils.d("json to object error\n$it")
                        }
                    }
                    e
                }
                return result.toObjectResult(pb, extras)
            }
            return result.toObjectResult(null)
        }
    }
}
