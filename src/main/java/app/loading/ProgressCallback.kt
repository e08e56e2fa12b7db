package app.loading

/**
 * Told by ProgressDialog once it has closed; the tag is the dialog's fragment tag.
 */
interface ProgressCallback {
    fun onProgressDone(tag: String?)
}
