/*
 * Lists money cards with a single selection kept as a cardId. The first bind with no selection
 * picks the first card and tracks it. A tap on another card moves the selection, rebinds every row
 * so only that one shows as selected, reports the card through callback and tracks it.
 */
package com.dalsalor.zero.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSubscribeNormalCardBinding
import app.im.util.setOnClick
import app.base.core.ui.voucher.subscribe.adapter.MoneyCardViewHolder
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.zero.bean.card.MoneyCardBean

class SubscribeInvestAdapter(
    data: MutableList<MoneyCardBean>,
    val callback: (selectCard: MoneyCardBean) -> Unit
) : RecyclerView.Adapter<MoneyCardViewHolder>() {
    var data: MutableList<MoneyCardBean> = data
        private set
    /**
     * -1 means no selection; after resetSelection the next bind picks data[0] again.
     */
    private var selectedCardId = -1

    /**
     * 查找选中的
     */
    fun findSelectedCard(): MoneyCardBean? {
        return data.find { it.cardId == selectedCardId }
    }

    override fun onBindViewHolder(holder: MoneyCardViewHolder, position: Int) {
        if (selectedCardId == -1) {
            selectedCardId = data[0].cardId
            Tracker.smcardAmountButtonClickCount(data[0].days)
        }
        holder.bind(data[position], selectedCardId == data[position].cardId)
        holder.binding.root.setOnClick {
            // A tap on the card that is already selected does nothing, so there is no callback or
            // tracking call.
            if (selectedCardId == data[position].cardId) return@setOnClick
            selectedCardId = data[position].cardId
            // Rebinds every row so the previously selected row also redraws without its highlight.
            notifyDataSetChanged()
            callback.invoke(data[position])
            Tracker.smcardAmountButtonClickCount(data[position].days)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyCardViewHolder {
        val binding = ItemSubscribeNormalCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoneyCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * 重置选中状态
     */
    fun resetSelection() {
        this.selectedCardId = -1
    }
}
