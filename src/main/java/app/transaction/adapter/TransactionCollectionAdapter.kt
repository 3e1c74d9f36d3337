/*
 * Shows collected transactions through BaseFooterAdapter. Two position callbacks, one for opening
 * a transaction and one for cancelling, are kept here and passed to each holder at bind time
 * together with its bean.
 */
package app.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemTransactionCollectionBinding
import com.dalsalor.zero.bean.transaction.TransactionBean
import com.dalsalor.zero.main.transaction.adapter.viewholder.TransactionCollectionViewHolder

class TransactionCollectionAdapter(
    private val transactions : MutableList<TransactionBean>
) : BaseFooterAdapter<TransactionCollectionViewHolder>() {

    /**
     * Both callbacks start null and are set together by setClickListeners. Rows bound earlier keep
     * null until they are rebound, so the setter needs to run before the list is first shown.
     */
    private var onTransactionClick: ((position : Int) -> Unit)? = null
    private var onCancelClick: ((position: Int) -> Unit)? = null

    override fun getSize(): Int {
        return transactions.size
    }

    override fun onBindItemViewHolder(holder: TransactionCollectionViewHolder, position: Int) {
        holder.bindData(transactions[position], onTransactionClick, onCancelClick)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): TransactionCollectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTransactionCollectionBinding.inflate(layoutInflater, parent, false)
        return TransactionCollectionViewHolder(binding)
    }

    /**
     * Replaces both handlers in one call; neither can be set alone.
     */
    fun setClickListeners(
        onTransactionClick: ((position: Int) -> Unit),
        onCancelClick : ((position: Int) -> Unit)
    ) {
        this.onTransactionClick = onTransactionClick
        this.onCancelClick = onCancelClick
    }
}
