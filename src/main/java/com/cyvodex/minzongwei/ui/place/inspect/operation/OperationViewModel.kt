/*
 * Drives the screen for one indicator at a place: it loads the current item, exposes its fields
 * and permission flags as LiveData, and submits the chosen result with photos. loadInspection must
 * run first, because it sets the lateinit groupItem and placeID that reload uses. The fetch fills
 * inspectionItem and resultCode, and updateResultCode changes resultCode as the user picks. submit
 * validates the input, waits on uploadManager when an upload is pending, and then uploadAndSubmit
 * sends inspectionItem. Progress goes to submitState, or to batchSubmitState after
 * enableRetryMode.
 */
package com.cyvodex.minzongwei.ui.place.inspect.operation

import android.arch.lifecycle.MutableLiveData
import android.net.Uri
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.h
import com.blankj.utilcode.util.o
import com.cyvodex.minzongwei.App
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.colorOf
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.subscribeResult
import com.cyvodex.minzongwei.extension.withRetry
import com.cyvodex.minzongwei.manager.UploadManager
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.manager.config.ConfigManager
import com.cyvodex.minzongwei.model.bind.NotifyLiveData
import com.cyvodex.minzongwei.model.entity.CommonFile
import com.cyvodex.minzongwei.model.entity.Place
import com.cyvodex.minzongwei.model.entity.CyteRexGroupItem
import com.cyvodex.minzongwei.model.entity.CyteRexItem
import com.cyvodex.minzongwei.model.entity.ProjectInspectionBatch
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.InspectionApi2
import io.reactivex.Observable

class OperationViewModel : BaseViewModel() {

    companion object {
        /**
         * Held in the companion, so one instance is shared by every OperationViewModel; a
         * successful submit with non-null data publishes the returned item here.
         */
        val inspectionItemLiveData = NotifyLiveData<CyteRexItem>()
    }

    /**
     * Read once at construction. updateResultCode uses entry 0 for result code 1 and entry 1 for
     * code 4, so the array needs at least two entries.
     */
    private val defaultContent = App.instance().resources.getStringArray(R.array.defaultContent)
    val uploadManager by lazy { UploadManager() }

    val title = MutableLiveData<String>()
    val indicatorSummary = MutableLiveData<CharSequence>()
    val statusFlag = MutableLiveData<Boolean>()
    val photoUris = MutableLiveData<List<Uri>>()
    val hasPhotos = MutableLiveData<Boolean>()
    val summaryText = MutableLiveData<String>()
    val hasSummary = MutableLiveData<Boolean>()
    val inspectorInfo = MutableLiveData<CharSequence>()
    val checkinTimeInfo = MutableLiveData<CharSequence>()
    val canOperate = MutableLiveData<Boolean>()
    val minPicturesHint = MutableLiveData<String>()
    val restrictedNotice = MutableLiveData<Boolean>()
    val operationNotice = MutableLiveData<String>()
    val cancelled = MutableLiveData<Boolean>()
    val canEdit = MutableLiveData<Boolean>()
    val status = MutableLiveData<Int>()
    /**
     * submitState and batchSubmitState both take 1 when a submission starts, 2 on success and 3 on
     * failure; retryMode decides which of the two is written.
     */
    val submitState = MutableLiveData<Int>()
    val batchSubmitState = MutableLiveData<Int>()

    private lateinit var groupItem: CyteRexGroupItem
    private lateinit var placeID: String
    /**
     * Only ever set to true, by enableRetryMode; nothing here sets it back.
     */
    var retryMode: Boolean = false
        private set

    val viewState = MutableLiveData<String>()

    private var inspectionItem = CyteRexItem()

    // 8 means no inspection result has been chosen yet
    private var resultCode: Int = 8

    fun loadInspection(groupItem: CyteRexGroupItem, placeID: String) {
        this.groupItem = groupItem
        this.placeID = placeID
        viewState.value = "loading"
        fetchInspection(groupItem, placeID)
    }

    fun reload() {
        viewState.value = "loading"
        fetchInspection(groupItem, placeID)
    }

