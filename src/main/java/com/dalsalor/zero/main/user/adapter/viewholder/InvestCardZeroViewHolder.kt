/*
 * Binds one selectable card offer. The checked flag drives both the root's selected state and the
 * tick icon. The price and the crossed-out face value are set in code, and a tap hands the card to
 * the owner's callback.
 */
package com.dalsalor.zero.main.user.adapter.viewholder

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInvestCardZeroBinding
import app.im.util.getFormattedString
import app.im.util.setOnClick
import app.util.NumberUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.card.ZeroCardBean

class InvestCardZeroViewHolder(val binding: ItemInvestCardZeroBinding, private val onItemClick:((ZeroCardBean)->Unit)) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ZeroCardBean) {
        binding.model = data
        binding.clRoot.isSelected = data.isChecked
        binding.ivCardSelected.visibility = if (data.isChecked) View.VISIBLE else View.GONE
        binding.tvPrice.text = NumberUtils.formatTwoDecimals(data.cardPrice)
        // OR-ing the flags adds strike-through while keeping the paint's other flags, so binding
        // the row again leaves the flags unchanged.
        binding.tvValue.paint.flags = binding.tvValue.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvValue.text = getFormattedString(R.string.some_yuan,data.cardValue.toString())
        data.everydayPtbNum.toString()
        binding.clRoot.setOnClick {
            onItemClick(data)
        }
    }
}
