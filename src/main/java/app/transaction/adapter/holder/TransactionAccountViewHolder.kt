package app.transaction.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionAccountBinding
import app.im.util.getFormattedString
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.transaction.GameUserBean

/**
 * One of my sub-accounts that can be put up for sale: its nickname and what was paid into it.
 */
class TransactionAccountViewHolder(val binding: ItemTransactionAccountBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: GameUserBean) {
        binding.tvNickname.text = bean.gameUserNickName
        binding.tvMoney.text = getFormattedString(R.string.actual_recharge, bean.money.toString())
    }
}
