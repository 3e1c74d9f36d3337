/*
 * Binds MessageBean items into ItemMessageSystemBinding rows through BaseFooterAdapter's
 * item-level methods. Unlike the message list adapter, the click lambda takes an Int rather than
 * the bean. The holder decides which Int it reports, and that lambda is shared by every holder
 * created here.
 */
package ui.message.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsalor.zero.bean.message.MessageBean
import com.dalsalor.zero.main.message.adapter.viewholder.SystemMessageViewHolder
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemMessageSystemBinding

class SystemMessageAdapter(
    private val data: ArrayList<MessageBean>,
    private val itemClick: (Int) -> Unit
) : BaseFooterAdapter<SystemMessageViewHolder>() {
    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SystemMessageViewHolder {
        val binding = ItemMessageSystemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The same itemClick lambda goes to every holder, so it is the holder that tells which row
        // was clicked.
        return SystemMessageViewHolder(binding, itemClick)
    }

    override fun onBindItemViewHolder(holder: SystemMessageViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    /**
     * Count follows the list as it is now, so later changes need an adapter notification.
     */
    override fun getSize(): Int {
        return data.size
    }
}
