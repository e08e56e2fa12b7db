/*
 * Holds the reorganization form state and validates it. bindItem fills in the minimum photo count,
 * the displayed time and, unless the status is 64, the earlier photos and text. submit runs its
 * checks in a fixed order and stops at the first failure, which shows a toast and may post a shake
 * animation. When all checks pass, it hands the callback a new item.
 */
package app.firesafety.place.detail.reorganize

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.daimajia.androidanimations.library.Techniques
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.model.virtual.UploadImage
import app.binding.reformatUtc
import com.blankj.utilcode.util.TimeUtils
import app.toast.ToastFacade
import app.viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class ReorganizeViewModel : BaseViewModel() {

    /**
     * Read by the fragment as the picker's initial URIs. bindItem adds to this list without
     * clearing it.
     */
    val selectedImages: ArrayList<Uri> = ArrayList()

    val minPictures = MutableLiveData<Int>()

    val reorganizeTime = MutableLiveData<String>()

    val reorganizeContent = MutableLiveData<String>()

    val pictureShakeEvent = MutableLiveData<Techniques>()

    val contentShakeEvent = MutableLiveData<Techniques>()

    /**
     * Starts at 0, so the non-null assertion in submit always has a value even if bindItem never
     * sets one.
     */
    init {
        minPictures.value = 0
    }

    fun submit(uploads: List<UploadImage>, callback: (CyteRexItem)->Unit) {
        // The new item carries only the content text; the uploads are counted but not attached to
        // it.
        val item = CyteRexItem()
        item.reorganizeContent = reorganizeContent.value
        // The order decides which error is shown. With minPictures 2 and one upload, only the
        // photo message appears, even if the text is also empty. The network check is reached only
        // when both fields pass.
        val message = when {
            uploads.size < minPictures.value!! -> {
                pictureShakeEvent.value = Techniques.Shake
                "最少添加 ${minPictures.value} 张照片"
            }
            item.reorganizeContent.isNullOrEmpty() -> {
                contentShakeEvent.value = Techniques.Shake
                "整改情况说明不能为空"
            }
            !NetworkUtils.isConnected() -> {
                "网络异常，请检查"
            }
            else -> ""
        }
        // An empty message means every check passed.
        if (message.isNotEmpty()) {
            ToastFacade.showLong(message)
            return
        }
        callback(item)
    }

    fun bindItem(item: CyteRexItem) {
        // If the level-2 indicator or its minPictures is null, the current minimum is kept.
        item.indicatorLevel2?.minPictures?.toInt()?.also {
            minPictures.value = it
        }
        val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
        // The current time in "yyyy.MM.dd HH:mm" is used when the item has no time or reformatUtc
        // returns null.
        reorganizeTime.value = item.reorganizeTime.let {
            if (it == null) {
                TimeUtils.millis2String(System.currentTimeMillis(), dateFormat)
            } else {
                it.reformatUtc() ?: TimeUtils.millis2String(System.currentTimeMillis(), dateFormat)
            }
        }
        // Earlier reorganize photos and text are only prefilled when the status is not 64
        if (item.status != 64) {
            item.commonFilesOfReorganize?.forEach {
                val uri = Uri.parse(it.url)
                // The contains check stops duplicates if bindItem runs again on the same view
                // model.
                if (!selectedImages.contains(uri)) selectedImages.add(uri)
            }
            reorganizeContent.value = item.reorganizeContent
        }
    }

}
