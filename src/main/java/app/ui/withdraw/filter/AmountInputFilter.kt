/*
 * Checks the whole text an edit would produce. A rejected edit returns the replaced text, leaving
 * the field unchanged, and an accepted one returns source. A leading dot such as ".5", a leading
 * zero not followed by a dot such as "05", or more than two digits after the first dot are
 * refused, while "0" alone is allowed.
 */
package app.ui.withdraw.filter

import android.text.InputFilter
import android.text.Spanned

class AmountInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val destPrefix = dest.subSequence(0, dstart)
        val destSuffix = dest.subSequence(dend, dest.length)
        val newSource = destPrefix.toString() + source + destSuffix
        val sourceDest = dest.subSequence(dstart, dend)
        if (newSource.indexOf(".") == 0) {
            return sourceDest
        }
        if (newSource.startsWith("0") && !newSource.startsWith("0.") && "0" != newSource) {
            return sourceDest
        }
        val index = newSource.indexOf(".")
        var interval = 2
        //大于等于0,说明有.
        if (index >= 0) {
            // With the dot at index 1, "1.23" gives 5 <= 4 and passes, while "1.234" gives 5 <= 5
            // and is refused.
            if (index + interval + 2 <= newSource.length) {
                return sourceDest
            }
        }
        return source
    }

    companion object
}
