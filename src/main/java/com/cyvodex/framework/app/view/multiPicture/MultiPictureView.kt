/*
 * Shows a list of picture URIs as image cells, rebuilding every child from that list whenever it
 * or the add callback changes. The list methods change the backing list and then call refresh.
 * refresh drops all children and adds one centre-cropped cell per picture, up to maxCount, each
 * drawn by the loader shared through the companion. It then adds the add cell when one fits.
 * Setting the loader does not redraw cells already built.
 */
package com.cyvodex.framework.app.view.multiPicture

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.cyvodex.minzongwei.R
import net.cyvodex.ui.multilayout.MultiBaseLayout

/**
 * A grid of pictures (up to maxCount, span a row). While an add callback is set and there is room,
 * the last cell is an add button that calls it; tapping a picture calls the item callback with its
 * index and all the pictures.
 */
class MultiPictureView(context: Context, attrs: AttributeSet) : MultiBaseLayout(context, attrs) {

    companion object {
        /**
         * Shared by every instance; while it is null, cells are built without an image.
         */
        private var pictureLoader: PictureLoader? = null

        /**
         * The loader that draws the pictures of every MultiPictureView.
         */
        fun setImageLoader(loader: PictureLoader) {
            pictureLoader = loader
        }

        fun setLoadImage(loader: ImageLoader) {
            setImageLoader(object : PictureLoader {
                override fun load(image: ImageView, uri: Uri) = loader.display(image, uri)
            })
        }
    }

    interface ItemClickCallback {
        /**
         * Defaults to callback, so implementers may override either name; if they override
         * neither, a tap does nothing.
         */
        fun onItemClick(view: View, index: Int, all: ArrayList<Uri>) = callback(view, index, all)

        fun callback(view: View, index: Int, all: ArrayList<Uri>) {
        }
    }

    interface ItemClickListener : ItemClickCallback

    interface AddClickCallback {
        fun onAddClick(view: View)
    }

    interface AddClickListener : AddClickCallback

    private val pictures = ArrayList<Uri>()

    /**
     * Renamed on the JVM because the default setter would clash with setItemClickCallback below.
     * Cells read this property at tap time, so a new value needs no refresh.
     */
    @set:JvmName("assignItemClickCallback")
    var itemClickCallback: ItemClickCallback? = null

    @set:JvmName("assignAddClickCallback")
    var addClickCallback: AddClickCallback? = null
        set(value) {
            field = value
            refresh()
        }

    val count: Int
        get() = pictures.size

    fun setItemClickCallback(listener: ItemClickCallback) {
        itemClickCallback = listener
    }

    fun setAddClickCallback(listener: AddClickCallback) {
        addClickCallback = listener
    }

    fun getList(): ArrayList<Uri> = ArrayList(pictures)

    fun setList(list: List<Uri>) {
        pictures.clear()
        pictures.addAll(list)
        refresh()
    }

    fun addItem(uri: Uri) = addItems(listOf(uri))

    fun addItems(list: List<Uri>) {
        pictures.addAll(list)
        refresh()
    }

    fun removeItem(index: Int) {
        pictures.removeAt(index)
        refresh()
    }

    private fun refresh() {
        removeAllViews()
        // Only the first maxCount pictures get cells, though addItems does not cap the list. For
        // example, with maxCount 9, ten pictures give nine cells and no add cell, while three
        // pictures give three cells plus the add cell.
        pictures.take(maxCount).forEachIndexed { index, uri ->
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            pictureLoader?.load(image, uri)
            image.setOnClickListener { itemClickCallback?.onItemClick(it, index, ArrayList(pictures)) }
            addView(image)
        }
        val onAdd = addClickCallback
        if (onAdd != null && pictures.size < maxCount) {
            val add = ImageView(context)
            add.setImageResource(R.drawable.ic_pick_up_photo)
            add.setOnClickListener { onAdd.onAddClick(it) }
            addView(add)
        }
    }
}
