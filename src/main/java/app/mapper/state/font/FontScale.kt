package app.mapper.state.font

import lib.core.app.mapper.AppContext

/**
 * The text scale the app runs with (the font scale of its configuration), for sizes that follow
 * the text size.
 */
class FontScale private constructor() {

    fun getScale(): Float = AppContext.getContext().resources.configuration.fontScale

    companion object {
        @JvmStatic
        val instance: FontScale by lazy { FontScale() }
    }
}
