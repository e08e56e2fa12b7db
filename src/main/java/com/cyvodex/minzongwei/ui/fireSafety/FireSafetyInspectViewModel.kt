/*
 * Drives one inspection item's detail screen: it loads the item, chooses which actions the current
 * user may take, and sends inspection, rectification and re-check submissions. loadInspection
 * either uses a given item or fetches one from the server, and both paths go through
 * updateInspectionItem. That method stores the item, then updateActionState combines its status
 * with the account's permissions and the editable flag to set buttonState and the observable flags
 * the screen reads. Each submit method checks the input, blocks repeat submissions through
 * canSubmit, uploads pending images through confirmThen, then posts a copy of selected fields and
 * merges status and scores from the reply.
 */
package com.cyvodex.minzongwei.ui.fireSafety

import android.arch.lifecycle.m
import com.blankj.utilcode.util.h
import com.blankj.utilcode.util.i
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.t
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.applyCommon
import com.cyvodex.minzongwei.extension.retryOnError
import com.cyvodex.minzongwei.extension.showToast
import com.cyvodex.minzongwei.extension.showToastLong
import com.cyvodex.minzongwei.extension.subscribeResult
import com.cyvodex.minzongwei.extension.toJsonString
import com.cyvodex.minzongwei.manager.UploadManager
import com.cyvodex.minzongwei.manager.account.AccountManager
import com.cyvodex.minzongwei.model.Extras
import com.cyvodex.minzongwei.model.Result
import com.cyvodex.minzongwei.model.entity.CommonFile
import com.cyvodex.minzongwei.model.entity.Place
import com.cyvodex.minzongwei.model.entity.CyteRexGroupItem
import com.cyvodex.minzongwei.model.entity.CyteRexItem
import com.cyvodex.minzongwei.model.entity.IndicatorLevel2
import com.cyvodex.minzongwei.model.entity.ProjectInspectionBatch
import com.cyvodex.minzongwei.model.virtual.UploadImage
import com.cyvodex.minzongwei.network.ApiFactory
import com.cyvodex.minzongwei.network.api.InspectionApi2

/**
 * One instance holds the state for one item's screen; loadInspection must run before
 * refreshInspection or any submit method, because those read groupItem, placeID and
 * inspectionItem.
 */
class FireSafetyInspectViewModel : BaseViewModel(){

    /**
     * Set only by loadInspection; refreshInspection reads it, so calling refresh first throws
     * Kotlin's UninitializedPropertyAccessException.
     */
    lateinit var groupItem: CyteRexGroupItem

    /**
     * 场所ID
     */
    lateinit var placeID: String

    /**
     * 巡查项模型
     */
    var inspectionItem: CyteRexItem = CyteRexItem()
        /**
         * Starts as an empty CyteRexItem and is replaced only through updateInspectionItem; the
         * submit methods then change its fields in place.
         */
        private set

    /**
     * Action code 0 to 7 chosen by updateActionState; setButtonState maps each code to buttonText.
     */
    private var buttonState: Int = 0

    /**
     * Stored by loadInspection before the item is applied, because updateActionState reads it as
     * the local canEdit and readonly.
     */
    private var editable: Boolean = false

    fun getButtonState(): Int {
        return buttonState
    }

    /**
     * Codes 1, 6 and any unknown code give empty text; for example code 4 gives "去复核/验收", while
     * codes 2 and 7 both give "去整改".
     */
    fun setButtonState(value: Int) {
        buttonState = value
        buttonText.value = when (buttonState) {
            0 -> "确定"
            1 -> ""
            2 -> "去整改"
            3 -> "提交整改"
            4 -> "去复核/验收"
            5 -> "提交"
            6 -> ""
            7 -> "去整改"
            else -> ""
        }
    }

    val buttonText = m<String>()//按钮显示文字

    val indicatorName = m<String>() //巡查项名称

    /**
     * Observed by the screen; updateActionState sets it in every branch from permissions and
     * status, not from the editable flag alone.
     */
    val canEdit = m<Boolean>() //是否可编辑

    val showActionBar = m<Boolean>()

    val showSpecialAction = m<Boolean>()

    var showOwnerAction = m<Boolean>()
        private set

    var showStatusIcon = m<Boolean>()//显示状态图标
        private set

    var statusIconRes = m<Int>()//状态显示图
        private set

    val loadingState = m<String>()

