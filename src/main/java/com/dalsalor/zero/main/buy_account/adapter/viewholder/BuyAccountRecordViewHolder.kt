/*
 * Binds one buy-account order record to its row and forwards taps on its controls to a
 * BuyAccountOrderCallback. The status text shows a payment countdown while the order is waiting
 * for payment. Binding always pauses the shared countdown for the record's accountBuyId through
 * BuyAccountCountDownHelper, then resumes it only for waiting orders.
 */
package com.dalsalor.zero.main.buy_account.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.buyaccount.order.BuyAccountOrderCallback
import app.databinding.ItemBuyAccountRecordBinding
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean
import com.dalsalor.zero.main.buy_account.helper.BuyAccountCountDownHelper

class BuyAccountRecordViewHolder(val binding: ItemBuyAccountRecordBinding, val itemClick: BuyAccountOrderCallback) : RecyclerView.ViewHolder(binding.root){

    /**
     * @param data 数据
     */
    fun bindData(data: BuyAccountRecordBean){
        binding.buyAccountRecord = data
        initListener()
        updateStatusText(data)
        // 取消倒计时
        BuyAccountCountDownHelper.pauseCountDown(data.accountBuyId)

        // The pause above runs for every record, so a recycled row only has a running countdown if
        // its current record still waits for payment.
        if(data.isWaitPay){
            //等待支付状态，需要处理倒计时
            BuyAccountCountDownHelper.resumeCountDown(data.accountBuyId)
        }
    }

    /**
     * 格式化倒计时
     */
    fun formatCountdown(countdown: Long): String {
        // Example: 125 gives minutes 2 and seconds 5, shown as "2分5" plus the seconds unit; 45
        // leaves out the minutes part and shows "45" plus the unit.
        val minutes = countdown / 60
        val seconds = countdown % 60
        return getFormattedString(R.string.transaction_pending, "${if(minutes > 0) "${minutes}分" else ""}$seconds${getStringRes(R.string.unit_second)}")
    }

    /**
     * 初始化点击事件
     */
    fun initListener(){
        binding.clBuyAccount.setOnClick {
            this.invokeWithAdapterPosition(itemClick::jumpAccountDetail)
        }
        binding.tvShowSecondPassword.setOnClick {
            this.invokeWithAdapterPosition(itemClick::showSecondPassword)
        }
        // Unlike the other handlers, this one passes no position, so the callback cannot tell
        // which row was tapped.
        binding.tvLoginMethod.setOnClick {
            itemClick.showLoginMethod()
        }
        binding.tvPay.setOnClick {
            this.invokeWithAdapterPosition(itemClick::payBuyAccountOrder)
        }
        binding.tvDelete.setOnClick {
            this.invokeWithAdapterPosition(itemClick::deleteBuyAccountOrder)
        }
    }

    /**
     * 更新状态
     * 0待支付 1交易成功 2交易关闭 3交易失败
     */
    fun updateStatusText(buyBean: BuyAccountRecordBean){
        // Status 0 shows waitPayTime formatted as a countdown, and the other listed codes show
        // fixed strings; any other value leaves actionText as it was.
        when(buyBean.buyStatus){
            0 -> binding.actionText.text = formatCountdown(buyBean.waitPayTime)
            1 -> binding.actionText.text = getStringRes(R.string.transaction_successful)
            2 -> binding.actionText.text = getStringRes(R.string.transaction_closed)
            3 -> binding.actionText.text = getStringRes(R.string.transaction_failed)
        }
    }
}
