package app.core.base.state.delegate

import android.content.Context
import android.content.res.Configuration

/**
 * Wraps an activity's base context so its text scale stays fixed whatever the system font size.
 */
class ContextDelegate {

    /**
     * Font scale given to the wrapped context; 1 keeps text at its designed size. Read when the
     * context is wrapped.
     */
    var alpha: Float = 1f

    fun wrap(base: Context): Context {
        val configuration = base.resources.configuration
        // An unchanged scale keeps the base context itself.
        if (configuration.fontScale == alpha) {
            return base
        }
        val override = Configuration(configuration)
        override.fontScale = alpha
        return base.createConfigurationContext(override)
    }
}
