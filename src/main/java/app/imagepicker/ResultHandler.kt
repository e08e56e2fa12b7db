/*
 * Turns a Matisse picker result into URIs and adds them to an adapter, and its companion parseUris
 * is shared with ImagePickerFragment.
 */
package app.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.common.ImageUploader
import app.image.upload.ImageUploadAdapter
import app.toast.toast
import com.zhihu.matisse.Matisse

class ResultHandler {

    var requestCode = 0

    /**
     * Both lazies must be assigned before adapter or viewModel is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelLazy: Lazy<ImageUploader>

    lateinit var adapterLazy: Lazy<ImageUploadAdapter>

    val viewModel: ImageUploader
        get() = viewModelLazy.value

    val adapter: ImageUploadAdapter
        get() = adapterLazy.value

    companion object UriParser {
        /**
         * Drops null entries and shows one toast if any were dropped; e.g. 3 results with 1 null
         * return 2 URIs.
         */
        fun parseUris(data: Intent): List<Uri> {
            val uris = Matisse.obtainResult(data)
            val size = uris.size
            val filtered = uris.filterNotNull()
            if (filtered.size < size) {
                toast("选中部分照片无效")
            }
            return filtered
        }
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode starts at 0, so it must be set to the code the picker was opened with.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                val uris = parseUris(it)
                adapter.addImages(uris, 1)
            }
        }
    }

}
