/*
 * Shows one of the user's sell listings and sends its actions back to a SellItemClickListener.
 * bindData stores the bean in the binding, sets the row's click handlers, colours the price and
 * title, and writes a status line from the listing's status code. Each action handler passes an
 * Int taken through invokeWithAdapterPosition, not the bean itself, so the listener must look the
 * listing up in its own data. Handlers are set again on every bind.
 */
package com.dalsalor.zero.main.transaction.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionSellBinding
import app.im.util.getColorRes
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import app.transaction.listener.SellItemClickListener
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.transaction.TransactionSellBean

class TransactionSellViewHolder constructor(val binding: ItemTransactionSellBinding,val itemClick : SellItemClickListener) : RecyclerView.ViewHolder(binding.root){

    /**
     * The colour change and the status text are set directly on the views after the bean is
     * stored, so they apply on every bind whatever the layout itself binds.
     */
    fun bindData( buyBean: TransactionSellBean){
        binding.sellBean = buyBean
        initListener()
        getColorRes(R.color.color_3b3b3b).apply {
            binding.transitionLayout.tvPrice.setTextColor(this)
            binding.transitionLayout.tvTitle.setTextColor(this)
        }
        updateStatus(buyBean)
    }

    /**
     * Each of the six tappable views has its own listener method: the card opens the detail view,
     * and the other five start the coin, cancel-review, change-price, off-shelf and delete flows.
     */
    fun initListener(){
        binding.transitionLayout.clTransaction.apply {
            setOnClick {
                invokeWithAdapterPosition {
                    itemClick.openDetail(it)
                }
            }
        }
        binding.tvView0keCoin.apply {
            setOnClick {
                invokeWithAdapterPosition {
                    itemClick.openMyCoin(it)
                }
            }
        }
        binding.tvCancelReview.apply {
            setOnClick {
                invokeWithAdapterPosition {
                    itemClick.confirmCancelReview(it)
                }
            }
        }
        binding.tvChangePrice.apply {
            setOnClick {
                invokeWithAdapterPosition {
                    itemClick.showChangePriceDialog(it)
                }
            }
        }
        binding.tvOffShelf.apply {
            setOnClick {
                invokeWithAdapterPosition {
                    itemClick.confirmSetOffShelf(it)
                }
            }
        }
        binding.tvDelete.apply {
            setOnClick {
                invokeWithAdapterPosition {
                    itemClick.confirmDelete(it)
                }
            }
        }
    }

    /**
     * Maps the numeric status to tvStatus text: 0 reviewing, 1 and 4 off shelf, 3 on shelf, 2
     * review not passed, -1 arrival time, 5 returned.
     */
    fun updateStatus(bean: TransactionSellBean){
        when(bean.status){
            0 ->{
                binding.tvStatus.text = getStringRes(R.string.reviewing)
            }
            // For example, status 4 with an empty refuseReason shows the plain off-shelf string,
            // while a non-empty reason is formatted into the longer string.
            1,4 -> {
                val text = if (bean.refuseReason.isNotEmpty())
                    getFormattedString(R.string.offed_shelf_with_reason, bean.refuseReason)
                else getStringRes(R.string.offed_shelf)
                binding.tvStatus.text = text
            }
            3 ->{
                binding.tvStatus.text = getStringRes(R.string.on_shelf)
            }
            2 -> {
                val text = if (bean.refuseReason.isNotEmpty()){
                    getFormattedString(R.string.review_not_passed_with_reason, bean.refuseReason)
                }else{
                    getStringRes(R.string.review_not_passed)
                }
                binding.tvStatus.text = text
            }
            -1-> {
                // Status -1 is the only case that uses payTimeText rather than refuseReason.
                binding.tvStatus.text = getFormattedString(R.string.transaction_arrive_time,bean.payTimeText)
            }
            5 ->{
                binding.tvStatus.text = getStringRes(R.string.returned)
            }
        }

    }
}
