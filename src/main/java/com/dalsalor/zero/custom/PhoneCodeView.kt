package com.dalsalor.zero.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input of an SMS verification code: reports the code once all its digits are typed, and reports
 * when the input is cleared.
 */
class PhoneCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnInputListener {
        fun onClear()
        fun onInput(code: String)
    }

    private var onInputListener: OnInputListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                if (code.isEmpty()) {
                    onInputListener?.onClear()
                } else if (code.length == CODE_LENGTH) {
                    onInputListener?.onInput(code)
                }
            }
        })
    }

    fun setOnInputListener(listener: OnInputListener?) {
        onInputListener = listener
    }

    /**
     * A new code was sent: the old input is cleared and the view waits for the new one.
     */
    fun startCountdown() {
        setText("")
        requestFocus()
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
