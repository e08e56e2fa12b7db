/*
 * Holds the images picked for upload in a multi-image layout and, while editable, keeps each
 * item's progress bar in step with its processAction value. addImages and removeImage change the
 * items and then notify the optional UploadListener. clear and clearProcessActions both clear each
 * item's processAction; clear also removes the items.
 */
package app.image.upload

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.binding.loadWithSize
import app.binding.observe
import app.common.UploadListener
import com.cyvodex.app.base.R
import com.cyvodex.app.base.model.virtual.UploadImage
import com.blankj.utilcode.util.LogUtils
import net.cyvodex.ui.multilayout.MultiBaseLayout
import ui.multiimage.EditableMultiAdapter

/**
 * 可编辑多图适配器 （例如：用于上传新的图片）
 */
class ImageUploadAdapter : EditableMultiAdapter<UploadImage>(
    editable = false // 是否在编辑模式下 显示删除按钮
) {

    /**
     * Logs through LogUtils when the adapter is constructed, with the editable flag at that moment.
     */
    init {
        LogUtils.d("初始化MultiImageAdapter editable=${editable}")
    }

    private var listener: UploadListener? = null

    override fun clear() {
        getItems().forEach { it.processAction.clear() }
        // Each processAction is cleared first, while getItems() still returns the items.
        super.clear()
    }

    override fun createContentView(layout: MultiBaseLayout, position: Int): View {
        LogUtils.d("getViewDef editable=${editable}")
        val view = LayoutInflater.from(layout.context)
            .inflate(R.layout.item_image_process, layout, false)
        val image = view.findViewById<ImageView>(R.id.image)
        loadWithSize(image, getItem(position).uri)

        // Progress is bound only while editable is true, and the constructor passes false.
        if (editable) {
            //上传进度变化时更新进度条，-1 时不更新
            getItem(position).processAction.observe {
                val progressBar = view.findViewById<ProgressBar>(R.id.progress)

                // post applies the value on the view's UI thread; -1 leaves the bar unchanged, and
                // null sets it to 0.
                if (it != -1) {
                    progressBar.post {
                        progressBar.progress = it ?: 0
                    }
                }
            }
            // Reading the current value right away makes the bar show progress reached before this
            // view was created.
            getItem(position).processAction.get()?.let {
                view.findViewById<ProgressBar>(R.id.progress).progress = it
            }
        }

        return view
    }

    override fun clearProcessActions() {
        getItems().forEach {
            it.processAction.clear()
        }
    }

    fun addImages(files: List<Uri?>, progress: Int) {
        val imgs = ArrayList<UploadImage>()
        files.forEach {
            // Null URIs are dropped, so for [a, null, b] two items are added and the listener
            // receives only those two.
            if (it != null) {
                imgs.add(UploadImage(it, progress))
            }
        }
        addItems(imgs)
        listener?.onImagesUploaded(imgs)
    }

    fun setListener(listener: UploadListener) {
        this.listener = listener
    }

    fun getItemCount(): Int = getItems().size

    fun getUris(): ArrayList<Uri> {
        val result = mutableListOf<Uri>()
        getItems().forEach { img -> result.add(img.uri) }
        return ArrayList(result)
    }

    fun removeImage(position: Int) {
        removeItem(position)
        // The listener gets the index the image was removed from.
        listener?.onProgress(position)
    }

}
