/*
 * Reformats an EditText's contents as groups of 3, 4 and the remaining digits separated by spaces
 * while the user types, keeping the caret in place. beforeTextChanged records where the caret will
 * land and whether text was added. afterTextChanged then rewrites the text, maps that caret onto
 * the spaced text and sets the selection. isFormatting stops the watcher's own rewrite from
 * re-entering both callbacks.
 */
package app.common.util

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText

class PhoneNumberFormatter(private var editText: EditText) : TextWatcher {
    private var cursorPosition: Int = -1
    private var isFormatting: Boolean = false
    private var wasInserted: Boolean = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (isFormatting) return
        Log.v("phoneNum", "start= ${start}  count=${count}  after=$after")
        if (after > 0) {
            wasInserted = true
            // After an insert the caret sits just past the new text; after a deletion it sits at
            // the deletion start.
            cursorPosition = start + after
        } else {
            wasInserted = false
            cursorPosition = start
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting) return

        isFormatting = true
        val newText = formatPhoneNumber(if (s.isNullOrBlank()) "" else s.toString())

        // Map the caret from the raw text to the reformatted text by counting the non-space
        // characters before it.
        if (s != null) {
            // Counted on the raw text before clear() replaces it. Typing a fourth digit after 123
            // gives 4 digits, so the caret becomes 4 + 1 = 5, just after the 4.
            val digits = s.subSequence(0, cursorPosition.coerceIn(0, s.length)).count { it != ' ' }
            cursorPosition = digits + (if (digits > 3) 1 else 0) + (if (digits > 7) 1 else 0)
        }

        s?.clear()
        s?.append(newText)

        isFormatting = false

        //修正需要跳过空格的光标位置
        if (wasInserted) {
            // Typing the third digit leaves the caret at 3, but the formatter outputs 123 followed
            // by a space; moving to 4 skips past it, and 8 to 9 does the same for the second
            // space.
            if (cursorPosition == 3) cursorPosition = 4
            if (cursorPosition == 8) cursorPosition = 9
        }

        editText.setSelection(Math.min(cursorPosition, editText.length()))
    }

    private fun formatPhoneNumber(input: String): String {
        val plainPhoneNumber = input.replace(" ", "")  // 删除已有的空格

        val formattedNumber = when {
            // Exactly 7 or exactly 3 digits leave a trailing space, because the remaining
            // substring is empty.
            plainPhoneNumber.length >= 7 -> {
                plainPhoneNumber.substring(0, 3) + " " +
                        plainPhoneNumber.substring(3, 7) + " " +
                        plainPhoneNumber.substring(7)
            }

            plainPhoneNumber.length >= 3 -> {
                plainPhoneNumber.substring(0, 3) + " " +
                        plainPhoneNumber.substring(3)
            }

            else -> plainPhoneNumber
        }

        return formattedNumber
    }
}
