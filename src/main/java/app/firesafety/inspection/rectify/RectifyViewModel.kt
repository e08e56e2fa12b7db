/*
 * Drives the screen for one inspection item. load either takes a given CyteRexItem or fetches one
 * through queryItem, and applyItem then stores it and runs updateActionState. That method turns
 * the item's status, the current user's roles and the rectifying flag into a numbered state, an
 * icon and visibility flags, all exposed as LiveData. The three submit methods copy the user's
 * edits into item and go through runIfVerified, which waits for pending image uploads in checker
 * before posting a request built from item and the uploaded URLs. All submits share the ready flag
 * and report through stateEvent, and toItemResult unpacks every response body.
 */
package app.firesafety.inspection.rectify

import androidx.lifecycle.MutableLiveData
import app.api.CyteRexItemApi
import app.binding.delayAtLeast
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.binding.toJson2
import app.common.ImageUploader
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.Extras
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.ResultEnum
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.model.entity.CommonFile
import com.cyvodex.app.base.model.entity.IndicatorLevel2
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.model.entity.ProjectInspectionBatch
import com.cyvodex.app.base.model.entity.extend.CyteRexGroupItem
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.firesafety.R
import io.reactivex.android.schedulers.AndroidSchedulers
import com.blankj.utilcode.util.LogUtils
import io.reactivex.schedulers.Schedulers

class RectifyViewModel : BaseViewModel() {
    /**
     * Supplies two things: the uploadUrl of each image placed in submit requests, and the state
     * and completionCallback that runIfVerified relies on. It is created on first use.
     */
    val checker: ImageUploader by lazy { ImageUploader() }

    /**
     * Submit progress: 1 is set when runIfVerified starts, 2 after a response with data, and 3 on
     * a request error or a failed upload.
     */
    val stateEvent = MutableLiveData<Int>()

    /**
     * Set by queryItem to "loading" before the request, then to "content" or "error" when the
     * response or failure arrives.
     */
    val pageState = MutableLiveData<String>()

    val indicatorName = MutableLiveData<String>()

    val buttonText = MutableLiveData<String>()

    /**
     * Updated only by refreshOperable, so it keeps its old value until that copies canOperate
     * across; applyItem does this as its last step.
     */
    val operable = MutableLiveData<Boolean>()

    val submitVisible = MutableLiveData<Boolean>()

    val extraVisible = MutableLiveData<Boolean>()

    private var minPictures = MutableLiveData<Int>()

    /**
     * Set only by load. It decides which branch of updateActionState applies to a given status.
     */
    private var rectifying = false

    /**
     * applyItem replaces it as a whole, while the submit methods change its fields in place and
     * merge back status and scores from the response.
     */
    var item = CyteRexItem()
        private set

    val actionVisible = MutableLiveData<Boolean>()
    val editVisible = MutableLiveData<Boolean>()
    val iconRes = MutableLiveData<Int>()
    private var ready = true
    private var canOperate = false

    /**
     * Written only by applyState and holds 0 to 7. 1 and 6 are the states with an empty button
     * label.
     */
    var state = 0
        private set

    init {
        operable.value = false
        actionVisible.value = false
        editVisible.value = false
        minPictures.value = 0
    }

