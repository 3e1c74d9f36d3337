/*
 * Shows a bottom-anchored full-screen dialog that lists super cards in a two-column grid and lets
 * the user buy one or open a related list. The adapter passes each chosen card to
 * onSelectNormalCard, which rewrites the buy button text with that card's price. The buy and list
 * buttons read the current choice back from adapter.findSelectedCard, so the adapter owns the
 * selection state. Both buttons hand that choice to the caller's callbacks tagged as
 * InvestCardType.SUPER.
 */
package com.dalsalor.zero.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogSuperCardBinding
import app.lib.core.ui.voucher.decoration.CardItemDecoration
import app.lib.core.ui.voucher.decoration.SuperCardDecoration
import app.util.NumberUtils
import app.im.util.getFormattedString
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseFullScreenDialog
import com.dalsalor.zero.bean.card.SuperCardBean
import com.dalsalor.zero.enums.InvestCardType
import com.dalsalor.zero.main.user.adapter.SubscribeSuperInvestAdapter

class SubscribeSuperCardDialog(
    context: Context,
    private val decoration: SuperCardDecoration,
    private val data: ArrayList<SuperCardBean>,
    private val forbidGameCallback: (Int, Int) -> Unit,
    private val buyCallback: (Int, String, Int, InvestCardType) -> Unit
) : BaseFullScreenDialog<DialogSuperCardBinding>(context){

    /**
     * The adapter gets the same list the dialog holds, and each card it passes to its callback
     * becomes the price shown on the buy button.
     */
    private var adapter: SubscribeSuperInvestAdapter = SubscribeSuperInvestAdapter(data) {
        onSelectNormalCard(it)
    }

    private fun onSelectNormalCard(bean: SuperCardBean) {
        binding.tvBuy.text = getFormattedString(
            R.string.pay_now_amount,
            NumberUtils.formatTwoDecimals(bean.cardPrice)
        )
    }

    override fun createBinding(): DialogSuperCardBinding = DialogSuperCardBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Grid setup is posted to the RecyclerView's message queue, so it and the first price
        // label run after onCreate returns rather than inside it, while the click listeners below
        // are set at once.
        binding.recyclerView.post {
            val manager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Every position takes one of the two spans, giving two cards per row.
                    return 1
                }
            }
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(CardItemDecoration())
            binding.recyclerView.addItemDecoration(decoration)
            // With an empty list no price is written to the buy button.
            if (data.isNotEmpty()) {
                onSelectNormalCard(data[0])
            }
        }
        binding.tvBuy.setOnClick {
            // Buying does nothing when the adapter reports no selected card.
            val bean = adapter.findSelectedCard() ?: return@setOnClick
            buyCallback(
                bean.days,
                NumberUtils.formatTwoDecimals(bean.cardPrice),
                bean.cardId,
                InvestCardType.SUPER
            )
        }
        binding.tvList.setOnClick {
            val selectedCard = adapter.findSelectedCard()
            // With no selected card the list callback still runs, with 0 as the card type.
            forbidGameCallback(InvestCardType.SUPER.type, selectedCard?.cardType ?: 0)
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

}
