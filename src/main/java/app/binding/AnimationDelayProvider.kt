/*
 * Returns the animationTime integer resource plus 50, read on every call.
 */
package app.binding

import app.startup.AppInitializer
import com.cyvodex.app.base.R

internal object AnimationDelayProvider : () -> Int {
    override fun invoke(): Int {
        return AppInitializer.AppContext.getApplication().resources.getInteger(R.integer.animationTime) + 50
    }
}
