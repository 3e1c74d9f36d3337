package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupChatReportBinding
import app.im.util.setOnClick
import com.dalsalor.zero.bean.im.ReportTypeBean

/**
 * One report reason; the selected one is shown as selected. A tap reports the row's position.
 */
class ReportTypeViewHolder(private val binding: ItemGroupChatReportBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: ReportTypeBean, itemClickListener: ((Int) -> Unit)?) {
        binding.tvReason.text = bean.name
        binding.tvReason.isSelected = bean.isSelected
        binding.root.setOnClick {
            itemClickListener?.invoke(bindingAdapterPosition)
        }
    }
}