    // Maps the item status (1, 4, 8, 16, 32, 64) and the user's role to the icon, visibility and button state
    fun updateActionState(status: Int?, inspectorOrganizationId: String?) {
        val onlyAbnormal = UserManager.instance().isPlaceManager()
        // This needs both the role and an organization match, so a role holder from another
        // organization counts as not the inspector.
        val isInspector = UserManager.instance().isReligionManager() &&
                (UserManager.instance().organization.organization_ID == inspectorOrganizationId)
        // Only the first branch and the else branch set this back to false, so every other branch
        // leaves editing visible.
        editVisible.value = true
        // Branches are tried in order and the first match wins. A status 4 item that is being
        // rectified by the inspector reaches state 0 before the state 3 branch is tried. Status 8
        // reaches state 0 for any religion manager, whatever the value of rectifying.
        when {
            (status == 8 && UserManager.instance().isReligionManager())
                    || (status == 1 && isInspector && rectifying)
                    || (status == 4 && isInspector && rectifying) -> {
                canOperate = UserManager.instance().isReligionManager()
                actionVisible.value = false
                editVisible.value = false
                submitVisible.value = false
                extraVisible.value = false
                applyState(0)
            }
            status == 1 && !rectifying -> {
                canOperate = false
                actionVisible.value = isInspector
                iconRes.value = R.drawable.inf_ic_qualified
                submitVisible.value = false
                extraVisible.value = false
                applyState(1)
            }

            status == 4 && !rectifying -> {
                // When a status 4 item is not being rectified, only users for whom isPlaceManager() is
                // true can operate.
                canOperate = onlyAbnormal
                actionVisible.value = isInspector
                iconRes.value = R.drawable.inf_ic_wait_solve
                submitVisible.value = false
                extraVisible.value = false
                applyState(2)
            }
            (status == 16
                    || status == 4
                    || status == 64) && rectifying && onlyAbnormal -> {
                canOperate = onlyAbnormal
                actionVisible.value = false
                iconRes.value = R.drawable.inf_ic_wait_solve
                submitVisible.value = true
                extraVisible.value = false
                applyState(3)
            }
            status == 16 && !rectifying -> {
                canOperate = isInspector
                actionVisible.value = onlyAbnormal
                iconRes.value = R.drawable.inf_ic_wait_check
                submitVisible.value = true
                extraVisible.value = false
                applyState(4)
            }
            (status == 16 || status == 32 || status == 64) && rectifying && isInspector ->  run {
                canOperate = isInspector
                actionVisible.value =  false
                iconRes.value = R.drawable.inf_ic_wait_check
                submitVisible.value = true
                extraVisible.value = rectifying
                applyState(5)
            }
            status == 32 && !rectifying ->  run {
                canOperate = false
                actionVisible.value = isInspector
                iconRes.value = R.drawable.inf_ic_recheck_finish
                submitVisible.value = true
                extraVisible.value = !rectifying
                applyState(6)
            }
            status == 64 && !rectifying ->  run {
                canOperate = onlyAbnormal
                actionVisible.value = isInspector
                iconRes.value = R.drawable.inf_ic_unqualified
                submitVisible.value = true
                extraVisible.value = true
                applyState(7)
            }
            else -> {
                canOperate = false
                actionVisible.value = false
                editVisible.value = false
                applyState(6)
            }
        }
    }

    fun queryItem(item: CyteRexGroupItem, placeId: String, callback: (CyteRexItem) -> Unit) {
        // On missing ids the method returns without touching pageState, and the callback never
        // runs.
        if (item.projectInspectionBatch_ID.isNullOrEmpty() || item.indicatorLevel2_ID.isNullOrEmpty()) {
            LogUtils.e("queryCyteRexItem() params error: param null or empty ")
            return
        }
        pageState.value = "loading"
        val source = ApiFactory.createService(CyteRexItemApi::class.java)
            .readItem(placeId, item.projectInspectionBatch_ID!!, item.indicatorLevel2_ID!!)
            .map { toItemResult(it) }
            .ioToMain()
            .subscribeWithHandlers(onError = {
                message, _ ->
                ToastFacade.showShort(message)
                pageState.value = "error"
            }, onNext = {
                pageState.value = "content"
                it.data?.let {
                    // When the response carries no data, the page still shows content, but item
                    // stays as it was and the callback is skipped.
                    applyItem(it, callback)
                }
            })

        addDisposable(source)
    }

    fun queryCurrentItem(callback: (CyteRexItem) -> Unit) {
        // Reuses the groupItem and placeId from the last load. Calling this before load throws,
        // because both are lateinit.
        queryItem(groupItem, placeId) { callback(it) }
    }

    fun applyState(s: Int) {
        state = s
        // States 1 and 6 fall to the else case and get an empty label.
        buttonText.value = when (s) {
            0 -> "确定"
            2, 7 -> "去整改"
            3 -> "提交整改"
            4 -> "去复核/验收"
            5 -> "提交"
            else -> ""
        }
    }

