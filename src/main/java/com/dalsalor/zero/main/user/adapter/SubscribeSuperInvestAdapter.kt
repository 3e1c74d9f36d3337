/*
 * Same single-selection list as the money card adapter, but for super cards. It auto-selects and
 * tracks the first card on the first bind, and on a tap it moves the selection and calls callback
 * before it rebinds all rows.
 */
package com.dalsalor.zero.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSubscribeSuperCardBinding
import app.im.util.setOnClick
import app.base.core.ui.voucher.subscribe.adapter.SuperCardViewHolder
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.zero.bean.card.SuperCardBean

class SubscribeSuperInvestAdapter(
    data: MutableList<SuperCardBean>,
    val callback: (maxCard: SuperCardBean) -> Unit
) : RecyclerView.Adapter<SuperCardViewHolder>() {
    var data: MutableList<SuperCardBean> = data
        private set
    /**
     * -1 means no selection; resetSelection restores it so the next bind picks data[0].
     */
    private var selectedCardId = -1

    /**
     * 查找选中的
     */
    fun findSelectedCard(): SuperCardBean? {
        return data.find { it.cardId == selectedCardId }
    }

    override fun onBindViewHolder(holder: SuperCardViewHolder, position: Int) {
        if (selectedCardId == -1) {
            selectedCardId = data[0].cardId
            Tracker.smcardAmountButtonClickCount(data[0].days)
        }
        holder.bind(data[position], selectedCardId == data[position].cardId)
        holder.binding.root.setOnClick {
            // Tapping the selected card again is ignored.
            if (selectedCardId == data[position].cardId) return@setOnClick
            selectedCardId = data[position].cardId
            // Here the callback runs before the rows are rebound, the reverse of the money card
            // adapter.
            callback.invoke(data[position])
            notifyDataSetChanged()
            Tracker.smcardAmountButtonClickCount(data[position].days)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuperCardViewHolder {
        val binding = ItemSubscribeSuperCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuperCardViewHolder(binding)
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
