/*
 * Holds the screen state for one CyteRex inspection batch at a place, exposing it to the UI as
 * LiveData. loadBatch reads the batch for a day. It then either creates a batch (postNewBatch),
 * keeps the raw result when the status is 8, or fetches the batch's hazard buildings
 * (readBuildings), and bindBatchView copies the raw batch into the LiveData fields.
 * addOrUpdateBuilding and removeBuilding edit the building list, recount it and push batchRaw to
 * CyteRexCache.batchCache. batchRaw is shared by almost every method and must be assigned by
 * loadBatch or loadBatchDetail first. submitBatch validates the input, runs the image upload, then
 * updates the batch and publishes it through the companion's LiveData.
 */
package app.syrato.place

import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import app.api.CyteRexApi
import app.api.CyteRexBatchApi
import app.binding.delayAtLeast
import app.binding.formatDate
import app.toast.getColor
import app.binding.ioToMain
import app.binding.subscribeWithHandlers
import app.syrato.route.CyteRexCache
import app.common.ImageUploader
import app.module.base.common.config.ProjectConfig
import app.livedata.SkipFirstLiveData
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.model.entity.CommonFile
import com.cyvodex.app.base.model.entity.Organization
import com.cyvodex.app.base.model.entity.Place
import com.cyvodex.app.base.model.entity.CyteRexBatch
import com.cyvodex.app.base.model.entity.CyteRexBuilding
import com.cyvodex.app.base.model.entity.ProjectInspectionBatch
import com.cyvodex.app.base.model.entity.extend.CyteRexBatchsRaw
import com.cyvodex.app.base.network.ApiFactory
import com.cyvodex.module.syrato.R
import io.reactivex.Observable
import java.util.Date

