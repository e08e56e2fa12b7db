/*
 * Backs a screen for recording or editing a risk check of a building, using LiveData for the form
 * values, the per-field error flags and the save progress. initForEdit stores the place, the batch
 * and any existing record, then loadBuilding fills the form from that record. For a new record,
 * loadBuilding only sets the inspector and a deadline one month ahead. save checks the required
 * fields in a fixed order and uploads the photos through ImageUploader. It then posts the record,
 * maps the reply with BuildingResultMapper and, on success, publishes the record on the shared
 * buildingBus.
 */
package app.syrato.riskinspect

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api.CyteRexApi
import app.binding.formatDate
import app.binding.formatUtc
import app.binding.ioToMain
import app.binding.reformatUtc
import app.binding.subscribeWithHandlers
import app.common.ImageUploader
import app.common.callback.store.DictConfigManager
import app.livedata.SkipFirstLiveData
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.model.entity.CommonFile
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.entity.PlaceBuilding
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.model.entity.ProjectInspectionBatch
import com.cyvodex.app.base.model.entity.SelectItem
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.syrato.place.detail.risk.check.ItemSelectAdapter
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class RectifyViewModel : BaseViewModel() {
    /**
     * 保存检查记录后 会向外发送总线
     */
    companion object {
        /**
         * Lives in the companion object, so a single instance is shared by every view model and
         * observer for the life of the process.
         */
        val buildingBus = SkipFirstLiveData<CyteRexBuilding>()
    }

    /**
     * Created on first use; save reads its images both for validation and for the upload, and
     * passes saveStatus into its upload call.
     */
    val client: ImageUploader by lazy { ImageUploader() }

    /**
     * Set by initForEdit and read by save when it builds the record; reading it before it is set
     * throws.
     */
    lateinit var placeID: String
    /**
     * Filled either from loadPlaceBuilding or from an existing record; save rejects a null or
     * blank value.
     */
    var placeBuildingId: String? = null
    var batchId: String? = null
    var isEditing: Boolean = false
    var currentBuilding: CyteRexBuilding? = null

    val buildingLoaded = MutableLiveData<Boolean>()
    /**
     * save returns early while this is 1, and its request callbacks set 3 on error and 2 on
     * success.
     */
    val saveStatus = MutableLiveData<Int>()
    val editorOpen = MutableLiveData<Boolean>()
    val isNewRecord = MutableLiveData<Boolean>()
    val buildingName = MutableLiveData<String>()
    val buildingInfos = MutableLiveData<String>()
    val imageUris = MutableLiveData<List<Uri>>()
    val summary = MutableLiveData<String>()
    val riskLevel = MutableLiveData<SelectItem>()
    val reorganizeRequest = MutableLiveData<SelectItem>()
    val deadlineText = MutableLiveData<String>()
    val dateText = MutableLiveData<String>()
    val inspectorName = MutableLiveData<String>()

    /**
     * save sets only the flag of the first check that fails to true; nothing in this class resets
     * these flags.
     */
    val hazardError = MutableLiveData<Boolean>()
    val photoError = MutableLiveData<Boolean>()
    val summaryError = MutableLiveData<Boolean>()
    val riskLevelError = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<Boolean>()
    val deadlineError = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    val subtitleError = MutableLiveData<Boolean>()

    fun updateDateText(date: Date) {
        dateText.value = date.formatDate()
    }

    fun updateInspector(account: Account) {
        inspectorName.value = account.name
    }

    //整改要求
    var reorganizeRequestText: String? = null
    /**
     * updateDeadline keeps this in step with deadlineIso, while loadBuilding sets it directly by
     * parsing the stored ISO string.
     */
    var deadline: Date? = null
        private set
    /** 整改时限字符串 */
    var deadlineIso: String? = null
    fun updateDeadline(date: Date) {
        this.deadline = date
        // This formatted string is the value that save sends and the value its null check tests.
        deadlineIso = date.formatUtc()
    }

    /**
     * Copied from the stored record in loadBuilding; save requires it to be non-null.
     */
    var riskLevelCode: Int? = null


    /**
     * A null building is ignored and leaves any earlier selection in place. Otherwise it sets the
     * id, name and info, which are the three values that save's first check needs.
     */
    fun loadPlaceBuilding(building: PlaceBuilding?) {
        if (building == null) return
        placeBuildingId = building.placeBuilding_ID

        buildingLoaded.value = true
        buildingName.value = building.name
        buildingInfos.value = building.getBuildingInfo()
    }

    /**
     * Always marks the view model as editing, so loadBuilding treats a null building, or one
     * without an id, as a new record.
     */
    fun initForEdit(
            placeId: String,
            batchId: String?,
            building: CyteRexBuilding?
    ) {
        this.isEditing = true
        editorOpen.value = true

        this.placeID = placeId
        this.batchId = batchId
        this.currentBuilding = building

        loadBuilding()
    }

    /**
     * 根据 currentBuilding 加载展示数据
     * 新增记录时只初始化检查人和整改时限
     */
    private fun loadBuilding() {
        // For example, a null building or one with a null ID gives true, and a loaded record with
        // an ID gives false.
        val isNewRecord = isEditing && currentBuilding?.cyteRexBuilding_ID == null
        this.isNewRecord.value = isNewRecord

        if (isNewRecord) {

            //检查人显示为当前登录账号
            inspectorName.value = UserManager.getInstance().account?.nameWithType
            //初始化截止日期、一个月后
            val calendar = Calendar.getInstance()
            // Calendar clamps the day to the end of the target month, so January 31 becomes the
            // last day of February.
            calendar.add(Calendar.MONTH, 1)
            updateDeadline(calendar.time)
            deadlineText.setValue(
                    calendar.time.formatDate("yyyy'年'MM'月'dd'日前'"))
            return
        }
//----------------------------------------非新增------------------------------------------------

        val building = currentBuilding ?: return

        buildingLoaded.value = true
        placeBuildingId = building.placeBuilding?.placeBuilding_ID
        buildingName.value = building.buildingName
        buildingInfos.value = building.buildingInfos

        // Files without a url are skipped, so this list can be shorter than commonFilesOfCheck.
        val images = ArrayList<Uri>()
        building.commonFilesOfCheck?.forEach {
            it.url?.let { url ->
                images.add(Uri.parse(url))
            }
        }
        imageUris.value = images
        summary.value = (building.summary)
        //风险等级
        val count = DictConfigManager.getManager().get("RiskLevelCodes")
        // The dictionary value is parsed as a JSON array of SelectItem. If parsing fails, the
        // error is logged and items stays null, so riskLevel stays unset while riskLevelCode is
        // still copied.
        var items: List<SelectItem>? = null
        try {
            items = Gson().fromJson(count, Array<SelectItem>::class.java).toList()
        } catch (e: Exception) {
            LogUtils.d("string to list error\n$count")
        }

        // If several items share the code, the last match is the one kept.
        items?.forEach {
            if (it.code == building.riskLevelCode) riskLevel.value = it//原来保存的data
        }

        riskLevelCode = building.riskLevelCode //原来保存的data
        //记录中的name == name then set to  reorganizeRequest Livedata
        val reorganizeRequests = DictConfigManager.getManager().get("ReorganizeRequests")

        var reorganizeRequestItems: List<SelectItem>? = null
        try {
            reorganizeRequestItems = Gson().fromJson(reorganizeRequests, Array<SelectItem>::class.java).toList()
        } catch (e: Exception) {
            LogUtils.d("string to list error\n$reorganizeRequests")
        }
        // Items are matched by name rather than by code, because the record stores the request as
        // text.
        reorganizeRequestItems?.forEach {
            if (it.name == building.reorganizeRequest) reorganizeRequest.value = it
        }
        // A saved request whose name matches no dictionary item is still shown, through
        // ItemSelectAdapter.createOtherItem.
        if (reorganizeRequest.value == null) reorganizeRequest.value = ItemSelectAdapter.createOtherItem(building.reorganizeRequest)
        reorganizeRequestText = building.reorganizeRequest //原来保存的data

        // The stored UTC string is reformatted as a year-month-day date and then the suffix is
        // appended; a null deadline leaves the displayed text null.
        var deadlineText = building.reorganizeDeadline?.reformatUtc("yyyy'年'MM'月'dd'日'")
        if (deadlineText != null) deadlineText += "前落实"
        this.deadlineText.value = (deadlineText)
        this.deadlineIso = building.reorganizeDeadline  //原来保存的data

        //传递的是string，需要Parse为Date、set deadline
        val date = building.reorganizeDeadline ?: ""
        // The pattern expects the UTC ISO form with milliseconds and a literal Z, and the time
        // zone is set to UTC so the parsed instant is read as UTC.
        val simple = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        simple.timeZone = TimeZone.getTimeZone("UTC")
        // A null stored deadline is turned into an empty string before parsing.
        deadline = TimeUtils.string2Date(date, simple)

        //检查人: 类型 + 姓名
        val inspector = building.inspector
        // If typeDesc and name are both set, the result is typeDesc, a space, then name. A missing
        // type gives only the name, and when both are missing the result is an empty string.
        inspectorName.value = (if (inspector?.typeDesc == null) "" else {
            "${inspector.typeDesc} "
        }) + (if (building.inspector?.name == null) "" else {
            building.inspector?.name
        })

    }

    // 保存记录
    fun save() {
        // Only the first check that fails sets its flag and its message, in the order shown below.
        var error: String? = null

        if (placeBuildingId.isNullOrBlank() || buildingName.value.isNullOrBlank() || buildingInfos.value.isNullOrBlank()) {
            hazardError.value = (true)
            error = "请添加或选择隐患主体信息"
        } else if (client.images.isEmpty()) {
            photoError.value = (true)
            error = "请添加照片"
        } else if (summary.value.isNullOrBlank()) {
            summaryError.value = (true)
            error = "请输入隐患内容"
        } else if (riskLevelCode == null) {
            riskLevelError.value = (true)
            error = "请选择风险等级"
        } else if (reorganizeRequestText.isNullOrBlank()) {
            requestError.value = (true)
            error = "请选择或输入整改要求"
        } else if (deadlineIso == null) {
            deadlineError.value = (true)
            error = "请选择整改时限"
        }

        if (error != null) {
            ToastFacade.showShort(error)
            return
        }

        // This comes after validation, so a repeat tap during an upload still shows field errors
        // but does not start a second save.
        if (saveStatus.value == 1) return

        val record = CyteRexBuilding()
        record.place = Place(placeID)
        record.projectInspectionBatch = ProjectInspectionBatch(batchId)
        record.buildingName = buildingName.value
        record.buildingInfos = buildingInfos.value
        record.placeBuilding = PlaceBuilding(placeBuildingId)
        record.riskLevelCode = riskLevelCode
        record.reorganizeRequest = reorganizeRequestText
        record.reorganizeDeadline = deadlineIso
        record.summary = summary.value
        // Only an existing record gets a reference to its own id; for a new record this field
        // stays unset.
        currentBuilding?.cyteRexBuilding_ID?.let {
            record.cyteRexBuilding = CyteRexBuilding(it)
        }

        // The block builds the file list from each image's uploadUrl, skipping images where it is
        // null, and then sends the check request.
        client.startUpload(saveStatus) {
            val files = ArrayList<CommonFile>()
            for (it in client.images) {
                val url = it.uploadUrl
                if (url != null) {
                    files.add(CommonFile(url = url))
                }
            }
            record.commonFilesOfCheck = files
            ApiFactory
                    .createService(CyteRexApi::class.java)
                    .checkBuilding(record)
                    .map(BuildingResultMapper)
                    .ioToMain()
                    .subscribeWithHandlers({ message, _ ->
                        saveStatus.value = 3
                        // The error callback has already set saveStatus to 3 before the message is
                        // shown.
                        ToastFacade.showShort(message)
                    }) { result ->
                        record.status = result.data?.status
                        record.cyteRexBuilding_ID = result.data?.cyteRexBuilding_ID
                        record.inspector = (UserManager.getInstance())
                                .account
                        // Only the status and id come from the reply. The rest of the published
                        // record is what was sent, with the current account set as inspector.
                        buildingBus.value = record
                        saveStatus.value = 2
                    }
        }
    }
}
