/*
 * Bottom-anchored sheet that lists money cards horizontally. The adapter reports taps to
 * onSelectNormalCard, which puts the card's price on the buy button. Buying reads the adapter's
 * selected card and hands its days, its price formatted to two decimals, its id and the NORMAL
 * type to buyCallback. The list button passes NORMAL's type and the selected card's type to
 * forbidGameCallback.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogNormalCardBinding
import app.core.common.ui.user.decoration.ItemDividerDecoration
import app.core.common.ui.user.decoration.ItemSpacingDecoration
import app.util.NumberUtils
import app.im.util.setOnClick as click
import app.im.util.getFormattedString
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseFullScreenDialog
import com.dalsalor.zero.bean.card.MoneyCardBean
import com.dalsalor.zero.enums.InvestCardType
import com.dalsalor.zero.main.user.adapter.SubscribeInvestAdapter

class SubscribeNormalCardDialog(
    context: Context,
    private val data: ArrayList<MoneyCardBean>,
    private val forbidGameCallback: (type: Int, cardType: Int) -> Unit,
    private val buyCallback: (duration: Int, payAmount: String, cardId: Int, cardType: InvestCardType) -> Unit
) : BaseFullScreenDialog<DialogNormalCardBinding>(context) {

    /**
     * Built on the same list the dialog holds, so data[0] below is the adapter's first item.
     */
    private val adapter = SubscribeInvestAdapter(data, ::onSelectNormalCard)

    override fun createBinding(): DialogNormalCardBinding = DialogNormalCardBinding.inflate(layoutInflater)

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    fun initView() {
        // Setup runs in a posted task, so the list and the initial price text appear only after
        // onCreate has returned.
        binding.recyclerView.post {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(this@SubscribeNormalCardDialog.context, RecyclerView.HORIZONTAL, false)
                adapter = this@SubscribeNormalCardDialog.adapter
                addItemDecoration(ItemSpacingDecoration())
                addItemDecoration(ItemDividerDecoration())
            }

            // Shows the first card's price on the button; this call by itself does not change the
            // adapter's selection.
            if (data.isNotEmpty()) {
                onSelectNormalCard(data[0])
            }
        }
        binding.tvBuy.click {
            // Nothing happens when no card is selected.
            adapter.findSelectedCard()?.let { selectedNormalCard ->
                buyCallback.invoke(
                    selectedNormalCard.days,
                    NumberUtils.formatTwoDecimals(selectedNormalCard.cardPrice),
                    selectedNormalCard.cardId,
                    InvestCardType.NORMAL
                )
            }
        }
        binding.tvList.click {
            val normalCard = adapter.findSelectedCard()
            // With no selection the card type falls back to 0.
            forbidGameCallback(InvestCardType.NORMAL.type, normalCard?.cardType ?: 0)
        }
    }

    private fun onSelectNormalCard(bean: MoneyCardBean) {
        binding.tvBuy.text = getFormattedString(R.string.pay_now_amount, NumberUtils.formatTwoDecimals(bean.cardPrice))
    }
}