class CyteRexViewModel : BaseViewModel() {
    companion object {
        /**
         * Lives in the companion, so every instance shares it; submitBatch sets the saved batch
         * here after a successful update.
         */
        private val savedBatchLiveData = SkipFirstLiveData<CyteRexBatch>()
        fun getSavedBatches(): SkipFirstLiveData<CyteRexBatch> = savedBatchLiveData
        /**
         * The type is put into the file name as text, so a null type gives
         * "religion_cover_null.png".
         */
        private fun buildCoverUrl(type: Int?): String = "https://images.example/religion/cover/religion_cover_${type}.png"
    }
    /**
     * Assigned from the read result in loadBatch and directly in loadBatchDetail; bindBatchView
     * reads it before replacing it, so it must already be set.
     */
    lateinit var batchRaw: CyteRexBatchsRaw
    /**
     * 1 means passed and 4 means hazards found; it stays null until setCheckStatus or
     * loadBatchDetail sets it, and submitBatch refuses to send while it is null.
     */
    var checkStatus: Int? = null
        private set
    var reviewer: Account? = null
        private set
    /**
     * Hash of the batch contents taken in loadBatchDetail; hasChanges builds the same kind of
     * string and compares hashes.
     */
    private var snapshotHash = 0
    /**
     * Changed only in loadBatchDetail, and only when the raw status is not null.
     */
    var batchStatus = 8
        private set
    /**
     * The uploader's image list drives hasChanges, the photo check in submitBatch and the files
     * sent with the update.
     */
    val repository by lazy { ImageUploader() }
    val loadState = MutableLiveData<String>()
    /**
     * Set to 2 after a successful update and 3 on failure; the same LiveData is also handed to the
     * uploader.
     */
    val submitState = MutableLiveData<Int>()
    /**
     * 1 while the delete request runs, 2 on success, 3 on failure.
     */
    val clearState = MutableLiveData<Int>()
    val coverUrl = MutableLiveData<String>()
    val place = MutableLiveData<Place>()
    val placeName = MutableLiveData<String>()
    val placeAddress = MutableLiveData<String>()
    val placePhone = MutableLiveData<String>()
    val hasDetail = MutableLiveData<Boolean>()
    val imageUris = MutableLiveData<List<Uri>>()
    val summary = MutableLiveData<String>()
    val inspectorLabel = MutableLiveData<CharSequence>()
    val reviewerLabel = MutableLiveData<CharSequence>()
    val notAdmin = MutableLiveData<Boolean>()
    val statusIconRes = MutableLiveData<Int>()
    val buildingCountTitle = MutableLiveData<CharSequence>()
    val inspectionBuildings = MutableLiveData<List<CyteRexBuilding>>()
    val hasBuildings = MutableLiveData<Boolean>()
    val qualified = MutableLiveData<Boolean>()
    val editable = MutableLiveData<Boolean>()
    val viewMode = MutableLiveData<Boolean>()
    /**
     * The check content of the completed screen is shown unfolded.
     */
    val expanded = MutableLiveData(true)
    /**
     * The title starts without counts; updateCounts replaces it once there are buildings.
     */
    init { buildingCountTitle.value = "隐患点"; notAdmin.value = !UserManager.getInstance().isAdmin }
    /**
     * Builds a Place from the raw batch fields; when pic is true the home page is dropped, and the
     * organization names are attached before completeAddress is read.
     */
    fun fillFromRaw(r: CyteRexBatchsRaw, pic: Boolean) { coverUrl.value = buildCoverUrl(r.religionCode); val p = Place(nickname=r.placeNickname, phone=r.placePhone, address=r.placeAddress, cover=r.placeAvator, homePage=r.homePage).apply { if(pic) homePage=null }; p.organization = Organization(cityName=r.cityName, areaName=r.areaName, townName=r.townName); place.value = p; placeName.value = p.nickname ?: ""; placeAddress.value = p.completeAddress(); placePhone.value = p.phone ?: ""; hasDetail.value = p.hasDetail() }
    /**
     * When the stored batch had hazards (4) and the new one passed (1), the hazard list is
     * emptied. A null batch copies nothing, but the view is still rebound.
     */
    fun applyBatch(b: CyteRexBatch?) { batchRaw.run { if(status==4 && b?.status==1) { inspectionBuildings.value=null; hasBuildings.value=false }; if(b!=null) { status=b.status; summary=b.summary; commonFiles=b.commonFiles; inspectorTypeDesc=b.inspector?.typeDesc; inspectorName=b.inspector?.name; inspector_ID=b.inspector?.account_ID; reviewerTypeDesc=b.reviewer?.typeDesc; reviewerName=b.reviewer?.name; reviewer_ID=b.reviewer?.account_ID } }; bindBatchView(batchRaw) }
    // Buildings with status 32, 64 or 16 only update the status of the existing entry
    fun addOrUpdateBuilding(b: CyteRexBuilding?) { if(b==null) return; val l = inspectionBuildings.value?.toMutableList() ?: mutableListOf(); val i = l.indexOfLast{it.cyteRexBuilding_ID==b.cyteRexBuilding_ID}; if(i!=-1&&(b.status==32||b.status==64||b.status==16)) l[i].status=b.status else if(i==-1) l.add(0,b) else l[i]=b; inspectionBuildings.value=l; updateCounts(); updateStatusIcon(); CyteRexCache.batchCache.value=batchRaw.apply{ status=if(passedItemCount==(inspectionBuildings.value?.size ?: 0)) 1 else 4 } }
    /**
     * Drops the last entry with the id. With a null or unknown id the list is unchanged, but
     * counts, icon and cache are still refreshed. The cached status is 1 only when every building
     * has status 32; for example 2 of 3 gives 4, and an empty list gives 1.
     */
    fun removeBuilding(id: String?) { id?.let{ inspectionBuildings.value?.toMutableList()?.let{l-> val i=l.indexOfLast{it.cyteRexBuilding_ID==id}; if(i!=-1){l.removeAt(i);inspectionBuildings.value=l} } }; updateCounts(); updateStatusIcon(); CyteRexCache.batchCache.value=batchRaw.apply{status=if(passedItemCount==(inspectionBuildings.value?.size ?: 0)) 1 else 4} }
    /**
     * For example, with no images, building ids [a], summary "s", reviewer "r" and check status 4,
     * this builds "asr4", the same string loadBatchDetail hashes for those contents. The images
     * are read from the uploader's upload URLs, and a null summary becomes the text "null".
     */
    fun hasChanges(b: List<CyteRexBuilding>?): Boolean { var h=""; repository.images.forEach{h+=it.uploadUrl}; b?.forEach{h+=it.cyteRexBuilding_ID}; h=h+summary.value+reviewer?.account_ID+(checkStatus?:batchRaw.status); return h.hashCode()!=snapshotHash }

