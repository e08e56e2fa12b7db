package net.cyvodex.ui.imagebrowse

/**
 * Told once whether an image of the browser loaded.
 */
interface ImageLoadListener {
    fun onLoadSuccess()

    fun onLoadFailed()
}
