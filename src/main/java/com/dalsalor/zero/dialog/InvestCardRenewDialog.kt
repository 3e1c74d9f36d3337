/*
 * Reminds the user to renew a monthly card, showing an HTML-formatted message that contains the
 * expiry date, with the wording chosen by card type. Confirm records a tracking click, runs
 * renewCallback and then dismisses. Cancel only dismisses.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseDialog
import com.dalsalor.zero.enums.InvestCardType
import app.databinding.DialogInvestCardRenewBinding2
import app.im.util.getFormattedString
import app.im.util.setOnClick

/**
 * 月卡续费弹框
 * @param context Context
 * @param type 卡类型[InvestCardType]
 * @param time String 月卡到期日期
 * @param renewCallback Function0<Unit> 点击续费回调
 */
class InvestCardRenewDialog(
    context: Context,
    private val type: InvestCardType,
    private val time: String,
    private val renewCallback: () -> Unit
) : BaseDialog<DialogInvestCardRenewBinding2>(context) {

    override fun createBinding(): DialogInvestCardRenewBinding2 {
        return DialogInvestCardRenewBinding2.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only InvestCardType.ZERO uses the zero-card text; every other type gets the invest-card
        // string. The time is inserted into the string before Html.fromHtml parses its markup.
        val content = if (type == InvestCardType.ZERO) {
            Html.fromHtml(getFormattedString(R.string.renewal_zero_card_reminder, time))
        } else {
            Html.fromHtml(getFormattedString(R.string.renewal_invest_card_reminder, time))
        }
        binding.tvReminder.text = content
        // 取消 关闭弹框
        binding.tvCancel.setOnClick {
            dismiss()
        }
        // 确定 执行续费操作
        binding.tvConfirm.setOnClick {
            Tracker.smcardOpeningConfirmButtonClickCount()
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            renewCallback.invoke()
            dismiss()
        }
    }
}
