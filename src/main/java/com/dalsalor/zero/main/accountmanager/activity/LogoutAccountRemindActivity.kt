/*
 * Shows the pre-deletion notice and puts an agreement checkbox in front of the deletion screen.
 * initData turns the notice title inside the agreement sentence into a tappable link to a web
 * page. initViewProperty wires cancel, next and the checkbox toggle, and goNext lets the user
 * continue only when the checkbox is selected. The agreement state lives solely in the checkbox
 * view's selected flag.
 */
package com.dalsalor.zero.main.accountmanager.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.ActivityLogoutAccountRemindBinding
import app.im.util.setOnClick
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.main.web.WebActivity

class LogoutAccountRemindActivity : BaseBindingActivity<ActivityLogoutAccountRemindBinding>() {
    override fun initData() {
        val protocolText = "已阅读并同意上述内容及《帐号注销须知》"
        val spannableString = SpannableString(protocolText)
        // The span range is found by searching for the bracketed title, so both strings must keep
        // it identical. It covers exactly that title at the end of the sentence.
        spannableString.setSpan(
            createLinkSpan(),
            protocolText.indexOf("《帐号注销须知》"),
            protocolText.indexOf("《帐号注销须知》") + "《帐号注销须知》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvProtocol.text = spannableString
        // Without a link movement method the span is drawn, but taps never reach onClick.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initViewProperty() {
        setForbidStartActivityAnimation(true)
        binding.tvCancel.setOnClick { finish() }
        binding.tvNext.setOnClick { goNext() }
        // Each tap flips the selected flag that goNext reads as the agreement.
        binding.ivCheck.setOnClick { binding.ivCheck.isSelected = !binding.ivCheck.isSelected }
    }

    fun createLinkSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.jump(
                    this@LogoutAccountRemindActivity,
                    "https://share.portal.example/protocol/accountCancel"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Overrides the default link style: drawn in the app text color and with no
                // underline.
                ds.color = ContextCompat.getColor(
                    this@LogoutAccountRemindActivity,
                    R.color.app_text
                )
                ds.isUnderlineText = false
            }
        }
    }

    fun goNext() {
        if (!binding.ivCheck.isSelected) {
            showToast("请选勾选同意上述内容及《帐号注销须知》")
            return
        }

        // The notice closes after starting the deletion screen, so pressing back from there skips
        // it.
        LogoutAccountActivity.jump(this)
        finish()
    }

    override fun createBinding(): ActivityLogoutAccountRemindBinding {
        return ActivityLogoutAccountRemindBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            // Same login gate as the deletion screen: callers that are not logged in never open
            // the notice.
            if (!LoginHelper.checkLogin(context)) return
            context.startActivity(Intent(context, LogoutAccountRemindActivity::class.java))
        }
    }
}
