/*
 * Binds one purchase-request row. It sets the data-binding variable, attaches click handlers that
 * forward to TransactionBuyClickListener, colors the title and price, writes a status label, and
 * updates CountDownHelper's countdown for the request's accountBuyId. That countdown is paused on
 * every bind and resumed only when isWaitPay() is true.
 */
package com.dalsalor.zero.main.transaction.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionBuyBinding
import app.im.util.getColorRes
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.invokeWithAdapterPosition as withAdapterPosition
import app.im.util.setOnClick
import app.transaction.listener.TransactionBuyClickListener
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.transaction.TransactionBuyBean
import com.dalsalor.zero.main.transaction.helper.CountDownHelper

/**
 * 求购ViewHolder
 * @param itemClick 点击
 */
class TransactionBuyViewHolder(
    private val binding: ItemTransactionBuyBinding,
    private val itemClick: TransactionBuyClickListener
) : RecyclerView.ViewHolder(binding.root){
    /**
     * 绑定数据
     */
    fun bind(buyBean: TransactionBuyBean){
        binding.buyBean = buyBean
        // Listeners are set again on each bind. The handlers that need an index resolve it at
        // click time, so a holder reused for another row does not report a stale position.
        initListener()
        val color = getColorRes(R.color.color_3b3b3b)
        binding.transitionLayout.tvTitle.setTextColor(color)
        binding.transitionLayout.tvPrice.setTextColor(color)
        showBuyStatus(buyBean)
        // Pausing first and then resuming only in the waiting case means a request that is no
        // longer waiting stays paused after a rebind.
        CountDownHelper.pause(buyBean.accountBuyId)
        if (buyBean.isWaitPay()){
            CountDownHelper.resume(buyBean.accountBuyId)
        }
    }

    /**
     * 格式化求购待付款的时间
     */
    fun formatWaitTime(time: Long): String {
        // time is split into minutes and seconds. For time 125, tempMin is 2, min is "2分" and sec
        // is 5, so the inserted text is "2分5" followed by the seconds unit. For 45, min is empty.
        // For a negative time there is no minute part and rem gives negative seconds.
        val unitMinute = 60//分钟
        val tempMin = time / unitMinute
        val min = if (tempMin > 0) "${tempMin}分" else ""
        val sec = time.rem(unitMinute)
        return getFormattedString(R.string.transaction_pending, min + sec + getStringRes(R.string.unit_second))
    }

    /**
     * 初始化点击事件
     */
    fun initListener(){
        binding.transitionLayout.clTransaction.setOnClick {
            withAdapterPosition {
                itemClick.openDetail(it)
            }
        }
        binding.tvShowSecondPassword.setOnClick {
            withAdapterPosition {
                itemClick.showSecondPassword(it)
            }
        }
        // The login-method tap needs no position, so it is the only handler not wrapped in
        // withAdapterPosition.
        binding.tvLoginMethod.setOnClick {
            itemClick.showLoginMethod()
        }
        binding.tvPay.setOnClick {
            withAdapterPosition {
                itemClick.goToPay(it)
            }
        }
        binding.tvDelete.setOnClick {
            withAdapterPosition {
                itemClick.deleteTransaction(it)
            }
        }
    }

    /**
     * 显示求购状态
     */
    fun showBuyStatus(buyBean: TransactionBuyBean){
        // If buyStatus matches no branch, tvStatus keeps whatever text it already had.
        when(buyBean.buyStatus){
            -2 -> binding.tvStatus.text = formatWaitTime(buyBean.waitPayTime)
            0 -> binding.tvStatus.text = getStringRes(R.string.transaction_processing)
            2 -> binding.tvStatus.text = getStringRes(R.string.transaction_closed)
            3 -> binding.tvStatus.text = getStringRes(R.string.transaction_failed)
            4 -> binding.tvStatus.text = getStringRes(R.string.transaction_refunded)
            1 -> binding.tvStatus.text = getStringRes(R.string.transaction_successful)
        }
    }
}
