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
import j.b.a.b.g
import net.cyvodex.ui.imagebrowse.ImageBrowse
import net.cyvodex.ui.multilayout.MultiLayout

/**
 * 提供多图选择相关的能力
 */
abstract class ImagePickerFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {

    /**
     * Built in the property initializer, so createAdapter runs while this fragment is still being
     * constructed, before subclass properties exist; it only keeps a reference to this.
     */
    val adapter: ImageUploadAdapter = createAdapter()

    private val imageUploader: ImageUploader by lazy { ImageUploader() }

    abstract val layout: MultiLayout
    abstract val maxCount: Int

    /**
     * Uri类型集合
     */
    abstract val initialUris: List<Uri>

    fun initMultiLayout(isEditable: Boolean = true) {
        val multiLayout = layout
        multiLayout.adapter = adapter
        adapter.addImages(initialUris, maxCount)
        (multiLayout.adapter as? ImageUploadAdapter)
            ?.also { it.editable = isEditable }
            ?.notifyDataChanged()
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        initMultiLayout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 must equal the code passed to creator.d in openPicker; other codes, cancelled
        // picks and null data are ignored.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            data?.also {
                val uris = ResultHandler.parseUris(it)
                // New picks get the same maxCount limit as initialUris.
                adapter.addImages(uris, maxCount = maxCount)
            }
        }
    }

    class PickerAdapterListener(
            private val adapter: ImageUploadAdapter, private val fragment: ImagePickerFragment<*>
    ) :
            MultiEditListener {

        override fun onRemove(position: Int) {
            adapter.removeImage(position)
        }

        override fun onPreview(position: Int, view: View) {
            ImageBrowse.show(fragment.requireContext(), adapter.uris, position, view)
        }

        /**
         * If camera permission is granted, the picker opens with the camera options; if it is
         * denied, the picker still opens, without them.
         */
        override fun onAddClick() {
            PermissionDialogHelper.showCameraPermissionDialog(context = fragment.requireContext(),
                    ensureCameraPermissionGranted = {
                        fragment.openPicker(camera = true, selectionLimit = fragment.layout.maxCount - adapter.itemCount)
                    },
                    permissionsDenied = {
                        fragment.openPicker(camera = false, selectionLimit = fragment.layout.maxCount - adapter.itemCount)
                    })
        }

    }

    fun openPicker(camera: Boolean, selectionLimit: Int) {
        val creator = j.n.a.a.d(this).a(j.n.a.b.g())
        creator.i(R.style.Matisse_Dracula)
        // The authority is the application package name plus ".fileprovider", e.g.
        // "app.x.fileprovider".
        creator.b(j.n.a.f.a.b(true, AppInitializer.application().packageName + ".fileprovider"))
        if (camera) {
            // Set only when camera permission was granted.
            creator.a(true)
            creator.c(true)
        }
        creator.g(selectionLimit)
        creator.e(g.c(120f))
        creator.h(-1)
        creator.j(0.85f)
        creator.f(GlideImageLoader())
        // the selection comes back in onActivityResult with request code 10001
        creator.d(10001)
    }

    fun getUploadImages(): List<UploadImage> {
        return adapter.uploadImages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun createAdapter(): ImageUploadAdapter {
        val adapter = ImageUploadAdapter()
        adapter.listener = PickerAdapterListener(adapter, this)
        return adapter
    }

}
