/*
 * Lists sell transactions through BaseFooterAdapter. Each holder receives the shared
 * SellItemClickListener when it is created and its bean when it is bound.
 */
package app.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemTransactionSellBinding
import app.transaction.listener.SellItemClickListener
import com.dalsalor.zero.bean.transaction.TransactionSellBean
import com.dalsalor.zero.main.transaction.adapter.viewholder.TransactionSellViewHolder

class TransactionSellAdapter(
    private val transactions : MutableList<TransactionSellBean>,
    val itemClick : SellItemClickListener
) : BaseFooterAdapter<TransactionSellViewHolder>() {

    /**
     * Counts only the transactions; this is the count this adapter supplies to the base class.
     */
    override fun getSize(): Int {
        return transactions.size
    }

    override fun onBindItemViewHolder(holder: TransactionSellViewHolder, position: Int) {
        holder.bindData(transactions[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): TransactionSellViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTransactionSellBinding.inflate(inflater, parent, false)
        // Because the listener is given at creation, a holder keeps the same itemClick for its
        // whole life across rebinds.
        return TransactionSellViewHolder(binding, itemClick)
    }
}
