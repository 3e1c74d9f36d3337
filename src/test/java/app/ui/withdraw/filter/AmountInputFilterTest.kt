/*
 * Types keys one at a time into a real EditText carrying the filter, so each key is appended at
 * the end as a keystroke would be; the asserts show that a third decimal, a second leading zero
 * and a leading dot are all dropped.
 */
package app.ui.withdraw.filter

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AmountInputFilterTest {

    private fun typed(vararg keys: String): String {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(AmountInputFilter())
        keys.forEach { field.text.insert(field.text.length, it) }
        return field.text.toString()
    }

    @Test
    fun amountKeepsAtMostTwoDecimalsAndNoLeadingZeroOrDot() {
        // The sixth key, 5, would be a third decimal, so the text stays at 12.34.
        assertEquals("12.34", typed("1", "2", ".", "3", "4", "5"))
        assertEquals("0.5", typed("0", "0", ".", "5"))
        assertEquals("3", typed(".", "3"))
    }
}
