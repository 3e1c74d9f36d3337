/*
 * Binds MessageBean items into ItemMessageListBinding rows through BaseFooterAdapter's item-level
 * create, bind and size methods. The click callback is given to each holder once, at creation,
 * while the bean is supplied on every bind. Holders are reused, so the callback must not depend on
 * a fixed position.
 */
package ui.message.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsalor.zero.bean.message.MessageBean
import com.dalsalor.zero.main.message.adapter.viewholder.MessageListViewHolder
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemMessageListBinding

class MessageListAdapter(
    private val data: ArrayList<MessageBean>,
    private val callback: (MessageBean) -> Unit
) : BaseFooterAdapter<MessageListViewHolder>() {

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageListViewHolder {
        val binding = ItemMessageListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // All holders share the same callback instance.
        return MessageListViewHolder(binding, callback)
    }

    override fun onBindItemViewHolder(
        holder: MessageListViewHolder,
        position: Int
    ) {
        // The position here indexes straight into data, so it must stay below getSize.
        holder.bindData(data[position])
    }

    override fun getSize(): Int {
        // Only data rows are counted here.
        return data.size
    }
}