    private var uploadImages: MutableList<UploadImage> = mutableListOf()

    /**
     * 提交状态：1 提交中，2 提交成功，3 提交失败
     */
    val submitStep = m<Int>()

    /**
     * init sets it to 0, so the !! reads in the submit methods find a value; updateInspectionItem
     * replaces it only when the item's indicator gives a non-null minPictures.
     */
    private var minPictureCount = m<Int>()

    /**
     * Gives the flags a starting value before any item is loaded; showActionBar, showSpecialAction
     * and statusIconRes stay unset until updateActionState runs.
     */
    init {
        canEdit.value = false
        showOwnerAction.value = false
        showStatusIcon.value = false
        minPictureCount.value = 0
    }

    /**
     * 首次加载
     *
     * [groupItem] 巡查项列表模型
     *
     * [placeID] 场所ID
     *
     * [item] 巡查项模型 如果groupItem中不包含BatchID和indicator2ID需要传入巡查项模型
     */
    fun loadInspection(groupItem: CyteRexGroupItem, placeID: String,
                       item: CyteRexItem?, editable: Boolean,
                       successEvent: (CyteRexItem) -> Unit) {
        // These three must be stored before updateInspectionItem, since updateActionState and
        // refreshInspection read them.
        this.groupItem = groupItem
        this.placeID = placeID
        this.editable = editable
        // A given item is applied at once with no request; without one, the item is fetched using
        // the batch and indicator IDs from groupItem.
        if (item != null) {//初始化数据
            updateInspectionItem(item, successEvent)
        } else {//加载数据
            loadingState.value = "loading"
            fetchInspectionItem(groupItem, placeID) { successEvent(it) }
        }

    }

    /**
     * 重新拉取数据刷新操作栏
     */
    fun refreshInspection(successEvent: (CyteRexItem) -> Unit) {
        // Uses the groupItem and placeID kept from loadInspection; if either ID in groupItem is
        // null, fetchInspectionItem makes no request, so loadingState stays "loading" and
        // successEvent never runs.
        loadingState.value = "loading"
        fetchInspectionItem(groupItem, placeID) { successEvent(it) }
    }