    private fun fetchInspection(item: CyteRexGroupItem, placeID: String) {
        // Set before the id checks, so it updates even when the fetch returns early. A missing
        // batch or level-2 indicator id stops here and leaves viewState at "loading".
        cancelled.value = item.status == 8

        val batchId = item.projectInspectionBatch_ID ?: return
        val indicatorLvl2Id = item.indicatorLevel2_ID ?: return

        ApiFactory.createService(InspectionApi2::class.java)
            .getInspectionItem(placeID, batchId, indicatorLvl2Id)
            .c(FetchResultMapper)
            .applySchedulers()
            .subscribeResult({ msg, _ ->
                msg.showToast()
                viewState.value = "error"
            }) { result ->
                viewState.value = "content"

                result.data?.apply fetched@{
                    this.status?.let { status -> resultCode = status }

                    inspectionItem.apply {
                        summary = this@fetched.summary
                        status = this@fetched.status
                        // Place and batch are rebuilt holding only their ids, and commonFiles is
                        // not copied; uploadAndSubmit fills commonFiles only when there are
                        // uploaded images.
                        place = Place(place_ID = this@fetched.place?.place_ID)
                        projectInspectionBatch = ProjectInspectionBatch(projectInspectionBatch_ID = this@fetched.projectInspectionBatch?.projectInspectionBatch_ID)
                        indicatorLevel2 = this@fetched.indicatorLevel2
                    }

                    title.value = indicatorLevel2?.name

                    indicatorSummary.value = o.a(indicatorLevel2?.summary)

                    // hasPhotos is set before photoUris. For example, two commonFiles give two
                    // Uris and hasPhotos true, while a null list gives an empty list and false.
                    photoUris.run {
                        val list = emptyList<Uri>().toMutableList()

                        commonFiles?.forEach {
                            list.add(Uri.parse(it.url))
                        }

                        hasPhotos.value = list.isNotEmpty()

                        value = list
                    }

                    summaryText.value = summary
                    hasSummary.value = !summary.isNullOrBlank()

                    inspectorInfo.value = SpanUtils().a("检查人")
                        .a("：${inspector?.name ?: ""}")
                        .a(App.instance().colorOf(R.color.text_color_gray_77))
                        .a()

                    h.a(BaseViewModel.tag, checkinTime?.time)

                    checkinTimeInfo.value = SpanUtils().a("检查时间")
                        .a("：${checkinTime?.formatDate() ?: ""}")
                        .a(App.instance().colorOf(R.color.text_color_gray_77))
                        .a()

                    this@OperationViewModel.status.value = status

                    // False when there is no current account or its account_ID is null, because
                    // the null-safe chain compared with true then yields false.
                    val accountIdEqual = AccountManager.instance().currentAccount()?.account_ID?.equals(inspector?.account_ID) == true
                    // Uses inspectionItem's status, just copied from the fetched item; statuses 1
                    // and 4 count as not normal.
                    val statusNormal = inspectionItem.status != 1 && inspectionItem.status != 4
                    // A missing batch date counts as in range. Otherwise the check is inclusive:
                    // date1 1000, date2 2000 and now 1500 give true, and now 2500 gives false.
                    val dateInRange = run {
                        val start = projectInspectionBatch?.date1?.time ?: return@run true
                        val end = projectInspectionBatch?.date2?.time ?: return@run true
                        val now = System.currentTimeMillis()
                        now in start..end
                    }
                    canEdit.value = statusNormal && !dateInRange

                    // For example, status 1, the same account as the inspector and a time inside
                    // the batch dates give canOperate true and canEdit false.
                    canOperate.value = !statusNormal && accountIdEqual && dateInRange

                    minPicturesHint.value = "现场照片( ${indicatorLevel2?.minPictures ?: 0} - 6张 )"

                    // True only when the configured code list contains this indicator's code, the
                    // account is not privileged and it is not the inspector; a null code list
                    // gives false.
                    restrictedNotice.value = (ConfigManager.instance().indicatorCodes()?.contains(indicatorLevel2?.code) ?: false) &&
                            !AccountManager.instance().isPrivileged() &&
                            !accountIdEqual


                    // The first text is used for a normal status. Otherwise the text names the
                    // inspector's typeDesc and name, with empty strings where they are null.
                    operationNotice.value = if (statusNormal)
                        "该项为平安巡查员操作项，您也具有相同操作权限。"
                    else
                        "该项为平安巡查员操作项，已被 ${inspector?.typeDesc ?: ""} ${inspector?.name ?: ""} 操作完成。"
                }
            }
            .let { addDisposable(it) }
    }

