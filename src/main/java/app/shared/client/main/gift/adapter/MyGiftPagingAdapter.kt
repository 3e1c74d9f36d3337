/*
 * Shows the user's paged gifts, building one MyGiftItemViewHolder per row from an inflated
 * MyGiftItemBinding. The DIFF callback lets the paging adapter work out which rows moved or
 * changed when new pages or a refresh arrive.
 */
package app.shared.client.main.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.databinding.MyGiftItemBinding
import com.dalsalor.zero.bean.gift.MyGiftBean
import com.dalsalor.zero.main.gift.adapter.viewholder.MyGiftItemViewHolder

/**
 * The user's received gifts, paged (gift/getgiftlist).
 */
class MyGiftPagingAdapter : PagingDataAdapter<MyGiftBean, MyGiftItemViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyGiftItemViewHolder {
        val binding = MyGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyGiftItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyGiftItemViewHolder, position: Int) {
        // A placeholder (null) row is left as it is until its item arrives.
        getItem(position)?.let { holder.bindData(it) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<MyGiftBean>() {
            // Two entries are the same item only when both id and code match. For example, equal
            // ids with different codes count as separate rows.
            override fun areItemsTheSame(oldItem: MyGiftBean, newItem: MyGiftBean): Boolean =
                oldItem.id == newItem.id && oldItem.code == newItem.code

            // Uses MyGiftBean's equals, so any difference it detects makes the row rebind.
            override fun areContentsTheSame(oldItem: MyGiftBean, newItem: MyGiftBean): Boolean =
                oldItem == newItem
        }
    }
}