    /**
     * 根据状态更新操作栏
     */
    private fun updateActionState(status: Int?, orgId: String?) {
        //巡查权限
        val hasInspection = AccountManager.getInstance().hasInspection()
        //整改权限
        val hasReorganize = AccountManager.getInstance().hasReorganize()
        // 是否是整改人
        val isReorganizer = hasReorganize && AccountManager.getInstance().getCurrentUser().organization_ID.equals(orgId)
        // 是否有编辑权限
        val canEdit = editable
        //只读
        val readonly = !canEdit
        // Branches are tried in order, so the first match wins. Example: status 4, editable true,
        // user is the reorganizer, so the first branch gives 0. With the same status, editable
        // false, the first branch fails on canEdit and "status == 4 && readonly" gives 2. Status
        // 16 with editable true and inspection permission gives 3 before the reorganizer branch
        // for 5 is tested.
        buttonState = when {
            status == 8 && hasReorganize
                    || status == 1 && isReorganizer && canEdit
                    || status == 4 && isReorganizer && canEdit
            -> {
                // Code 0 is the editing state: no icon or bars, and editing depends only on the
                // rectify permission.
                this.canEdit.value = hasReorganize
                showOwnerAction.value = false
                showStatusIcon.value = false
                showActionBar.value = false
                showSpecialAction.value = false
                0
            }
            // Read-only qualified item: nothing is editable, and the owner action shows only to
            // the reorganizer.
            status == 1 && readonly-> {//合格
                this.canEdit.value = false
                showOwnerAction.value = isReorganizer
                showStatusIcon.value = true
                statusIconRes.value = R.drawable.ic_qualified
                showActionBar.value = false
                showSpecialAction.value = false
                1
            }
            // Read-only item awaiting rectification, code 2, labelled "去整改"; inspectors may still
            // edit.
            status == 4 && readonly-> {
                this.canEdit.value = hasInspection
                showOwnerAction.value = isReorganizer
                showStatusIcon.value = true
                statusIconRes.value = R.drawable.ic_wait_solve
                showActionBar.value = false
                showSpecialAction.value = false
                2
            }
            // Editable item seen by an inspector: codes 3 and 5 both list statuses 16 and 64, so
            // an inspector takes this branch ahead of the reorganizer branch below.
            status == 16 && canEdit && hasInspection
                    || status == 4 && canEdit && hasInspection
                    || status == 64 && canEdit && hasInspection
            -> {
                this.canEdit.value = hasInspection && canEdit
                showOwnerAction.value = false
                showStatusIcon.value = true
                statusIconRes.value = R.drawable.ic_wait_solve
                showActionBar.value = true
                showSpecialAction.value = false
                3
            }
            // Read-only item awaiting re-check, code 4, where the owner action shows for users
            // with inspection permission.
            status == 16 && readonly-> {
                this.canEdit.value = isReorganizer
                showOwnerAction.value = hasInspection
                showStatusIcon.value = true
                statusIconRes.value = R.drawable.ic_wait_check
                showActionBar.value = true
                showSpecialAction.value = false
                4
            }
            // Reached only when no earlier branch matched, so for statuses 16 and 64 the user here
            // lacks inspection permission; the only branch that turns on showSpecialAction while
            // editable.
            status == 16 && canEdit && isReorganizer
                    || status == 32 && canEdit && isReorganizer
                    || status == 64 && canEdit && isReorganizer
            -> {
                this.canEdit.value = isReorganizer
                showOwnerAction.value = false
                showStatusIcon.value = true
                statusIconRes.value = R.drawable.ic_wait_check
                showActionBar.value = true
                showSpecialAction.value = true
                5
            }
            // Read-only item with re-check finished, code 6, which has no button text.
            status == 32 && readonly-> {
                this.canEdit.value = false
                showOwnerAction.value = isReorganizer
                showStatusIcon.value = true
                statusIconRes.value = R.drawable.ic_recheck_finish
                showActionBar.value = true
                showSpecialAction.value = true
                6
            }
            // Read-only unqualified item, code 7, which reuses the "去整改" label.
            status == 64 && readonly-> {
                this.canEdit.value = hasInspection
                showOwnerAction.value = isReorganizer
                showStatusIcon.value = true
                statusIconRes.value = R.drawable.ic_unqualified
                showActionBar.value = true
                showSpecialAction.value = true
                7
            }
            else -> {
                this.canEdit.value = false
                showOwnerAction.value = false
                showStatusIcon.value = false
                // Any other status or permission mix falls back to code 6, which has an empty
                // label; the two bar flags keep their earlier values.
                6
            }
        }
        // Routes through setButtonState so buttonText is updated together with the code.
        setButtonState(buttonState)
    }

    /**
     * 获取巡查项
     */
    private fun fetchInspectionItem(groupItem: CyteRexGroupItem, placeID: String,
                                    successEvent: (CyteRexItem) -> Unit) {
        // Both IDs must be non-null; otherwise no request is made and no callback runs.
        groupItem.projectInspectionBatch_ID?.let { batchID ->
            groupItem.indicatorLevel2_ID?.let { indicatorID ->
                addDisposable(ApiFactory.createService(InspectionApi2::class.java)
                        .fetchInspectionItem(placeID, batchID, indicatorID)
                        .c { result: Result<JsonObject> ->
                            if (result.code == 1 && result.data is JsonObject) {
                                // A reply counts as successful only when code is 1 and data is a
                                // JsonObject; the item and Extras are read from the "CyteRexItem"
                                // and "Extras" keys.
                                val data: JsonObject = result.data as JsonObject
                                val inspectionElement: JsonElement? = data.a("CyteRexItem")
                                val inspectionItem: CyteRexItem?
                                inspectionItem = inspectionElement?.let {
                                    Gson().fromJson(inspectionElement, CyteRexItem::class.java)
                                }
                                // Extras is turned back into a JSON string and parsed on its own;
                                // a parse failure is logged through h.a and gives null extras, so
                                // the item still goes through.
                                val extraStr = data.a("Extras")?.toJsonString()
                                val extra: Extras? = extraStr?.let {
                                    try {
                                        Gson().fromJson(it, Extras::class.java)
                                    } catch (e: t) {
                                        h.a("json to object error\n$it")
                                        null
                                    }
                                }
                                result.toObjectResult(inspectionItem, extra)
                            } else {
                                // Any other reply becomes a result with null data, which the
                                // subscriber below skips.
                                result.toObjectResult(null)
                            }
                        }
                        .applyCommon()
                        .subscribeResult(onError = { msg, _ ->
                            showToast(msg)
                            loadingState.value = "error"
                        }) { result ->
                            loadingState.value = "content"
                            // With null data the loading state still becomes "content", but the
                            // item is not applied and successEvent is not called.
                            result.data?.let {
                                updateInspectionItem(it, successEvent)
                            }
                        })
            }
        }
    }