    fun refreshOperable() {
        operable.value = canOperate
    }


    fun load(item: CyteRexGroupItem,
             placeId: String,
             place: CyteRexItem?,
             rectifying: Boolean,
             callback: (CyteRexItem) -> Unit) {
        groupItem = item
        this.placeId = placeId
        // This must be set before applyItem, because updateActionState reads it while applying the
        // item.
        this.rectifying = rectifying
        // A preloaded item skips the network, and pageState is left as it was.
        if (place != null) {
            applyItem(place, callback)
            return
        }
        queryItem(item, placeId) { callback(it) }
    }

    lateinit var groupItem: CyteRexGroupItem
        private set

    lateinit var placeId: String
        private set

    fun submitSummary(localItem: CyteRexItem) {
        // This flag blocks a second submit while one is running. It is cleared here and set back
        // in the request's onFinally, or when the pending image upload fails.
        if (!ready) {
            ToastFacade.showShort("正在提交中，请等待..")
            return
        }
        ready = false
        // The edits are stored in item first because the request is built later, possibly after
        // the image uploads finish, and it reads these values from item.
        item.status = localItem.status
        item.summary = localItem.summary
        item.summaryVoice = localItem.summaryVoice
        item.reorganizeRequest = localItem.reorganizeRequest
        item.reorganizeDeadline = localItem.reorganizeDeadline
        runIfVerified {
            // The request carries only the edited fields, plus the place, indicator and batch ids,
            // each wrapped in a new object that holds only its id.
            val request = CyteRexItem().apply {
                status = item.status
                summary = item.summary
                summaryVoice = item.summaryVoice
                reorganizeRequest = item.reorganizeRequest
                reorganizeDeadline = item.reorganizeDeadline
                // This is read when the action runs, after any pending uploads, so each image
                // contributes its uploadUrl.
                commonFilesOfCheck = checker.images.map { CommonFile(url = it.uploadUrl) }
                place = Place().apply { this.place_ID = item.place?.place_ID }
                indicatorLevel2 = IndicatorLevel2().apply { indicatorLevel2_ID = item.indicatorLevel2?.indicatorLevel2_ID }
                projectInspectionBatch = ProjectInspectionBatch().apply {
                    projectInspectionBatch_ID = item.projectInspectionBatch?.projectInspectionBatch_ID }
            }
            val source = ApiFactory.createService(CyteRexItemApi::class.java)
                .checkItem(request)
                .map { toItemResult(it) }
                .delayAtLeast()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .ioToMain()
                .subscribeWithHandlers(onError = {
                    message, _ ->
                    ToastFacade.showShort(message)
                    stateEvent.value = 3
                }, onNext = {
                    it.data?.let {
                        // Only status and scores are taken from the response, so the other fields
                        // of item keep the local edits.
                        item.status = it.status
                        item.scores = it.scores
                        stateEvent.value = 2
                    }
                }, onFinally = { ready = true })
            addDisposable(source)
        }
    }

    fun submitRecheck(localItem: CyteRexItem) {
        if (!ready) {
            ToastFacade.showShort("正在提交中，请等待..")
            return
        }
        ready = false
        // These three fields are copied into item so that the deferred request below reads them.
        item.recheckContent = localItem.recheckContent
        item.reviewer = localItem.reviewer
        item.status = localItem.status
        runIfVerified {
            val request = CyteRexItem().apply {
                recheckContent = item.recheckContent
                // The reviewer is sent as a new Account that holds only account_ID.
                reviewer = Account(item.reviewer?.account_ID)
                commonFilesOfRecheck = checker.images.map { CommonFile(url = it.uploadUrl) }
                status = item.status
            }
            val source = ApiFactory.createService(CyteRexItemApi::class.java)
                .recheckItem(item.cyteRexItem_ID!!, request)
                .map { toItemResult(it) }
                .delayAtLeast()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .ioToMain()
                .subscribeWithHandlers(onError = {
                    message, _ ->
                    ToastFacade.showShort(message)
                    stateEvent.value = 3
                }, onNext = {
                    it.data?.let {
                        item.status = it.status
                        item.scores = it.scores
                        stateEvent.value = 2
                    }
                }, onFinally = { ready = true })
            addDisposable(source)
        }
    }

