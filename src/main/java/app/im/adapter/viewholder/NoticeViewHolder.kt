package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupChatNoticeBinding
import com.dalsalor.zero.bean.im.NoticeBean

/**
 * One group notice: title, content and the time it was published.
 */
class NoticeViewHolder(val binding: ItemGroupChatNoticeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: NoticeBean) {
        binding.tvTitle.text = bean.title
        binding.tvContent.text = bean.content
        binding.tvTime.text = bean.createTime
    }
}