    /**
     * Asks for confirmation only when the stored batch has hazards and the user chose passed;
     * Cancel does nothing, and in every other case the action runs at once.
     */
    fun confirmIfNoHazard(action: () -> Unit) { if (batchRaw.status == 4 && checkStatus == 1) { AlertDialog.Builder(ActivityUtils.getTopActivity()).setTitle("提示").setMessage("检查结果为【无隐患】，隐患点内容将会清空,是否确定？").setPositiveButton("确认") { _, _ -> action() }.setNegativeButton("取消") {_,_->}.show() } else action() }
    /**
     * With buildings present the batch is deleted instead, and the action does not run.
     */
    fun clearBatchIfHasBuildings(b: List<CyteRexBuilding>?, action: () -> Unit) { if (b.isNullOrEmpty()) action() else clearBatch() }

    fun readBuildings(batchId: String): Observable<Result<List<CyteRexBuilding>>> = ApiFactory.createService(CyteRexApi::class.java).listBuildings(batchId,0).map{it.toListResultByKey<CyteRexBuilding>("CyteRexBuildings")}

    /**
     * Only the day of the timestamp is sent, so any time within the same date reads the same
     * batch.
     */
    fun readBatch(placeId: String, time: Long): Observable<Result<CyteRexBatchsRaw>> { val dateText = Date(time).formatDate("yyyy-MM-dd"); return ApiFactory.createService(CyteRexBatchApi::class.java).readBatch(placeId, dateText, ProjectConfig.primaryProject()).map{it.toObjectResultByKey<CyteRexBatchsRaw>("CyteRexBatchsRawObject")} }
    /**
     * Counts buildings with status 32 as passed and stores both counts in batchRaw. For example, 5
     * buildings with 3 passed give "隐患点 ( 3 / 5)", with the 3 green and the 5 red.
     */
    private fun updateCounts() { val l=inspectionBuildings.value ?: listOf(); val t=l.size; val p=l.count{it.status==32}; hasBuildings.value=l.isNotEmpty(); batchRaw.passedItemCount=p; batchRaw.notPassedItemCount=t-p; if(t==0) buildingCountTitle.value="隐患点" else { val sb=SpanUtils(); sb.append("隐患点").append(" ( ").setForegroundColor(getColor(R.color.inb_text_color_hint)).setFontSize(10, true).append(p.toString()).setForegroundColor(getColor(R.color.inb_text_color_green_15BC55)).setFontSize(10, true).append(" / ").setForegroundColor(getColor(R.color.inb_text_color_hint)).setFontSize(10, true).append(t.toString()).setForegroundColor(getColor(R.color.inb_text_color_red_FF4C52)).setFontSize(10, true).append(")").setForegroundColor(getColor(R.color.inb_text_color_hint)).setFontSize(10, true); buildingCountTitle.value=sb.create() } }
    /**
     * Acts only on status 1 or 4; a missing or empty list counts as all qualified.
     */
    private fun updateStatusIcon() { if(batchRaw.status==1||batchRaw.status==4) { val all=inspectionBuildings.value?.all{it.status==32} ?: true; qualified.value=all; statusIconRes.value= if (all) R.drawable.inb_ic_building_qualified else R.drawable.inb_ic_building_un_qualified } }

    /**
     * A null account clears the label, which makes submitBatch ask for a reviewer.
     */
    fun setReviewer(account: Account?) { reviewer = account; reviewerLabel.value = account?.nameWithType }

