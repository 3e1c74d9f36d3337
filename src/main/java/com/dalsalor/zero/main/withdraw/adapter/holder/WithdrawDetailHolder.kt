/*
 * Renders one balance-change record into a list row and opens its detail screen on tap. The click
 * listener is registered once in init and reads the record field, which bindData overwrites on
 * every bind, so a recycled row always opens the record it currently shows.
 */
package com.dalsalor.zero.main.withdraw.adapter.holder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawRecordBean
import com.dalsalor.zero.main.withdraw.activity.BalanceDetailActivity
import app.databinding.ItemWithdrawDetailBinding2
import app.im.util.setOnClick
import app.util.NumberUtils
import app.util.TimeUtils

class WithdrawDetailHolder(val binding: ItemWithdrawDetailBinding2) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first bindData call; a tap before that is ignored by the early return.
     */
    private var record: ProfitWithdrawRecordBean? = null

    init {
        binding.root.setOnClick {
            val bean = record ?: return@setOnClick
            BalanceDetailActivity.jump(itemView.context, bean)
        }
    }

    fun bindData(data: ProfitWithdrawRecordBean) {
        record = data
        binding.apply {
            itemType.text = data.typeName

            // Zero counts as a gain: it gets the plus sign and the green color.
            if (data.money >= 0.0) {
                tvBalanceChange.text = "+" + NumberUtils.formatTwoDecimals(data.money)
                tvBalanceChange.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_45bc0e))
            }
            else {
                tvBalanceChange.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_F35544))
                tvBalanceChange.text = NumberUtils.formatTwoDecimals(data.money)
            }

            tvBalance.text = itemView.context.getString(R.string.balance_number, NumberUtils.formatTwoDecimals(data.balance))
            tvTransactionDate.text = TimeUtils.formatDateTime(data.createTime)
        }
    }
}
