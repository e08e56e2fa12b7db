package com.cyvodex.minzongwei.extension

/**
 * Whether a screen is busy swapping its content (set around fragment back-stack pops).
 */
object LoadingHelper {

    var isLoading: Boolean = false
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun localLoading(loading: Boolean) = setLoading(loading)
}