    /**
     * job is passed to fillFromRaw as its pic flag.
     */
    fun loadBatch(placeId: String, time: Long, job: Boolean) {
        viewMode.value = false
        loadState.value = "loading"
        // The three branches return different result types, and onNext tells them apart by the
        // data's runtime type. A new batch shows a toast and records its id. A raw result (status
        // 8) switches to view mode. A building list is bound and counted, and hasBuildings is also
        // true for status 4 with an empty list.
        addDisposable(readBatch(placeId, time).concatMap { result ->
            result.data?.let { batchRaw = it }
            val id = result.data?.cyteRexBatch_ID
            // With no batch id a new one is created, using an empty project batch id when the
            // response has none.
            if (id == null) postNewBatch(placeId, result.data?.projectInspectionBatch_ID ?: "")
            else if (result.data?.status == 8) Observable.just(result)
            else readBuildings(result.data?.cyteRexBatch_ID ?: "")
        }.delayAtLeast(300L).ioToMain().subscribeWithHandlers(
            onNext = { r ->
                loadState.setValue("content")
                fillFromRaw(batchRaw, job)
                when(r.data){
                    is CyteRexBatch->{ToastUtils.showShort("批次创建成功");batchRaw.cyteRexBatch_ID=(r.data as CyteRexBatch).cyteRexBatch_ID;viewMode.setValue(true);editable.setValue(false)}
                    is CyteRexBatchsRaw->{viewMode.setValue(true);editable.setValue(false)}
                    is List<*> ->{bindBatchView(batchRaw);val list=r.data as List<CyteRexBuilding>;inspectionBuildings.setValue(list);hasBuildings.setValue(list.isNotEmpty()||batchRaw.status==4);updateCounts();updateStatusIcon()}
                }
            },
            onError = { msg,_-> ToastFacade.showShort(msg); loadState.value="error" },
            onComplete = { loadState.value="content" }
        ))
    }

    fun loadBatchDetail(inspectionBatchsRaw: CyteRexBatchsRaw, buildings: List<CyteRexBuilding>?) {
        // Assigned before bindBatchView, so the project batch id it copies comes from this same
        // object.
        batchRaw = inspectionBatchsRaw
        batchRaw.status?.let { batchStatus = it }
        // Calendar mode shows plain name-with-type labels instead of the prefixed ones.
        bindBatchView(inspectionBatchsRaw, true)
        viewMode.value = true
        editable.value = false
        val user = UserManager.getInstance().currentAccount
        // Overrides the inspector label set by bindBatchView with the signed-in account.
        inspectorLabel.value = user?.nameWithType
        reviewer = Account(
            account_ID = inspectionBatchsRaw.reviewer_ID,
            typeDesc = inspectionBatchsRaw.reviewerTypeDesc,
            name = inspectionBatchsRaw.reviewerName
        )
        // Only statuses 1 and 4 set checkStatus; any other status leaves the previous value.
        if (inspectionBatchsRaw.status == 1) {
            qualified.value = true
            checkStatus = inspectionBatchsRaw.status
        } else if (inspectionBatchsRaw.status == 4) {
            qualified.value = false
            checkStatus = inspectionBatchsRaw.status
        }
        hasBuildings.value = inspectionBatchsRaw.status == 4
        // The snapshot uses the raw file URLs, while hasChanges uses the uploader's URLs, so they
        // match only when the uploader holds the same URLs in the same order.
        var h = ""
        inspectionBatchsRaw.commonFiles?.forEach { h += it.url }
        buildings?.forEach { h += it.cyteRexBuilding_ID }
        h += inspectionBatchsRaw.summary
        h += inspectionBatchsRaw.reviewer_ID
        h += inspectionBatchsRaw.status
        snapshotHash = h.hashCode()
    }
    /**
     * Hazard points are shown only when the check did not pass.
     */
    fun setCheckStatus(passed: Boolean) { qualified.value = passed; checkStatus = if (passed) 1 else 4; hasBuildings.value = !passed }

