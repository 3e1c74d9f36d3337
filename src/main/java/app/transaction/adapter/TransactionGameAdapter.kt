/*
 * Plain RecyclerView adapter over a mutable list of TransactionGameBean. It inflates one
 * ItemTransactionGameBinding per holder, binds the bean at the given position and has no click
 * wiring of its own.
 */
package app.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionGameBinding
import com.dalsalor.zero.bean.transaction.TransactionGameBean
import com.dalsalor.zero.main.transaction.adapter.viewholder.TransactionGameViewHolder

class TransactionGameAdapter(
    val transactionGames : MutableList<TransactionGameBean>
) : RecyclerView.Adapter<TransactionGameViewHolder>() {

    override fun onBindViewHolder(holder: TransactionGameViewHolder, position: Int) {
        holder.bindData(transactionGames[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionGameViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTransactionGameBinding.inflate(layoutInflater, parent, false)
        return TransactionGameViewHolder(binding)
    }

    /**
     * The count is read from the live list, so changes made to transactionGames elsewhere must be
     * followed by a notify call.
     */
    override fun getItemCount(): Int {
        return transactionGames.size
    }
}