    fun submitReorganize(localItem: CyteRexItem) {
        if (!ready) {
            ToastFacade.showShort("正在提交中，请等待..")
            return
        }
        ready = false
        // This submit sends only the content and the images. The status comes back in the
        // response.
        item.reorganizeContent = localItem.reorganizeContent
        runIfVerified {
            val request = CyteRexItem().apply {
                reorganizeContent = item.reorganizeContent
                commonFilesOfReorganize = checker.images.map { CommonFile(url = it.uploadUrl) }
            }
            val source = ApiFactory.createService(CyteRexItemApi::class.java)
                .reorganizeItem(item.cyteRexItem_ID!!, request)
                .map { toItemResult(it) }
                .delayAtLeast()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .ioToMain()
                .subscribeWithHandlers(onError = {
                    message, _ ->
                    ToastFacade.showShort(message)
                    stateEvent.value = 3
                }, onNext = {
                    it.data?.let {
                        item.status = it.status
                        item.scores = it.scores
                        stateEvent.value = 2
                    }
                }, onFinally = { ready = true })

            addDisposable(source)
        }
    }

    // Uploader states 1 and 3 still have images pending; the action runs once they are uploaded
    fun runIfVerified(action: () -> Unit) {
        // Progress 1 is reported before any upload or request starts.
        stateEvent.value = 1
        if (checker.state == 1 || checker.state == 3) {
            // Each call replaces the callback, so only the action from the latest submit runs when
            // the upload finishes.
            checker.completionCallback = { success ->
                if (success) {
                    action()
                } else {
                    // The action, and so its onFinally, never runs on failure, so ready has to be
                    // reset here or every later submit would be refused.
                    ready = true
                    stateEvent.value = 3
                }
            }
            checker.uploadNext()
        } else {
            // In any other uploader state, the action runs right away within this call.
            action()
        }
    }

    private fun applyItem(item: CyteRexItem, callback: (CyteRexItem) -> Unit) {
        // item is replaced before updateActionState and the callback run, so both see the new
        // item.
        this.item = item
        indicatorName.value = item.indicatorLevel2?.name
        item.apply {
            // A null status skips the update, so the icon, visibility flags and state from before
            // stay as they were.
            status?.let { updateActionState(it, inspector?.organization?.organization_ID)}
        }
        // A null minPictures keeps the previous value, which starts at 0.
        item.indicatorLevel2?.minPictures?.let { minPictures.value = it }
        callback(item)
        // This runs after the callback, so operable changes only once the caller has handled the
        // item.
        refreshOperable()
    }
}

// Reads the "CyteRexItem" and "Extras" members out of a successful JSON response
private fun toItemResult(result: Result<JsonObject>): Result<CyteRexItem> {
    val data = result.data
    // Error results and bodies that are not JSON objects come back with null data, which the
    // onNext handlers skip through data?.let.
    if (result.code != ResultEnum.OK || data !is JsonObject) {
        return result.toObjectResult<CyteRexItem>(null)
    }
    val itemElement = data.get("CyteRexItem")
    // If the "CyteRexItem" member is missing, the data is null.
    val parsed = if (itemElement != null) Gson().fromJson(itemElement, CyteRexItem::class.java) else null
    var extras: Extras? = null
    val extrasElement = data.get("Extras")
    if (extrasElement != null) {
        // Extras is turned back into text with toJson2 before parsing. A null text leaves extras
        // null.
        val text = toJson2(extrasElement)
        if (text != null) {
            // A malformed Extras is logged and dropped, so the item can still be returned without
            // it.
            extras = try {
                Gson().fromJson(text, Extras::class.java)
            } catch (e: Exception) {
                LogUtils.e("json to object error\n$text")
                null
            }
        }
    }
    return result.toObjectResult(parsed, extras)
}
