/*
 * Collects a six-character payment password in a full-window dialog and passes it to callback.
 * Completion is checked after every text change and on the keyboard Done action, so the callback
 * fires as soon as the sixth character is entered. Submitting does not dismiss the dialog; only
 * the cancel button does that here. The hint is always shown, while the amount line appears only
 * when total is not empty. Focus and the soft keyboard are requested 50 ms after creation.
 */
package com.dalsalor.zero.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.dalsalor.huli.R
import app.databinding.DialogInputPayPasswordBinding
import app.im.util.setOnClick
import app.util.KeyboardUtils
import app.util.StringUtils

class InputPayPasswordDialog(
    context: Context,
    private val hint: String,
    private val total: String = "",//金额
    private val callback: (password: String) -> Unit
) : Dialog(context, R.style.customDialog_1) {

    /**
     * Inflated at construction, so the binding is non-null and ready when onCreate sets it as the
     * content view.
     */
    private val binding = DialogInputPayPasswordBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        matchWindowSize()
        initTextWatcher()
        initClickListeners()
        showAmounts()
        requestFocusDelayed()
    }

    /**
     * 设置对话框窗口大小与屏幕一致
     */
    private fun matchWindowSize() {
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }

    /**
     * 设置输入框文本变化监听器
     */
    private fun initTextWatcher() {
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                submitIfComplete()
            }
        })
    }

    /**
     * 初始化各按钮点击监听
     */
    private fun initClickListeners() {
        // 取消按钮点击关闭弹窗
        binding.tvCancel.setOnClick {
            dismiss()
        }

        // 输入框回车触发密码提交
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitIfComplete()
            }
            // Returning true consumes every editor action, not only Done, so no other action
            // reaches default handling.
            true
        }
    }

    /**
     * 显示提示文案及金额（如果不为空）
     */
    private fun showAmounts() {
        binding.tvHint.text = hint
        if (StringUtils.isNotEmpty(total)) {
            binding.tvTotal.text = total
            binding.tvTotal.visibility = View.VISIBLE
            // The bottom padding on the hint is added only together with the visible amount line,
            // spacing the two apart.
            binding.tvHint.setPadding(0, 0, 0, context.resources.getDimensionPixelOffset(R.dimen.dp_25))
        }
    }

    /**
     * 延迟请求输入框焦点并打开键盘
     */
    fun requestFocusDelayed() {
        // Posting through the root view runs focusInput on the UI thread 50 ms later, after
        // onCreate has returned. The method is public, so it can be called again later.
        binding.root.postDelayed({ focusInput() }, 50)
    }

    /**
     * 密码提交逻辑
     * - 输入长度为6时，隐藏键盘并回调密码
     */
    private fun submitIfComplete() {
        // Stops when the field has no Editable.
        binding.etInput.text ?: return
        val password = binding.etInput.text.toString()
        // Requires exactly six characters: "12345" does nothing, while "123456" hides the keyboard
        // and submits. Pressing Done with six characters already typed submits the same password
        // again, and deleting then retyping the last character also submits again.
        if (StringUtils.isNotEmpty(password) && password.length == 6) {
            KeyboardUtils.hideKeyboard(binding.etInput)
            callback.invoke(password)
        }
    }

    /**
     * 请求焦点并弹出键盘
     */
    private fun focusInput() {
        // Setting both focusable flags first lets requestFocus take effect even if the layout had
        // turned focus off, and the keyboard is shown only after focus is requested.
        binding.etInput.isFocusable = true
        binding.etInput.isFocusableInTouchMode = true
        binding.etInput.requestFocus()
        KeyboardUtils.showKeyboard(binding.etInput)
    }
}
