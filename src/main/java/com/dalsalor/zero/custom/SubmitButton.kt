package com.dalsalor.zero.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView

/**
 * A submit button that is enabled only while every input it listens to holds some text. An input
 * that is hidden (itself or a parent gone) is not asked for.
 */
class SubmitButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val editTexts = ArrayList<EditText>()

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            updateEnabled()
        }
    }

    /**
     * Listens to the given inputs; the button is enabled at once if all of them already hold text.
     */
    fun addListenerEditTextView(vararg views: EditText) {
        for (view in views) {
            editTexts.add(view)
            view.addTextChangedListener(watcher)
        }
        updateEnabled()
    }

    private fun updateEnabled() {
        isEnabled = editTexts.all { isGone(it) || it.text.toString().trim().isNotEmpty() }
    }

    private fun isGone(view: View): Boolean {
        var current: View? = view
        while (current != null) {
            if (current.visibility == View.GONE) {
                return true
            }
            current = current.parent as? View
        }
        return false
    }
}
