/*
 * Drives a building recheck form: a caller passes a building to setBuilding, and fillFromBuilding
 * copies its status, recheck photos, content and reviewer into LiveData fields for the screen.
 * applyResultContent records the chosen pass or fail result and may swap in a default text.
 * submitRecheck validates the form, has ImageUploader upload the images, then posts a new building
 * body with the uploaded URLs, status and account IDs to the recheck API. The held building is
 * updated locally before that request and is published on buildingBus once the request succeeds.
 * setBuilding must run first, since both fillFromBuilding and submitRecheck read the lateinit
 * building.
 */
package app.syrato.recheck

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api.CyteRexApi
import app.binding.formatDate
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.binding.toJsonString
import app.common.ImageUploader
import app.livedata.SkipFirstLiveData
import app.startup.AppInitializer
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.model.entity.CommonFile
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.syrato.R
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Date

class RecheckViewModel : BaseViewModel() {

    companion object {
        /**
         * Lives in the companion object, so every instance shares it and observers elsewhere
         * receive the building posted after a successful submit.
         */
        val buildingBus = SkipFirstLiveData<CyteRexBuilding>()
    }

    lateinit var cyteRexBuilding: CyteRexBuilding
        private set

    /**
     * applyResultContent reads index 0 as the pass text and index 1 as the fail text, so the array
     * needs at least two entries.
     */
    private val defaultContent =
        AppInitializer.getApplication().resources.getStringArray(R.array.SyraToRecheckDefaultContent)

    /**
     * Created on first access; submitRecheck reads its picked images for validation and their
     * upload URLs for the request body.
     */
    val service by lazy {
        ImageUploader()
    }

    var reviewer: Account? = null

    /**
     * Null means no result has been chosen yet, and submitRecheck refuses to send while it stays
     * null.
     */
    var resultPassed: Boolean? = null
        private set

    /**
     * Submit state: set to 2 after success and 3 after failure, and submitRecheck does nothing
     * while it equals 1; the uploader also receives it.
     */
    val submitStateLiveData = MutableLiveData<Int>()
    private val isFinishedLiveData = MutableLiveData<Boolean>()
    val photosLiveData = MutableLiveData<List<Uri>>()
    val contentLiveData = MutableLiveData<String>()
    val isPassLiveData = MutableLiveData<Boolean>()
    val dateLiveData = MutableLiveData<String>()
    val reviewerLiveData = MutableLiveData<String>()

    /**
     * Returns this so calls can chain, as in setBuilding(b).fillFromBuilding().
     */
    fun setBuilding(building: CyteRexBuilding): RecheckViewModel {
        this.cyteRexBuilding = building
        return this
    }

    fun fillFromBuilding() {
        isFinishedLiveData.value = cyteRexBuilding.status == 64
        // Files without a URL are skipped, so this list can be shorter than commonFilesOfRecheck,
        // and a null file list gives an empty list.
        photosLiveData.value = mutableListOf<Uri>().also {
            cyteRexBuilding.commonFilesOfRecheck?.forEach { commonFile ->
                commonFile.url?.let { url ->
                    it.add(Uri.parse(url))
                }
            }
        }
        contentLiveData.value = cyteRexBuilding.recheckContent

        // Status 32 means the recheck passed, 64 that it did not
        when (cyteRexBuilding.status) {
            32 -> isPassLiveData.value = true
            64 -> isPassLiveData.value = false
            else -> {
            }
        }

        // Shows the current time when the form is filled, not a time stored on the building.
        dateLiveData.value = Date().formatDate("yyyy'.'MM'.'dd HH:mm")

        // Falls back to an empty string so the field is cleared when the building has no reviewer.
        reviewerLiveData.value = cyteRexBuilding.reviewer?.nameWithType ?: ""
        reviewer = cyteRexBuilding.reviewer
        // Status 32 gives true, 64 gives false, and any other status leaves no result chosen.
        resultPassed = when (cyteRexBuilding.status) {
            32 -> true
            64 -> false
            else -> null
        }
    }

