/*
 * Holds the editable state of a recheck form: image URIs, minimum picture count, result status,
 * content text, time and chosen reviewer. Reviewer accounts arrive through the account cache
 * callback in init, while the item's reviewer comes from bind, and selectedReviewer with
 * pendingAutoSelect lets whichever runs second fill reviewerName. submit copies the fields into a
 * new item, checks them in a fixed order and passes the item on only when every check holds.
 */
package app.firesafety.recheck

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.daimajia.androidanimations.library.Techniques
import com.cyvodex.app.base.model.entity.Account
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.model.virtual.UploadImage
import app.binding.reformatUtc
import app.data.cache.sync.CacheManager
import app.dialog.select.ChooserDialog
import com.blankj.utilcode.util.TimeUtils
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel

class RecheckViewModel : BaseViewModel() {
    /** 附件 */
    val imageUris = arrayListOf<Uri>()
    val minPictures = MutableLiveData<Int>()
    /**
     * Result code: 32 means passed and 64 means failed, as set by bind and onResultSelected.
     */
    private val status = MutableLiveData<Int>() // 复核结果
    val recheckContent = MutableLiveData<String>()  // 复核情况
    private val recheckTime = MutableLiveData<String>()
    val reviewerName = MutableLiveData<String>()
    private val passed = MutableLiveData<Boolean>()

    val imageShake = MutableLiveData<Techniques>()
    val statusShake = MutableLiveData<Techniques>()
    val contentShake = MutableLiveData<Techniques>()
    val reviewerShake = MutableLiveData<Techniques>() // 复核人

    /**
     * Full accounts are kept so submit can map the picked name back to an Account; reviewerNames
     * holds only the non-null names offered in the picker.
     */
    private var reviewers: List<Account> = emptyList()
    private val reviewerNames = arrayListOf<String>()
    private var selectedReviewer = ""
    private var pendingAutoSelect = false

    /**
     * Index 0 is the passed line and 1 the failed line; applyResultOption compares the content
     * against both to tell preset text from typed text.
     */
    private val resultOptions = listOf(
        "该项复核结果 [合格]",
        "该项复核结果 [不合格]"
    )

    init {
        CacheManager.instance.getAccountCache().load { list ->
            reviewers = list
            list.forEach { it.name?.let { reviewerNames.add(it) } }
            // Only takes effect when bind found the name list empty and deferred; a name not among
            // the accounts leaves the field unset.
            if (pendingAutoSelect && reviewerNames.contains(selectedReviewer)) {
                reviewerName.value = selectedReviewer
            }
        }
        // Gives submit's non-null read of minPictures a value when bind supplies no minimum.
        minPictures.value = 0
    }

    fun bind(cyteRexItem: CyteRexItem, onLoadImage: (Boolean) -> Unit) {
        cyteRexItem.commonFilesOfRecheck?.forEach { file ->
            val uri = Uri.parse(file.url)
            if (!imageUris.contains(uri)) imageUris.add(uri)
        }
        cyteRexItem.indicatorLevel2?.minPictures?.let {
            this.minPictures.value = it.toInt()
        }
        this.recheckContent.value = cyteRexItem.recheckContent
        this.recheckTime.value =  cyteRexItem.recheckTime?.let {
            it.reformatUtc()
        } ?:  TimeUtils.millis2String(System.currentTimeMillis())
        cyteRexItem.reviewer?.name?.let { name ->
            this.selectedReviewer = name
            // An empty list means the accounts have not arrived yet, so the init callback applies
            // the name later.
            if (reviewerNames.isEmpty()) {
                pendingAutoSelect = true
            } else if (reviewerNames.contains(name)) {
                this.reviewerName.value = name
            }
        }
        // 复核结果
        when (cyteRexItem.status) {
            // Any other code leaves status null for submit's status check; for example 64 sets
            // passed to false and calls onLoadImage(false).
            32, 64 -> {
                val boolValue = cyteRexItem.status == 32
                this.passed.value = boolValue
                this.status.value = cyteRexItem.status
                onLoadImage(boolValue)
            }
        }
    }

    fun showReviewerPicker(context: Context) {
        ChooserDialog.show(
            context = context,
            list = reviewerNames,
            current = this.reviewerName.value,
            callback = { name, _ ->
                reviewerName.value = name
            }
        )
    }

    fun onResultSelected(value: Boolean) {
        // 更新复核结果
        applyResultOption(value)
        // 更新图标
        passed.value = value
        status.value = if (value) 32 else 64
    }

    /**
     * For example, content equal to the passed line with value false becomes the failed line, but
     * typed text stays as it is.
     */
    fun applyResultOption(value: Boolean) {
        val current = this.recheckContent.value
        // 仅在内容为空或仍为预设选项时替换
        if (current.isNullOrEmpty() || resultOptions.contains(current)) {
            this.recheckContent.value = if (value) resultOptions[0] else resultOptions[1]
        }
    }

    fun submit(onImages: List<UploadImage>, submit: (CyteRexItem) -> Unit) {
        val item = CyteRexItem()
        item.recheckContent = this.recheckContent.value
        item.status = this.status.value
        // 设置复核人
        val reviewerIndex = reviewers.indexOfFirst { it.name != null && it.name == this.reviewerName.value }
        if (reviewerIndex >= 0 && reviewerIndex <= reviewers.size - 1) {
            item.reviewer = reviewers[reviewerIndex]
        }
        // Only the first failing check shakes its field and toasts: with minPictures 2, no images
        // and empty content, only the image message shows. onImages is only counted, never stored
        // in the item.
        val errMsg = when {
            onImages.size < this.minPictures.value!! -> {
                imageShake.value = Techniques.Shake
                "最少添加 ${this.minPictures.value} 张照片"
            }
            item.recheckContent.isNullOrEmpty() -> {
                contentShake.value = Techniques.Shake
                "验收情况说明不能为空"
            }
            item.reviewer?.name.isNullOrEmpty() -> {
                reviewerShake.value = Techniques.Shake
                "请选择复核人"
            }
            item.status == null -> {
                statusShake.value = Techniques.Shake
                "复核结果不能为空"
            }
            !NetworkUtils.isConnected() -> {
                "网络异常，请检查"
            }
            else -> ""
        }
        if (errMsg.isNotEmpty()) {
            ToastFacade.showLong(errMsg)
            return
        }
        submit(item)
    }
}
