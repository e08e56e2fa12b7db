package com.cyvodex.minzongwei.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.binding.loadWithSize
import app.binding.observe
import app.common.UploadListener
import com.cyvodex.app.base.model.virtual.UploadImage
import com.cyvodex.framework.app.view.multiLayout.OnMultiLayoutListener
import com.cyvodex.minzongwei.R
import net.cyvodex.ui.multilayout.MultiBaseLayout
import ui.multiimage.EditableMultiAdapter
import ui.multiimage.MultiEditListener

/**
 * The photos of a picture layout (net.cyvodex.ui.multilayout.MultiLayout), each with its upload
 * progress. While editable, the layout shows an add cell and a delete mark on each photo.
 * bucketType is the upload bucket of its photos (1 inspections, 2 events).
 */
class PhotoAdapter(private val bucketType: Int = 1) : EditableMultiAdapter<UploadImage>(false) {

    override fun createContentView(layout: MultiBaseLayout, position: Int): View {
        val view = LayoutInflater.from(layout.context).inflate(R.layout.item_image_process, layout, false)
        loadWithSize(view.findViewById<ImageView>(R.id.image), getItem(position).uri)
        if (editable) {
            val progressBar = view.findViewById<ProgressBar>(R.id.progress)
            getItem(position).processAction.observe {
                if (it != -1) {
                    progressBar.post { progressBar.progress = it ?: 0 }
                }
            }
            getItem(position).processAction.get()?.let { progressBar.progress = it }
        }
        return view
    }

    override fun clearProcessActions() {
        getItems().forEach { it.processAction.clear() }
    }

    private var uploadListener: UploadListener? = null

    /**
     * Photos added with addPhotos go to the manager to be uploaded; a removed one is cancelled.
     */
    fun setUploadManager(manager: UploadListener) {
        uploadListener = manager
    }

    fun setOnPhotoListener(listener: OnMultiLayoutListener) {
        editListener = object : MultiEditListener {
            override fun onAddClick() = listener.onAddClick()

            override fun onDeleteClick(position: Int) = listener.onDeleteClick(position)

            override fun onItemClick(position: Int, view: View) = listener.onClick(position, view)
        }
    }

    @JvmName("setEditableMode")
    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataChanged()
    }

    fun setAddEnabled(enabled: Boolean) = setEditable(enabled)

    /**
     * Shows these photos instead of the current ones, as not yet uploaded.
     */
    fun setPhotos(photos: List<Uri>) {
        clearProcessActions()
        clear()
        addItems(photos.map { UploadImage(it, bucketType) })
    }

    /**
     * Adds newly picked photos and hands them to the upload manager.
     */
    fun addPhotos(photos: List<Uri>) {
        val images = photos.map { UploadImage(it, bucketType) }
        addItems(images)
        uploadListener?.onImagesUploaded(images)
    }

    fun getPhotos(): ArrayList<Uri> = ArrayList(getItems().map { it.uri })

    fun getPhotoCount(): Int = getItems().size

    fun removePhoto(position: Int) {
        removeItem(position)
        uploadListener?.onProgress(position)
    }

    fun refresh() = notifyDataChanged()
}
