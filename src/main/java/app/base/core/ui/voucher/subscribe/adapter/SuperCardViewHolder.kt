package app.base.core.ui.voucher.subscribe.adapter

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSubscribeSuperCardBinding
import app.im.util.getFormattedString
import app.util.NumberUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.card.SuperCardBean

/**
 * One option of the super savings card: name, price and the struck-through value; the chosen
 * option is shown selected.
 */
class SuperCardViewHolder(val binding: ItemSubscribeSuperCardBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SuperCardBean, selected: Boolean) {
        binding.root.isSelected = selected
        binding.tvCardName.text = data.cardName
        binding.tvCardPrice.text = NumberUtils.formatTwoDecimals(data.cardPrice)
        binding.tvCardValue.paint.flags = binding.tvCardValue.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvCardValue.text = getFormattedString(R.string.some_yuan, NumberUtils.formatTwoDecimals(data.cardValue))
    }
}
