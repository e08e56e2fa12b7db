/*
 * Backs a screen for one inspection item at a place. load and reload fetch the item by place,
 * batch and second-level indicator IDs. The fetch copies selected fields into inspectionItem and
 * publishes them, along with permission flags, through the LiveData fields. submitStatus holds the
 * chosen result code: loadDetail seeds it from the server and onStatusChanged updates it.
 * checkAndSubmit checks photos, summary and result, waits for image uploads when the uploader's
 * state is 1 or 3, then sends the item, and the server's reply goes to the shared companion
 * itemSource.
 */
package app.inspection.place2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api.CyteRexItemApi
import app.binding.delayAtLeast
import app.binding.formatDate
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.common.ImageUploader
import app.common.callback.store.DictConfigManager
import app.livedata.SkipFirstLiveData
import app.startup.AppInitializer
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.daimajia.androidanimations.library.Techniques
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.CommonFile
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.entity.CyteRexGroupItem
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.model.entity.ProjectInspectionBatch
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.inspection.R
import io.reactivex.Observable
import com.blankj.utilcode.util.StringUtils

class CyteRexViewModel : BaseViewModel() {

    companion object {
        /**
         * Lives in the companion, so one instance is shared by every CyteRexViewModel; a
         * successful submit posts the server's updated item here.
         */
        private val itemSourceData = SkipFirstLiveData<CyteRexItem>()

        /**
         * Returns the same shared instance; submit assigns the server's item to it through this
         * getter.
         */
        val itemSource: SkipFirstLiveData<CyteRexItem>
            get() = itemSourceData
    }

    /**
     * Chooses the LiveData that carries submit progress: true routes it to offlineStatusLive,
     * false to onlineStatus. markFinished sets it to true and nothing shown sets it back.
     */
    @JvmField
    var isSubmitMode = false
    /**
     * Result code picked for the item. 8 means none is chosen and makes checkAndSubmit stop with a
     * prompt. 1 enforces the indicator's minimum photo count, while 4 allows zero photos.
     */
    private var submitStatus: Int = 8

    /**
     * Stores the arguments that reload reuses, sets loading and starts the fetch; it must run
     * before reload.
     */
    fun load(groupItem: CyteRexGroupItem, place_ID: String) {
        this.groupItem = groupItem
        this.placeID = place_ID
        loadingStatus.value = "loading"
        loadDetail(groupItem, place_ID)
    }

    /**
     * Created on first use; holds the picked images and their upload state, which checkAndSubmit
     * and submit read.
     */
    val repository by lazy {
        ImageUploader()
    }

    /**
     * Called when a result is picked. For 1 the photo label starts at the indicator's minPictures,
     * so minPictures 2 gives a range of 2 to 6; for 4 it starts at 0. Other codes keep the old
     * label.
     */
    fun onStatusChanged(status: Int) {
        submitStatus = status
        when (status) {
            1 -> photoCountText.value = "现场照片( ${inspectionItem.indicatorLevel2?.minPictures ?: 0} - 6张 )"
            4 -> photoCountText.value = "现场照片( 0 - 6张 )"
        }

        // The default text is swapped in only when the summary is blank or still one of the
        // defaults, so typed text is kept. Index 0 pairs with status 1 and index 1 with status 4,
        // so defaultContent needs at least two entries.
        if (summaryText.value.isNullOrBlank() || defaultContent.contains(summaryText.value)) {
            if (status == 1 || status == 4) {
                summaryText.value = defaultContent[if (status == 1) 0 else 1]
            }
        }
    }

