/*
 * Hosts a MultiLayout of picked images for a data-binding fragment. An ImageUploadAdapter is
 * created when the fragment is constructed and attached in onPrepare, seeded with the subclass's
 * initial URIs and capped by getMaxCount. A tap on add goes through the camera permission dialog,
 * whose two callbacks open the Matisse picker with or without capture, limited to the free slots.
 * The selection returns in onActivityResult, is parsed by ResultHandler.parseUris and appended to
 * the same adapter. Item taps open the image browser at that position, delete taps remove the
 * item, and getUploadImages exposes the adapter's items.
 */
package app.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.startup.AppInitializer
import app.common.ImageUploader
import j.i.a.b.config.glide.GlideImageLoader
import app.common.util.PermissionDialogHelper
import app.image.upload.ImageUploadAdapter
import com.cyvodex.app.base.R
import com.cyvodex.app.base.model.virtual.UploadImage
import app.mapper.state.BaseBindingFragment
import ui.multiimage.MultiEditListener
import com.blankj.utilcode.util.SizeUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import net.cyvodex.ui.imagebrowse.ImageBrowse
import net.cyvodex.ui.multilayout.MultiLayout

/**
 * 提供多图选择相关的能力
 */
abstract class ImagePickerFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {

    /**
     * Built while the fragment is being constructed, through createAdapter, so its listener holds
     * this fragment before any view exists; this one instance serves initMultiLayout,
     * onActivityResult and the listener.
     */
    val adapter: ImageUploadAdapter = createAdapter()

    private val imageUploader: ImageUploader by lazy { ImageUploader() }

    abstract fun getLayout(): MultiLayout
    abstract fun getMaxCount(): Int

    /**
     * Uri类型集合
     */
    abstract fun getInitialUris(): List<Uri>

    /**
     * Attaches the adapter and adds the initial URIs, passing getMaxCount as the limit. It then
     * sets the editable flag and calls notifyDataChanged; the safe cast skips both if the layout's
     * adapter getter does not return an ImageUploadAdapter.
     */
    fun initMultiLayout(isEditable: Boolean = true) {
        val multiLayout = getLayout()
        multiLayout.adapter = adapter
        adapter.addImages(getInitialUris(), getMaxCount())
        (multiLayout.adapter as? ImageUploadAdapter)
            ?.also { it.editable = isEditable }
            ?.notifyDataChanged()
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // Uses the default argument, so the list is editable unless a subclass overrides
        // onPrepare.
        initMultiLayout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 must equal the code passed to creator.forResult in openPicker; other codes, cancelled
        // picks and null data are ignored.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            data?.also {
                val uris = ResultHandler.parseUris(it)
                adapter.addImages(uris, getMaxCount())
            }
        }
    }

    /**
     * Routes the adapter's edit events back to the fragment; it reads the fragment's layout and
     * context only when an event fires.
     */
    class PickerAdapterListener(
            private val adapter: ImageUploadAdapter, private val fragment: ImagePickerFragment<*>
    ) :
            MultiEditListener {

        override fun onDeleteClick(position: Int) {
            adapter.removeImage(position)
        }

        override fun onItemClick(position: Int, view: View) {
            ImageBrowse.start(fragment.requireContext(), adapter.getUris(), position, view)
        }

        override fun onAddClick() {
            PermissionDialogHelper.INSTANCE.showCameraPermissionDialog(fragment.requireContext(),
                    {
                        // The limit is the layout's maxCount minus the items already held, e.g. 9
                        // minus 4 gives 5. This callback opens the picker with capture, the other
                        // without it.
                        fragment.openPicker(camera = true, selectionLimit = fragment.getLayout().maxCount - adapter.getItemCount())
                    },
                    {
                        fragment.openPicker(camera = false, selectionLimit = fragment.getLayout().maxCount - adapter.getItemCount())
                    })
        }

    }

    fun openPicker(camera: Boolean, selectionLimit: Int) {
        val creator = Matisse.from(this).choose(MimeType.ofImage())
        creator.theme(R.style.Matisse_Dracula)
        // The authority is the package name plus .fileprovider, and it must match a FileProvider
        // declared by the app for captured photos to be stored.
        creator.captureStrategy(CaptureStrategy(true, AppInitializer.application.packageName + ".fileprovider"))
        if (camera) {
            // Capture and countable are turned on only for the camera path.
            creator.capture(true)
            creator.countable(true)
        }
        creator.maxSelectable(selectionLimit)
        creator.gridExpectedSize(SizeUtils.dp2px(120f))
        creator.restrictOrientation(-1)
        creator.thumbnailScale(0.85f)
        creator.imageEngine(GlideImageLoader())
        // the selection comes back in onActivityResult with request code 10001
        creator.forResult(10001)
    }

    fun getUploadImages(): List<UploadImage> {
        return adapter.getItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Wires a fresh adapter's delete, item and add callbacks to this fragment; the adapter field
     * initializer calls it once.
     */
    fun createAdapter(): ImageUploadAdapter {
        val adapter = ImageUploadAdapter()
        adapter.editListener = PickerAdapterListener(adapter, this)
        return adapter
    }

}