    fun applyResultContent(pass: Boolean) {
        resultPassed = pass

        // Only null, blank or default text is replaced, so switching from pass to fail swaps
        // defaultContent[0] for defaultContent[1] but keeps anything the user typed.
        contentLiveData.value?.let {
            if (!it.isNullOrBlank() && !defaultContent.contains(it)) {
                return
            }
        }
        contentLiveData.value = if (pass) {
            defaultContent[0]
        } else {
            defaultContent[1]
        }
    }


    fun submitRecheck() {
        // Checks run in this order: images, content, result, then reviewer account ID, and only
        // the first failing check's message is shown.
        val errorMessage = when {
            service.images.isEmpty() -> {
                "\u8bf7\u6dfb\u52a0\u9a8c\u6536\u7167\u7247"
            }
            contentLiveData.value.isNullOrBlank() -> {
                "\u8bf7\u8f93\u5165\u9a8c\u6536\u5185\u5bb9"
            }
            resultPassed == null -> {
                "\u8bf7\u9009\u62e9\u9a8c\u6536\u7ed3\u679c"
            }
            reviewer?.account_ID.isNullOrBlank() -> {
                "\u8bf7\u9009\u62e9\u590d\u6838\u4eba"
            }
            else -> null
        }
        if (errorMessage != null) {
            ToastFacade.showShort(errorMessage)
            return
        }

        if (submitStateLiveData.value != 1) {
            service.startUpload(submitStateLiveData) {
                // Nothing is sent when the building has no ID.
                cyteRexBuilding.cyteRexBuilding_ID?.let { buildingId ->
                    val files = mutableListOf<CommonFile>().also {
                        service.images.forEach { imageUrl ->
                            imageUrl.uploadUrl?.let { uploadUrl ->
                                it.add(CommonFile(url = uploadUrl))
                            }
                        }
                    }
                    // A true result sends status 32, and any other value sends 64; both accounts
                    // are sent with only their account ID.
                    val body = CyteRexBuilding(
                        recheckContent = contentLiveData.value,
                        status = if (resultPassed == true)
                            32
                        else
                            64,
                        rechecker = Account(UserManager.instance.account?.account_ID),
                        reviewer = Account(reviewer?.account_ID),
                        commonFilesOfRecheck = files
                    )
                    // The held building is changed before the request, so it keeps these values
                    // even if the request later fails, and it stores the full user and reviewer
                    // accounts rather than the ID-only copies.
                    cyteRexBuilding.also { building ->
                        val modified = body
                        building.recheckContent = modified.recheckContent
                        building.status = modified.status
                        building.rechecker = UserManager.instance.account
                        building.reviewer = this.reviewer
                        building.recheckTime = Date()
                        building.commonFilesOfRecheck = modified.commonFilesOfRecheck
                    }
                    ApiFactory.createService(CyteRexApi::class.java)
                        .recheckBuilding(buildingId, body)
                        .map { result ->
                            // The response carries the building and its extras as separate JSON members
                            if (result.code == ResultEnum.OK && result.data is JsonObject) {
                                val data = result.data as JsonObject
                                val postedBuilding = data.get("CyteRexBuilding")?.let {
                                    Gson().fromJson(it, CyteRexBuilding::class.java)
                                }
                                var extras: Extras? = null
                                // Extras that cannot be parsed are logged and become null, while
                                // the parsed building is still returned.
                                data.get("Extras")?.toJsonString()?.let { json ->
                                    extras = try {
                                        Gson().fromJson(json, Extras::class.java)
                                    } catch (e: Exception) {
                                        LogUtils.e("json to object error\n$json")
                                        null
                                    }
                                }
                                result.toObjectResult(postedBuilding, extras)
                            } else {
                                // A non-OK code or data that is not a JSON object yields a result
                                // with no building.
                                result.toObjectResult(null)
                            }
                        }
                        .ioToMain()
                        .subscribeWithHandlers(
                            { _, _ ->
                                submitStateLiveData.value = 3
                            }
                        ) {
                            // On success the state becomes 2 and the locally updated building, not
                            // the parsed response, is posted on the bus.
                            submitStateLiveData.value = 2
                            cyteRexBuilding.cyteRexBuilding_ID = buildingId
                            buildingBus.value = cyteRexBuilding
                        }.apply {
                            // The subscription is handed to addDisposable from BaseViewModel.
                            addDisposable(this)
                        }
                }
            }
        }
    }

}