    /**
     * 更新巡查项
     */
    private fun updateInspectionItem(item: CyteRexItem, successEvent: (CyteRexItem) -> Unit) {
        // The shared entry point for a given item and a fetched one, so both paths set the name,
        // action state and picture minimum the same way.
        inspectionItem = item
        indicatorName.value = inspectionItem.indicatorLevel2?.name
        // A null status skips updateActionState, so the button and flags keep their previous
        // values.
        inspectionItem.status?.let { status ->
            updateActionState(status, inspectionItem.inspector?.organization?.organization_ID)
        }
        inspectionItem.indicatorLevel2?.minPictures?.let { minPictureCount.value = it }
        // Called after the flags are set, so the callback sees the final action state.
        successEvent.invoke(inspectionItem)
    }

    /**
     * 巡查提交
     */
    fun submitInspection(item: CyteRexItem, onSubmitSuccess: (CyteRexItem) -> Unit) {
        // canSubmit is false from a passed check until the request finishes or the image upload
        // fails, so a second tap only shows a toast.
        if (!canSubmit) {
            showToast("正在提交中，请等待..")
            return
        }
        // The images are read before any upload; their updateUrl values are read later inside the
        // confirmThen block.
        val images = uploadManager.getImages()
        // Only the first failing check is reported. Example: with minPictureCount 3 and 2 images
        // the message is "最少添加3照片", even if the summary is empty too.
        val error = when {
            images.size < minPictureCount.value!! -> "最少添加${minPictureCount.value}照片"
            item.summary.isNullOrEmpty() -> "检查情况说明不能为空"
            // Rectification request and deadline are required only when the chosen status is 4.
            item.reorganizeRequest.isNullOrEmpty() && item.status == 4 -> "整改要求不能为空"
            item.reorganizeDeadline.isNullOrEmpty() && item.status == 4 -> "请选择完成时限"
            // This check fails when i.a() returns false.
            !i.a() -> "网络异常，请检查"
            else -> ""
        }
        if (error.isNotEmpty()) {
            showToastLong(error)
            return
        }
        // Cleared only after every check passes, so a failed check leaves the user free to try
        // again.
        canSubmit = false
        // The form values are copied into the held item before sending, so the screen's item keeps
        // them even if the request fails.
        inspectionItem.status = item.status
        inspectionItem.summary = item.summary
        inspectionItem.summaryVoice = item.summaryVoice
        inspectionItem.reorganizeRequest = item.reorganizeRequest
        inspectionItem.reorganizeDeadline = item.reorganizeDeadline
        // Runs only after pending images upload; the request params are built inside the block.
        confirmThen {
            val params = CyteRexItem()
            params.status = inspectionItem.status
            params.summary = inspectionItem.summary
            params.summaryVoice = inspectionItem.summaryVoice
            params.reorganizeRequest = inspectionItem.reorganizeRequest
            params.reorganizeDeadline = inspectionItem.reorganizeDeadline
            val files = mutableListOf<CommonFile>()
            images.forEach { image ->
                files.add(CommonFile(updateUrl = image.updateUrl))
            }
            params.commonFilesOfCheck = files
            // Place, indicator and batch are sent as new objects that carry only their IDs.
            params.place = Place().also { it.place_ID = inspectionItem.place?.place_ID }
            params.indicatorLevel2 = IndicatorLevel2().also { it.indicatorLevel2_ID = inspectionItem.indicatorLevel2?.indicatorLevel2_ID }
            params.projectInspectionBatch = ProjectInspectionBatch().also { it.projectInspectionBatch_ID = inspectionItem.projectInspectionBatch?.projectInspectionBatch_ID }
            // The reply goes through the same code-1 and CyteRexItem/Extras handling used by
            // fetchInspectionItem.
            addDisposable(ApiFactory.createService(InspectionApi2::class.java)
                    .submitCyteRex(params)
                    .c { result: Result<JsonObject> ->
                        if (result.code == 1 && result.data is JsonObject) {
                            val data: JsonObject = result.data as JsonObject
                            val inspectionElement: JsonElement? = data.a("CyteRexItem")
                            val inspectionItem: CyteRexItem?
                            inspectionItem = inspectionElement?.let {
                                Gson().fromJson(inspectionElement, CyteRexItem::class.java)
                            }
                            val extraStr = data.a("Extras")?.toJsonString()
                            val extra: Extras? = extraStr?.let {
                                try {
                                    Gson().fromJson(it, Extras::class.java)
                                } catch (e: t) {
                                    h.a("json to object error\n$it")
                                    null
                                }
                            }
                            result.toObjectResult(inspectionItem, extra)
                        } else {
                            result.toObjectResult(null)
                        }
                    }
                    .retryOnError()
                    .b(b.a.g.a_2.b())
                    .b(b.a.a.b.a_2.a())
                    .applyCommon()
                    .subscribeResult(onError = { message, _ ->
                        showToast(message)
                        submitStep.value = 3//提交失败
                    }, onComplete = { canSubmit = true }) {
                        // Only status and scores are merged from the server's item, and the
                        // callback receives this view model's inspectionItem, not the returned
                        // object.
                        it.data?.let { item ->
                            this.inspectionItem.status = item.status
                            this.inspectionItem.scores = item.scores
                            submitStep.value = 2
                            onSubmitSuccess(this.inspectionItem)
                        }
                    })
        }
    }

