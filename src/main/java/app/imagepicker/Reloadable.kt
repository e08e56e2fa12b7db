package app.imagepicker

/**
 * A view model that can load its data again from the start.
 */
interface Reloadable {

    /**
     * Loads the data; reload shows the loading state first, then calls it.
     */
    fun loadData()

    fun reload()

    @Deprecated("弃用")
    fun reloadDeprecated()
}
