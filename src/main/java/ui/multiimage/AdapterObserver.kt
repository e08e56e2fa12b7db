package ui.multiimage

/**
 * Told by an ItemAdapter whenever its items change.
 */
interface AdapterObserver {
    fun onChanged()
}