    //---------------------图片上传----------------------//
    val uploadManager: UploadManager by lazy { UploadManager() }

    //需要时先上传图片，上传成功后再执行next
    private fun confirmThen(next: () -> Unit) {
        // Step 1 is set before any upload starts, so the screen shows progress through the whole
        // upload and request.
        submitStep.value = 1
        // Upload states 1 and 3 start an upload and wait for the listener; any other state runs
        // next at once.
        when (uploadManager.getUploadState()) {
            1, 3 -> uploadManager.apply {
                setUploadListener {
                    if (it) {
                        next()
                    } else {
                        // A failed upload marks the submission failed and sets canSubmit back to
                        // true, since next, and so the request's onComplete, never runs.
                        submitStep.value = 3
                        canSubmit = true
                    }
                }
                startUpload()
            }
            else -> next()
        }
    }

    /**
     * Shared by all three submit methods, so only one submission of any kind can run at a time.
     */
    private var canSubmit = true

    /**
     * 提交整改
     */
    fun submitReorganize(item: CyteRexItem, onSubmitSuccess: (CyteRexItem) -> Unit) {
        // Same guard as submitInspection; a submission of any kind in progress blocks this one.
        if (!canSubmit) {
            showToast("正在提交中，请等待..")
            return
        }
        // The same uploadManager image list is used here as for inspection and re-check.
        val reorganizeImages = uploadManager.getImages()
        val error = when {
            // Only the picture minimum, the rectification text and i.a() are checked; the checks
            // run in this order.
            reorganizeImages.size < minPictureCount.value!! -> "最少添加${minPictureCount.value}照片"
            item.reorganizeContent.isNullOrEmpty() -> "整改情况说明不能为空"
            !i.a() -> "网络异常，请检查"
            else -> ""
        }
        if (error.isNotEmpty()) {
            showToastLong(error)
            return
        }
        canSubmit = false
        // Only reorganizeContent is copied into the held item; the rectification photos are sent
        // in the request but not stored on it.
        inspectionItem.reorganizeContent = item.reorganizeContent
        confirmThen {
            val files = mutableListOf<CommonFile>()
            reorganizeImages.forEach {
                files.add(CommonFile(updateUrl = it.updateUrl))
            }
            val params = CyteRexItem()
            params.reorganizeContent = inspectionItem.reorganizeContent
            params.commonFilesOfReorganize = files
            // inspectionItem.cyteRexItem_ID must already be set by a loaded item; the !! throws if
            // it is null.
            addDisposable(ApiFactory.createService(InspectionApi2::class.java)
                    .submitReorganize(inspectionItem.cyteRexItem_ID!!, params)
                    .c { result: Result<JsonObject> ->
                        if (result.code == 1 && result.data is JsonObject) {
                            val data: JsonObject = result.data as JsonObject
                            val inspectionElement: JsonElement? = data.a("CyteRexItem")
                            val inspectionItem: CyteRexItem?
                            inspectionItem = inspectionElement?.let {
                                Gson().fromJson(inspectionElement, CyteRexItem::class.java)
                            }
                            val extraStr = data.a("Extras")?.toJsonString()
                            val extra: Extras? = extraStr?.let {
                                try {
                                    Gson().fromJson(it, Extras::class.java)
                                } catch (e: t) {
                                    h.a("json to object error\n$it")
                                    null
                                }
                            }
                            result.toObjectResult(inspectionItem, extra)
                        } else {
                            result.toObjectResult(null)
                        }
                    }
                    .retryOnError()
                    .b(b.a.g.a_2.b())
                    .b(b.a.a.b.a_2.a())
                    .applyCommon()
                    .subscribeResult(onError = { msg, _ ->
                        showToast(msg)
                        submitStep.value = 3//提交失败
                    }, onComplete = { canSubmit = true }) {
                        // As in submitInspection, only status and scores are merged before step 2
                        // and the callback.
                        it.data?.let { item ->
                            this.inspectionItem.status = item.status
                            this.inspectionItem.scores = item.scores
                            submitStep.value = 2
                            onSubmitSuccess(this.inspectionItem)
                        }
                    })
        }
    }

