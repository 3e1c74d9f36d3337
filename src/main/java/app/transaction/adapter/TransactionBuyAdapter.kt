/*
 * Lists purchase transactions in a BaseFooterAdapter and gives every created holder the shared
 * itemClick listener. It also supports a partial refresh: a bind that carries any payload redraws
 * only the buy status instead of the whole row.
 */
package app.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemTransactionBuyBinding
import app.transaction.listener.TransactionBuyClickListener
import com.dalsalor.zero.bean.transaction.TransactionBuyBean
import com.dalsalor.zero.main.transaction.adapter.viewholder.TransactionBuyViewHolder

class TransactionBuyAdapter(private val transactions : MutableList<TransactionBuyBean>, val itemClick: TransactionBuyClickListener)
    : BaseFooterAdapter<TransactionBuyViewHolder>() {
    override fun getSize(): Int {
        return transactions.size
    }

    override fun onBindItemViewHolder(holder: TransactionBuyViewHolder, position: Int) {
        holder.bind(transactions[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): TransactionBuyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTransactionBuyBinding.inflate(layoutInflater, parent, false)
        return TransactionBuyViewHolder(binding, itemClick)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload contents are not examined, so any non-empty list, such as one from
        // notifyItemChanged(pos, anything), triggers the status-only update. A holder of another
        // type makes the as? cast yield null, so nothing happens for it.
        if(payloads.size > 0){
            (holder as? TransactionBuyViewHolder)?.showBuyStatus(transactions[position])
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
