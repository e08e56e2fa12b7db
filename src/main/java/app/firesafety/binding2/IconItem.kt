/*
 * Holds a label, a drawable resource id and a visibility flag.
 */
package app.firesafety.binding2

import androidx.annotation.DrawableRes

class IconItem(val text: CharSequence, @DrawableRes val iconRes: Int, val visible: Boolean = true)
