/*
 * Shows sort options in a RecyclerView. A single nullable click callback that takes the tapped
 * position is stored and handed to each holder whenever it is bound together with its
 * TransactionSortBean.
 */
package app.transaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransactionSortBinding
import com.dalsalor.zero.bean.transaction.TransactionSortBean
import com.dalsalor.zero.main.transaction.adapter.viewholder.TransactionSortViewHolder

class TransactionSortAdapter(
    private val sortData : MutableList<TransactionSortBean>
) : RecyclerView.Adapter<TransactionSortViewHolder>() {

    /**
     * Stays null until setOnSortClickListener is called. Rows bound before then get null and only
     * receive the callback on their next bind, for example after notifyDataSetChanged.
     */
    private var onSortClick: ((position : Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return sortData.size
    }

    override fun onBindViewHolder(holder: TransactionSortViewHolder, position: Int) {
        holder.bindData(sortData[position], onSortClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionSortViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTransactionSortBinding.inflate(layoutInflater, parent, false)
        return TransactionSortViewHolder(binding)
    }

    fun setOnSortClickListener(onSortClick: ((position: Int) -> Unit)) {
        this.onSortClick = onSortClick
    }
}
