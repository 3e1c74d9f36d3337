/*
 * Lists the available OrderType sort options and reports a chosen row as an Int through an
 * optional callback.
 */
package app.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCommentSortBinding
import com.dalsalor.zero.bean.details.OrderType
import com.dalsalor.zero.main.game.adapter.viewholder.CommentSortViewHolder

class CommentSortAdapter(val orderList: List<OrderType>) : RecyclerView.Adapter<CommentSortViewHolder>() {

    /**
     * Read only in onCreateViewHolder. A callback set after holders exist does not reach them, and
     * holders built before setOnSortSelected get null.
     */
    private var onSortSelected: ((Int) -> Unit)? = null

    fun setOnSortSelected(block: (Int) -> Unit) {
        onSortSelected = block
    }

    /**
     * The holder receives its row index together with the option, so the index it has always
     * matches the list position it was bound for.
     */
    override fun onBindViewHolder(holder: CommentSortViewHolder, position: Int) {
        holder.bindData(position, orderList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentSortViewHolder {
        val binding =
            ItemCommentSortBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return CommentSortViewHolder(binding, this.onSortSelected)
    }

    override fun getItemCount(): Int {
        return orderList.size
    }
}
