/*
 * Shows a bottom-anchored full-screen dialog for choosing a zero investment card from a two-column
 * grid and buying it. Selection lives in each bean's isChecked flag: updateZeroCardType sets it on
 * the chosen card, clears it on the others and refreshes the buy text, and the adapter's callback
 * routes taps there too. onCreate selects the first card. The buy and list buttons then look up
 * the first checked bean and pass it to the caller's callbacks tagged as InvestCardType.ZERO.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import app.databinding.DialogBuyZeroCardBinding
import app.voucher.adapter.ZeroCardAdapter
import app.lib.core.ui.voucher.decoration.CardItemDecoration
import app.lib.core.ui.voucher.decoration.ZeroCardDecoration
import app.util.NumberUtils
import app.im.util.getFormattedString
import app.im.util.gridLayoutManager
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseFullScreenDialog
import com.dalsalor.zero.bean.card.ZeroCardBean
import com.dalsalor.zero.enums.InvestCardType

/**
 * 投资卡订阅
 */
class SubscribeZeroCardDialog(
    mContext: Context,
    private val zeroCardDecoration: ZeroCardDecoration,
    private val zeroCardData: List<ZeroCardBean>,
    private val forbidGameCallback: (Int, Int) -> Unit,
    private val buyCallback: (Int, String, Int, InvestCardType) -> Unit
) : BaseFullScreenDialog<DialogBuyZeroCardBinding>(mContext) {

    private val adapter = ZeroCardAdapter(zeroCardData) {
        updateZeroCardType(it)
    }

    override fun createBinding(): DialogBuyZeroCardBinding {
        return DialogBuyZeroCardBinding.inflate(LayoutInflater.from(context))
    }

    private fun updateZeroCardType(bean: ZeroCardBean) {
        // Only rows whose flag changes are redrawn, plus the chosen row, which is always notified;
        // e.g. moving from card 0 to card 2 notifies rows 2 and 0 and leaves the rest untouched.
        for ((index, value) in zeroCardData.withIndex()) {
            when {
                value == bean -> {
                    value.isChecked = true
                    adapter.notifyItemChanged(index)
                }
                value.isChecked -> {
                    value.isChecked = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
        // The formatted string is parsed as HTML, so any markup in the resource, price or
        // cardTypeName is rendered as styling on the button.
        binding.tvBuy.text = Html.fromHtml(
            getFormattedString(
                R.string.open_zero_invest_card_amount,
                NumberUtils.formatTwoDecimals(bean.cardPrice),
                bean.cardTypeName
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager(2)
            adapter = this@SubscribeZeroCardDialog.adapter
            addItemDecoration(CardItemDecoration())
            addItemDecoration(zeroCardDecoration)
            // Without an item animator the notifyItemChanged calls above redraw rows without the
            // default change animation.
            itemAnimator = null
        }
        if (zeroCardData.isNotEmpty()) {
            updateZeroCardType(zeroCardData[0])
        }
        binding.tvBuy.setOnClick {
            // Buying does nothing when no card is checked.
            val zc = zeroCardData.firstOrNull { it.isChecked } ?: return@setOnClick
            buyCallback(
                zc.days,
                NumberUtils.formatTwoDecimals(zc.cardPrice),
                zc.cardId,
                InvestCardType.ZERO
            )
        }
        binding.tvList.setOnClick {
            val selectedCard = zeroCardData.firstOrNull { it.isChecked }
            // With no checked card the list callback still runs, with 0 as the card type.
            forbidGameCallback(InvestCardType.ZERO.type, selectedCard?.cardType ?: 0)
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

}