    fun submitBatch(currentItems: List<CyteRexBuilding>?) {
        // The first failing rule wins, and its message is shown as a toast.
        val error = when {
            repository.images.isEmpty() -> "请添加现场照片"
            summary.value.isNullOrBlank() -> "请输入现场情况"
            reviewerLabel.value.isNullOrBlank() || reviewer?.account_ID == null -> "请选择复核人"
            checkStatus == null -> "请选择检查状态"
            // A hazard result needs at least one hazard point.
            checkStatus == 4 && currentItems.isNullOrEmpty() -> "请添加隐患点"
            else -> null
        }
        if (error != null) { ToastFacade.showShort(error); return }
        // The request is built inside the block handed to startUpload, after any no-hazard
        // confirmation.
        confirmIfNoHazard {
            repository.startUpload(submitState) {
                val batch = CyteRexBatch()
                batch.status = checkStatus
                val files = mutableListOf<CommonFile>()
                repository.images.forEach { files += CommonFile(url = it.uploadUrl) }
                if (files.isNotEmpty()) batch.commonFiles = files
                batch.summary = summary.value
                // Only the reviewer id is sent; the full reviewer is restored on success before
                // publishing.
                batch.reviewer = Account(reviewer?.account_ID)
                // On success the local batch gets the returned id, the signed-in inspector and the
                // full reviewer. It is then published to the saved batches, and the cached raw
                // batch takes its status.
                ApiFactory.createService(CyteRexBatchApi::class.java)
                    .updateBatch(batchRaw.cyteRexBatch_ID ?: "", batch)
                    .map{it.toObjectResultByKey<CyteRexBatch>("CyteRexBatch")}
                    .ioToMain()
                    .subscribeWithHandlers(onNext = {
                        batch.cyteRexBatch_ID = it.data?.cyteRexBatch_ID
                        batch.inspector = UserManager.getInstance().currentAccount
                        batch.reviewer = reviewer
                        getSavedBatches().setValue(batch)
                        CyteRexCache.batchCache.setValue(batchRaw.apply { status = batch.status })
                        submitState.setValue(2)
                    }, onError = { msg, _ -> ToastFacade.showShort(msg); submitState.setValue(3) })
            }
        }
    }

fun bindBatchView(inspectionBatchsRaw: CyteRexBatchsRaw, calendarView: Boolean = false) {
    // Carries the project batch id over so that replacing batchRaw does not lose it.
    inspectionBatchsRaw.projectInspectionBatch_ID = batchRaw.projectInspectionBatch_ID
    batchRaw = inspectionBatchsRaw
    viewMode.value = false
    // Only non-admin users inside the batch's organization may edit
    val canEdit = !UserManager.getInstance().isAdmin && inspectionBatchsRaw.organizationCode?.startsWith(UserManager.getInstance().orgCode, false) == true
    editable.value = canEdit
    summary.value = inspectionBatchsRaw.summary
    val inspector = Account(name = inspectionBatchsRaw.inspectorName, typeDesc = inspectionBatchsRaw.inspectorTypeDesc)
    if (calendarView) inspectorLabel.value = inspector.nameWithType
    else { val sb = SpanUtils(); sb.append("检查人："); inspectorLabel.value = sb.create().append(inspector.nameWithSmallType) }
    val reviewerAccount = Account(name = inspectionBatchsRaw.reviewerName, typeDesc = inspectionBatchsRaw.reviewerTypeDesc)
    if (calendarView) reviewerLabel.value = reviewerAccount.nameWithType
    else { val sb = SpanUtils(); sb.append("复核人："); reviewerLabel.value = sb.create().append(reviewerAccount.nameWithSmallType) }
    val uris = mutableListOf<Uri>()
    // Each file URL becomes a Uri for the image grid; a batch without files gives an empty list.
    inspectionBatchsRaw.commonFiles?.forEach { file -> uris += Uri.parse(file.url) }
    imageUris.value = uris
    // Other statuses leave the qualified flag and icon as they were.
    when (inspectionBatchsRaw.status) {
        1 -> { qualified.value = true; statusIconRes.value = R.drawable.inb_ic_building_qualified }
        4 -> { qualified.value = false; statusIconRes.value = R.drawable.inb_ic_building_un_qualified }
    }
}
    fun postNewBatch(placeId: String, projectBatchId: String): Observable<Result<CyteRexBatch>> {
        // New batches start with status 8 and are linked to the place and the project batch.
        val batch = CyteRexBatch(status = 8, place = Place(placeId), projectInspectionBatch = ProjectInspectionBatch(projectBatchId))
        return ApiFactory.createService(CyteRexBatchApi::class.java).createBatch(batch).map{it.toObjectResultByKey<CyteRexBatch>("CyteRexBatch")}
    }

    fun clearBatch() {
        // Does nothing when the batch has no id yet.
        batchRaw.cyteRexBatch_ID?.let { batchId ->
            clearState.setValue(1)
            ApiFactory.createService(CyteRexBatchApi::class.java)
                .deleteBatch(batchId).ioToMain().subscribeWithHandlers(onNext = {
                    CyteRexCache.batchCache.setValue(batchRaw.apply { clearBatch() })
                    clearState.setValue(2)
                }, onError = { msg, _ -> ToastFacade.showShort(msg); clearState.setValue(3) })
        }
    }

}