    /**
     * 验收提交
     */
    fun submitRecheck(item: CyteRexItem, onSubmitSuccess: (CyteRexItem) -> Unit) {
        // Same guard as the other submit methods.
        if (!canSubmit) {
            showToast("正在提交中，请等待..")
            return
        }
        val recheckImages = uploadManager.getImages()
        val error = when {
            recheckImages.size < minPictureCount.value!! -> "最少添加${minPictureCount.value}照片"
            item.recheckContent.isNullOrEmpty() -> "验收情况说明不能为空"
            // A reviewer must be chosen with a non-empty name; a reviewer object with an empty
            // name fails too.
            item.reviewer?.name.isNullOrEmpty() -> "请选择复核人"
            !i.a() -> "网络异常，请检查"
            else -> ""
        }
        if (error.isNotEmpty()) {
            showToastLong(error)
            return
        }
        canSubmit = false
        // Content and reviewer are copied into the held item; the status in item is not copied.
        inspectionItem.recheckContent = item.recheckContent
        inspectionItem.reviewer = item.reviewer
        confirmThen {
            val files = mutableListOf<CommonFile>()
            recheckImages.forEach {
                files.add(CommonFile(updateUrl = it.updateUrl))
            }
            val params = CyteRexItem()
            params.recheckContent = inspectionItem.recheckContent
            params.reviewer = inspectionItem.reviewer
            params.commonFilesOfRecheck = files
            // Sends the status already held on inspectionItem, so the request carries the loaded
            // status or the one set by an earlier submission.
            params.status = inspectionItem.status
            // Needs a non-null cyteRexItem_ID, like submitReorganize.
            addDisposable(ApiFactory.createService(InspectionApi2::class.java)
                    .submitRecheck(inspectionItem.cyteRexItem_ID!!, params)
                    .c { result: Result<JsonObject> ->
                        if (result.code == 1 && result.data is JsonObject) {
                            val data: JsonObject = result.data as JsonObject
                            val inspectionElement: JsonElement? = data.a("CyteRexItem")
                            val inspectionItem: CyteRexItem?
                            inspectionItem = inspectionElement?.let {
                                Gson().fromJson(inspectionElement, CyteRexItem::class.java)
                            }
                            val extraStr = data.a("Extras")?.toJsonString()
                            val extra: Extras? = extraStr?.let {
                                try {
                                    Gson().fromJson(it, Extras::class.java)
                                } catch (e: t) {
                                    h.a("json to object error\n$it")
                                    null
                                }
                            }
                            result.toObjectResult(inspectionItem, extra)
                        } else {
                            result.toObjectResult(null)
                        }
                    }
                    .retryOnError()
                    .b(b.a.g.a_2.b())
                    .b(b.a.a.b.a_2.a())
                    .applyCommon()
                    .subscribeResult(onError = { msg, _ ->
                        showToast(msg)
                        submitStep.value = 3
                    }, onComplete = { canSubmit = true }) {
                        // Here inspectionItem is the view model's property, since the local of
                        // that name exists only in the parsing block above; the merge matches the
                        // other submit methods.
                        it.data?.let { item ->
                            inspectionItem.status = item.status
                            inspectionItem.scores = item.scores
                            submitStep.value = 2
                            onSubmitSuccess(this.inspectionItem)
                        }
                    })
        }
    }

}
