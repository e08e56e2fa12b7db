/*
 * Holds a piece of display text together with a drawable resource id. Both fields are public and
 * can be reassigned, and the getters return them as they are currently stored.
 */
package app.binding2;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;

public final class TextIconItem {
    @NotNull
    public CharSequence text;
    @DrawableRes
    public int iconRes;


    public TextIconItem(@NotNull CharSequence text, @DrawableRes int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @NotNull
    public final CharSequence getText() {
        return this.text;
    }
}
