/*
 * Shared click listener that does nothing, so clicks are swallowed.
 */
package com.cyvodex.module.firesafety.place.detail

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
