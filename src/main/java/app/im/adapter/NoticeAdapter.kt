/*
 * Lists group-chat notices through the item hooks of BaseFooterAdapter. getSize reports how many
 * notices there are, each row is inflated from the notice item layout, and each NoticeBean is
 * bound to the holder at the same position.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemGroupChatNoticeBinding
import app.im.adapter.viewholder.NoticeViewHolder
import com.dalsalor.zero.bean.im.NoticeBean

class NoticeAdapter(private val notices: List<NoticeBean>) : BaseFooterAdapter<NoticeViewHolder>() {
    override fun getSize(): Int = notices.size

    override fun onBindItemViewHolder(holder: NoticeViewHolder, position: Int) {
        holder.bind(notices[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val binding = ItemGroupChatNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NoticeViewHolder(binding)
    }
}