    // Submit status values: 1 = submitting, 2 = succeeded, 3 = failed
    private fun submit() {
        // The upload URLs of all images become the item's files; with no images, commonFiles is
        // left as it was.
        val fileList = arrayListOf<CommonFile>()
        repository.images.forEach {
            fileList.add(CommonFile(url = it.uploadUrl))
        }
        if (fileList.isNotEmpty()) {
            inspectionItem.commonFiles = fileList
        }
        inspectionItem.summary = summaryText.value ?: ""
        inspectionItem.status = submitStatus
        // The reply is parsed by PlaceItemSubmitParser, passed through delayAtLeast and ioToMain.
        // Success (2) or failure (3) is written to the LiveData chosen by isSubmitModeEnabled, and
        // a non-null parsed item is posted to the shared itemSource.
        addDisposable(ApiFactory.api(CyteRexItemApi::class.java).updateItem(inspectionItem)
            .map(PlaceItemSubmitParser)
            .delayAtLeast()
            .ioToMain()
            .subscribeWithHandlers(onError = { message: String?, throwable ->
                if (isSubmitModeEnabled) offlineStatusLive.value = 3
                else onlineStatus.value = 3
                ToastFacade.showShort(message)
            }, onNext = {
                if (isSubmitModeEnabled) offlineStatusLive.value = 2
                else onlineStatus.value = 2
                it.data?.let {
                    itemSource.value = it
                }
            }))
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast and a shake: photo
     * count (only for status 1), then a summary or any photo, then a chosen result. Example:
     * minPictures 3 with two images fails under status 1 but passes this check under status 4.
     */
    fun checkAndSubmit() {
        val minPictures: Int = inspectionItem.indicatorLevel2?.minPictures ?: 0
        val images = repository.images
        if (images.size < minPictures && submitStatus == 1) {
            ToastFacade.showShort("最少需要提供 $minPictures 张图片")
            photoShake.value = Techniques.Shake
            return
        }
        if (summaryText.value.isNullOrBlank() && images.isEmpty()) {
            ToastFacade.showShort("请输入现场情况或添加现场照片")
            summaryShake.value = Techniques.Shake
            return
        }
        if (submitStatus == 8) {
            resultShake.value = Techniques.Shake
            ToastFacade.showShort("请选择检查结果")
            return
        }
        // Progress 1 is posted before any upload or request starts.
        if (isSubmitMode) offlineStatusLive.value = 1
        else onlineStatus.value = 1
        val state = repository.state
        // For upload states 1 and 3 the request waits for the callback: true submits, and false
        // routes through ioToMain before setting failure status 3. Any other state submits at
        // once.
        if (state == 1 || state == 3) {
            repository.completionCallback = {
                if (it) submit()
                else {
                    Observable.just(1).ioToMain().subscribeWithHandlers(onNext = {
                        if (isSubmitModeEnabled) offlineStatusLive.value = 3
                        else onlineStatus.value = 3
                    })
                }
            }
            repository.uploadNext()
        } else submit()
    }

    /**
     * Sets finished and sends later submit progress to offlineStatusLive.
     */
    fun markFinished() {
        finished.value = true
        isSubmitMode = true
    }

    val isSubmitModeEnabled: Boolean
        get() {
            return isSubmitMode
        }

    /**
     * Read once at construction from app resources; onStatusChanged uses indexes 0 and 1.
     */
    val defaultContent: Array<String> =
        AppInitializer.application.resources.getStringArray(R.array.inm_default_content)

    private lateinit var groupItem: CyteRexGroupItem
    private lateinit var placeID: String
    /**
     * Payload that submit sends. loadDetail fills only selected fields, and it reduces place and
     * batch to their IDs.
     */
    private var inspectionItem = CyteRexItem()

    /**
     * Repeats the last load with the stored arguments; it throws if load has not run, because
     * groupItem and placeID are lateinit.
     */
    fun reload() {
        loadingStatus.value = "loading"
        loadDetail(groupItem, placeID)
    }

    private fun loadDetail(groupItem: CyteRexGroupItem, place_ID: String) {
        // finished is set from the group status before the request, and 8 marks it finished. If
        // the batch or indicator ID is null, the method returns and loadingStatus stays at
        // loading.
        finished.value = groupItem.status == 8
        val batchID = groupItem.projectInspectionBatch_ID
        val levelID = groupItem.indicatorLevel2_ID
        if (null == batchID || null == levelID) return
        addDisposable(ApiFactory.api(CyteRexItemApi::class.java).readItem(place_ID, batchID, levelID)
            .map(PlaceItemParser).ioToMain().subscribeWithHandlers(
                onError = { message: String?, _ ->
                    ToastFacade.showShort(message)
                    loadingStatus.value = "error"
                },
                onNext = {
                    loadingStatus.value = "content"
                    it.data?.let {
                        // A stored server status also seeds submitStatus, so a saved result passes
                        // the result-chosen check; with no status the previous value stays.
                        it.status?.let { status -> this.submitStatus = status.toInt() }
                        this.inspectionItem.summary = it.summary
                        this.inspectionItem.status = it.status
                        this.inspectionItem.place = Place(place_ID = it.place?.place_ID)
                        this.inspectionItem.projectInspectionBatch = ProjectInspectionBatch(projectInspectionBatch_ID = it.projectInspectionBatch?.projectInspectionBatch_ID)
                        this.inspectionItem.indicatorLevel2 = it.indicatorLevel2
                        this.indicatorName.value = it.indicatorLevel2?.name
                        // A missing indicator summary shows as empty text.
                        this.indicatorSummary.value = StringUtils.null2Length0(it.indicatorLevel2?.summary)

                        // Existing file URLs become URIs for display only; they are not copied
                        // into inspectionItem.commonFiles.
                        val uris = arrayListOf<Uri>()
                        it.commonFiles?.forEach { item ->
                            uris.add(Uri.parse(item.url))
                        }
                        hasPhotos.value = uris.isNotEmpty()
                        photoUris.value = uris
                        summaryText.value = it.summary
                        hasSummary.value = !it.summary.isNullOrBlank()
                        inspectorName.value = it.inspector?.nameWithSmallType
                        checkinTimeText.value = it.checkinTime?.formatDate("yyyy-MM-dd")?.plus(" 提交检查")

                        statusLive.value = it.status
                        // True only when the logged-in account ID equals the inspector's; any null
                        // gives false.
                        val isInspector =
                            UserManager.session.account2?.account_ID?.let { id -> id == it.inspector?.account_ID } ?: false
                        // True when the stored status is neither 1 nor 4.
                        val needSubmit =
                            (inspectionItem.status == 1 || inspectionItem.status == 4).not()
                        // The current time must lie within date1 to date2, inclusive at both ends;
                        // a missing date makes the check pass. Example: date1 yesterday and date2
                        // tomorrow gives true.
                        val isOnTime = (it.projectInspectionBatch?.date1?.time?.let { date1 ->
                            it.projectInspectionBatch?.date2?.time?.let { date2 ->
                                System.currentTimeMillis().let { now ->
                                    if (date1 > now || date2 < now) false
                                    else true
                                }
                            }
                        } ?: true)
                        // cancelable needs the time to be outside the window and no stored 1 or 4
                        // status. canSubmitLive needs a stored 1 or 4, the user as inspector and
                        // the time inside the window.
                        cancelable.value = isOnTime.not() && needSubmit
                        canSubmitLive.value = needSubmit.not() && isInspector && isOnTime
                        // The label's lower bound is 0 when submitStatus is 4; otherwise it is the
                        // indicator's minPictures, or 0 if that is missing.
                        val minPics = if (submitStatus == 4) 0 else it.indicatorLevel2?.minPictures
                            ?: 0
                        photoCountText.value = "现场照片( $minPics - 6张 )"
                        // True when the indicator code is in the dictionary store's items; a
                        // missing list gives false.
                        val isHiddenInspector =
                            DictConfigManager.store.items?.contains(it.indicatorLevel2?.code) ?: false
                        val isIdentifyChecked =
                            needSubmit.not() || UserManager.session.isGrider

                        // A missing inspector counts as a grider
                        val isFinicialUser = it.inspector?.isGrider ?: true
                        // Needs the code to be in the store and the user not to be the inspector.
                        // When isIdentifyChecked holds, it also needs a stored 1 or 4 and an
                        // inspector who is not a grider. Example: needSubmit true for a non-grider
                        // makes isIdentifyChecked false, so only the first two conditions apply.
                        canOperate.value =
                            isHiddenInspector && (if (isIdentifyChecked) needSubmit.not() && isFinicialUser.not() else true) && isInspector.not()
                        // Uses the first wording when needSubmit holds; otherwise it names the
                        // inspector's type and name, with empty text for any missing part.
                        operationHint.value =
                            if (needSubmit) "该项为平安巡查员操作项，您也具有相同操作权限。" else "该项为平安巡查员操作项，已被 ${it.inspector?.typeDesc ?: ""} ${it.inspector?.name ?: ""} 操作完成。"
                    }
                }))
    }

    /**
     * Display state filled by loadDetail and onStatusChanged for the screen to bind.
     */
    val indicatorName = MutableLiveData<String>()
    val indicatorSummary = MutableLiveData<CharSequence>()
    val enabled = MutableLiveData<Boolean>()
    val photoUris = MutableLiveData<List<Uri>>()
    val hasPhotos = MutableLiveData<Boolean>()
    val summaryText = MutableLiveData<String>()
    val hasSummary = MutableLiveData<Boolean>()
    val inspectorName = MutableLiveData<CharSequence?>()
    val checkinTimeText = MutableLiveData<CharSequence?>()
    val canSubmitLive = MutableLiveData<Boolean>()
    val photoCountText = MutableLiveData<String?>()
    val canOperate = MutableLiveData<Boolean>()
    val operationHint = MutableLiveData<String?>()
    val finished = MutableLiveData<Boolean>()
    val cancelable = MutableLiveData<Boolean>()

    /**
     * statusLive mirrors the server status. onlineStatus and offlineStatusLive carry submit
     * progress, and loadingStatus takes the values loading, content or error.
     */
    val statusLive = MutableLiveData<Int>()
    val onlineStatus = MutableLiveData<Int>()
    val offlineStatusLive = MutableLiveData<Int>()
    val loadingStatus = MutableLiveData<String>()

    /**
     * Each is set to Shake so the screen can animate the field whose check failed in
     * checkAndSubmit.
     */
    val photoShake = MutableLiveData<Techniques>()
    val summaryShake = MutableLiveData<Techniques>()
    val resultShake = MutableLiveData<Techniques>()

}
