/*
 * Supplies transaction rows to BaseFooterAdapter through its getSize and item-level create and
 * bind overrides. The optional position click callback is stored here and handed to each holder as
 * it is bound.
 */
package app.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemTransactionBinding
import com.dalsalor.zero.bean.transaction.TransactionBean
import com.dalsalor.zero.main.transaction.adapter.viewholder.TransactionViewHolder

class TransactionAdapter(
    val transactions : MutableList<TransactionBean>
) : BaseFooterAdapter<TransactionViewHolder>(){

    /**
     * Null until setOnItemClickListener runs. Holders bound before that receive null and only pick
     * up the callback when they are rebound.
     */
    private var clickCallback: ((position: Int) -> Unit)? = null

    override fun getSize(): Int {
        return transactions.size
    }

    override fun onBindItemViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bindData(transactions[position], clickCallback)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTransactionBinding.inflate(layoutInflater, parent, false)
        return TransactionViewHolder(binding)
    }

    fun setOnItemClickListener(clickCallback: (position: Int) -> Unit) {
        this.clickCallback = clickCallback
    }
}
