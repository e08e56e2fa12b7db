/*
 * Holds the state of the check form for one inspection item and turns it into a new CyteRexItem on
 * submit. load copies an existing item into the LiveData fields, and the fragment's radio buttons
 * drive selectQualified. showDatePicker edits deadline, and submit validates the fields before
 * handing on the item it builds. load should run before showDatePicker so that deadline holds a
 * date that can be parsed.
 */
package firesafety.check

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.binding.formatDate
import app.binding.formatUtc
import app.binding.reformatUtc
import app.dialog.select.TimeSelectDialog
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import com.blankj.utilcode.util.NetworkUtils
import com.daimajia.androidanimations.library.Techniques
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.model.virtual.UploadImage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CheckViewModel : BaseViewModel() {

    /**
     * Image URIs from the loaded item; load skips duplicates, so calling it again does not repeat
     * pictures.
     */
    val selectedImages = ArrayList<Uri>()
    /**
     * Lowest number of pictures submit accepts; init sets it to 0, so submit's non-null read holds
     * even before load supplies a value.
     */
    val minPictures = MutableLiveData<Int>()

    /**
     * 检查结果状态, 合格为1, 不合格为4
     */
    val status = MutableLiveData<Int>()
    val summary = MutableLiveData<String>()
    /**
     * Holds the inverse of the chosen result: it is true after choosing unqualified, and submit
     * attaches the rectification request and deadline only while it is true.
     */
    val qualified = MutableLiveData<Boolean>()
    val reorganizeRequest = MutableLiveData<String?>()
    val deadline = MutableLiveData<String?>()

    /**
     * Each error field receives Shake when its check fails in submit, for the view to animate the
     * matching input.
     */
    val picturesError = MutableLiveData<Techniques>()
    val statusError = MutableLiveData<Techniques>()
    val summaryError = MutableLiveData<Techniques>()
    val reorganizeRequestError = MutableLiveData<Techniques>()
    val reorganizeDeadlineError = MutableLiveData<Techniques>()

    private val dateFormat = "yyyy-MM-dd"

    init {
        minPictures.value = 0
    }

    private val resultOptions = listOf("该项检查结果 【合格】", "该项检查结果 【不合格】")

    /**
     * Fills summary with the preset sentence for the result only when summary is empty or still
     * one of the two preset sentences, so text the user typed is kept.
     */
    fun selectResult(qualified: Boolean) {
        if ((summary.value.isNullOrEmpty() ||
                    (!summary.value.isNullOrEmpty() && resultOptions.contains(summary.value!!))).not()
        ) {
            return
        }
        summary.value = if (qualified) resultOptions[0] else resultOptions[1]
    }

    fun showDatePicker(context: Context) {
        val fragmentActivity = context as? FragmentActivity ?: return
        @Suppress("DEPRECATION")
        val fragmentManager =
            fragmentActivity.supportFragmentManager ?: return

        // parse throws if deadline is null or not in yyyy-MM-dd form, which is why load must have
        // set it first.
        val chosenDate =
            SimpleDateFormat(dateFormat, Locale.CHINA).parse(deadline.value).time
        TimeSelectDialog.show(
            fragmentManager,
            3,
            chosenDate,
            System.currentTimeMillis()
        ) {
            deadline.value = it.time.formatDate(dateFormat)
        }
    }

    /**
     * Sets summary, the inverted qualified flag and status together; for example, choosing
     * unqualified gives qualified = true and status = 4.
     */
    fun selectQualified(qualified: Boolean) {
        selectResult(qualified)
        this.qualified.value = !qualified
        status.value = if (qualified) 1
        else 4
    }

    /**
     * 根据巡检项初始化界面数据
     */
    fun load(
        item: CyteRexItem,
        consumer: (Boolean) -> Unit
    ) {
        summary.value = item.summary
        item.commonFilesOfCheck?.forEach {
            val uri = Uri.parse(it.url)
            if (!this.selectedImages.contains(uri)) this.selectedImages.add(uri)
        }
        item.indicatorLevel2?.minPictures?.let {
            minPictures.value = it
        }

        // A missing due date, one that formats to nothing, or one whose formatted text contains
        // 1970 is replaced by today plus one calendar month; otherwise the formatted date is used.
        val reorganizeDueDate = item.reorganizeDeadline.orEmpty()
        val formatDate =
            if (reorganizeDueDate.isNotEmpty()) reorganizeDueDate.reformatUtc(dateFormat) else ""
        if (reorganizeDueDate.isEmpty() ||
            (!formatDate.isNullOrEmpty() && !formatDate.contains("1970")).not()
        ) {
            deadline.value = Calendar.getInstance().apply {
                add(Calendar.MONTH, 1)
            }.let {
                it.time.formatDate(dateFormat)
            }
        } else {
            deadline.value = formatDate
        }

        // Status 8 leaves the radio buttons untouched, because consumer is not called and
        // qualified keeps its value; any other status counts as qualified only when it equals 1.
        if (item.status != 8) {
            val qualifiedValue = item.status == 1
            qualified.value = !qualifiedValue
            consumer(qualifiedValue)
        }

        if (item.status == 1 || item.status == 4) {
            // 区别合格与不合格
            status.value = item.status
        }

        reorganizeRequest.value = item.reorganizeRequest
    }

    /**
     * Checks run in order: picture count, summary, status, then the request and deadline for
     * status 4, then network. Only the first failure is shown as a toast, and consumer runs only
     * when all checks pass.
     */
    fun submit(uploadImages: List<UploadImage>, consumer: (CyteRexItem) -> Unit) {
        // 本次点击产生的巡检信息
        val item = CyteRexItem().apply {
            summary = this@CheckViewModel.summary.value
            inspector = UserManager.getUserSession().account2
            status = this@CheckViewModel.status.value
            if (this@CheckViewModel.qualified.value == true) {
                reorganizeRequest = this@CheckViewModel.reorganizeRequest.value
                reorganizeDeadline = SimpleDateFormat(
                        dateFormat,
                        Locale.CHINA
                    ).parse(this@CheckViewModel.deadline.value).formatUtc()
            }
        }
        val message: CharSequence = when {
            uploadImages.size < minPictures.value!! -> {
                picturesError.value = Techniques.Shake
                "最少添加 ${minPictures.value} 张照片"
            }
            item.summary.isNullOrEmpty() -> {
                summaryError.value = Techniques.Shake
                "检查情况说明不能为空"
            }
            item.status == null -> {
                statusError.value = Techniques.Shake
                "检查结果不能为空"
            }
            // The reorganize fields are filled only while qualified is true, so a status of 4 with
            // qualified false also stops here.
            item.reorganizeRequest.isNullOrEmpty() && item.status == 4 -> {
                reorganizeRequestError.value = Techniques.Shake
                "整改要求不能为空"
            }
            item.reorganizeDeadline.isNullOrEmpty() && item.status == 4 -> {
                reorganizeDeadlineError.value = Techniques.Shake
                "请选择完成时限"
            }

            !NetworkUtils.isConnected() -> {
                "网络异常，请检查"
            }
            else -> ""
        }

        if (message.isNotEmpty()) {
            ToastFacade.showLong(message)
            return
        }

        consumer(item)
    }

}
