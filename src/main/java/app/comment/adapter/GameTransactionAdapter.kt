/*
 * Fills in the getSize and item hooks of BaseFooterAdapter to show one row per TransactionBean,
 * with an optional click callback that receives a position.
 */
package app.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemGameTransactionBinding2
import com.dalsalor.zero.bean.transaction.TransactionBean
import com.dalsalor.zero.main.game.adapter.viewholder.GameTransactionViewHolder

class GameTransactionAdapter(transactionData: List<TransactionBean>) :
    BaseFooterAdapter<GameTransactionViewHolder>() {

    private val transactionList: List<TransactionBean> = transactionData
    private var onItemClick: ((position: Int) -> Unit)? = null

    override fun getSize(): Int {
        return transactionList.size
    }

    override fun onBindItemViewHolder(holder: GameTransactionViewHolder, position: Int) {
        // The callback is passed at bind time. One set through setOnItemClick after a row is bound
        // reaches that row only when it is bound again, and until then the row may hold null.
        holder.bindData(transactionList[position], onItemClick)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): GameTransactionViewHolder {
        val binding = ItemGameTransactionBinding2.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return GameTransactionViewHolder(binding)
    }

    fun setOnItemClick(callback: (position: Int) -> Unit) {
        onItemClick = callback
    }


}