    fun updateResultCode(int: Int) {
        resultCode = int

        val current = summaryText.value

        // Default text only replaces a summary that is empty or still one of the defaults, so
        // typed text is kept. Codes other than 1 and 4 change only resultCode.
        if (current.isNullOrBlank() || defaultContent.contains(current)) {
            when (int) {
                1 -> summaryText.value = defaultContent[0]
                4 -> summaryText.value = defaultContent[1]
            }
        }
    }

    fun enableRetryMode() {
        cancelled.value = true
        retryMode = true
    }

    fun submit() {
        // Checks run in order: no summary and no images, then no result chosen, then too few
        // images. For example, minPictures 3 with two images shows the minimum-count toast and
        // returns.
        val images = uploadManager.uploadImages()

        if (summaryText.value.isNullOrBlank() && images.isEmpty()) {
            "请输入现场情况或添加现场照片".showToast()
            return
        }

        if (resultCode == 8) {
            "请选择检查结果".showToast()
            return
        }

        val minPictures = inspectionItem.indicatorLevel2?.minPictures ?: 0

        if (images.size < minPictures) {
            "最少需要提供 $minPictures 张图片".showToast()
            return
        }

        if (retryMode) {
            batchSubmitState.value = 1
        } else {
            submitState.value = 1
        }

        run {
            // Upload states 1 and 3 defer submission to the upload-finished callback; any other
            // state submits at once.
            val state = uploadManager.uploadState()

            // finish the image upload first, then submit
            if (state == 1 || state == 3) {
                uploadManager.setOnUploadFinished { result ->
                    if (result) {
                        uploadAndSubmit()
                    } else {
                        // A failed upload writes state 3 only once this Observable emits, and
                        // uploadAndSubmit is not called.
                        Observable.just(1)
                            .applySchedulers()
                            .subscribeResult {
                                if (retryMode) {
                                    batchSubmitState.value = 3
                                } else {
                                    submitState.value = 3
                                }
                            }
                    }
                }

                uploadManager.startUpload()

                return@run
            }

            uploadAndSubmit()
        }
    }

    private fun uploadAndSubmit() {
        // Reads uploadImages again rather than reusing the list from submit, keeping only
        // updateUrl in each CommonFile. An empty list leaves inspectionItem.commonFiles unchanged.
        uploadManager.uploadImages().map {
            CommonFile(
                updateUrl = it.updateUrl
            )
        }.toMutableList().apply {
            if (isNotEmpty()) inspectionItem.commonFiles = this
        }

        // A null summary is sent as an empty string, and status takes resultCode, which submit has
        // already checked is not 8.
        inspectionItem.apply {
            summary = summaryText.value ?: ""
            status = resultCode
        }

        val obs1 = ApiFactory.createService(InspectionApi2::class.java)
            .submitInspectionItem(inspectionItem)
            .c(SubmitResultMapper)

        val obs2 = obs1.withRetry().applySchedulers()

        obs2.subscribeResult({ msg, _ ->
            if (retryMode) {
                batchSubmitState.value = 3
            } else {
                submitState.value = 3
            }

            msg.showToast()
        }) { result ->
            if (retryMode) {
                batchSubmitState.value = 2
            } else {
                submitState.value = 2
            }

            // The success state is written even when data is null; only non-null data reaches the
            // shared inspectionItemLiveData.
            if (result.data != null) inspectionItemLiveData.value = result.data
        }.let { addDisposable(it) }
    }

}
