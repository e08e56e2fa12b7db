package com.cyvodex.minzongwei.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.cyvodex.framework.app.view.multiLayout.OnMultiLayoutListener
import j.i.a.b.config.glide.GlideImageLoader
import com.cyvodex.minzongwei.util.PermissionRequester
import com.cyvodex.minzongwei.view.PhotoAdapter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import net.cyvodex.ui.imagebrowse.ImageBrowse
import net.cyvodex.ui.multilayout.MultiLayout

/**
 * A bound form screen with a picture layout: the screen names the layout (getPictureLayout) and
 * the pictures it starts with (getSelectedPictures / getPictureList); this base puts a
 * PhotoAdapter holding them on the layout before the screen's initView body runs. While the
 * adapter is editable, its add cell opens the picture picker (after asking for the camera and
 * storage permissions) for the free places, a picked picture is added, the delete mark removes
 * one and tapping one shows it full screen.
 */
abstract class BasePictureActivity<T : ViewDataBinding> : BaseBindingActivity<T>() {

    companion object {
        const val REQUEST_PICK_PICTURES = 101
    }

    open fun getPictureLayout(): MultiLayout? = null

    open fun getSelectedPictures(): List<Uri> = getPictureList()

    open fun getPictureList(): List<Uri> = emptyList()

    open fun getToolbarMode(): Int = 0

    open fun isTitleBarEnabled(): Boolean = false

    open fun getDisplayMode(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val layout = getPictureLayout() ?: return
        val adapter = PhotoAdapter()
        adapter.setOnPhotoListener(object : OnMultiLayoutListener {
            override fun onAddClick() {
                PermissionRequester.request(this@BasePictureActivity, object : PermissionRequester.GrantedListener {
                    override fun onGranted() = pickPictures(layout.maxCount - adapter.getPhotoCount())
                }, object : PermissionRequester.DeniedListener {
                    override fun onDenied() {
                    }
                })
            }

            override fun onDeleteClick(position: Int) = adapter.removePhoto(position)

            override fun onClick(position: Int, view: View) =
                    ImageBrowse.start(this@BasePictureActivity, adapter.getPhotos(), position, view)
        })
        adapter.setPhotos(getSelectedPictures())
        layout.adapter = adapter
    }

    private fun pickPictures(count: Int) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(count)
                .imageEngine(GlideImageLoader())
                .forResult(REQUEST_PICK_PICTURES)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICK_PICTURES && resultCode == Activity.RESULT_OK && data != null) {
            (getPictureLayout()?.adapter as? PhotoAdapter)?.addPhotos(Matisse.obtainResult(data))
        }
    }
}
