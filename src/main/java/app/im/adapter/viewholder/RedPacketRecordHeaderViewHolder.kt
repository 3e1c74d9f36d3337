package app.im.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRedPacketRecordHeaderBinding
import com.dalsalor.zero.bean.im.RedPacketRecordHeaderBean

/**
 * The total of the received (or sent) red packets above their list; shows the empty hint when
 * there are none.
 */
internal class RedPacketRecordHeaderViewHolder(
    private val binding: ItemRedPacketRecordHeaderBinding,
    private val isSender: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: RedPacketRecordHeaderBean) {
        binding.tvTitle.text = if (isSender) "共发出" else "共收到"
        binding.tvTotal.text = "${data.totalCount}个狐狸币"
        binding.tvEmpty.text = "暂无红包记录"
        binding.tvEmpty.isVisible = data.showEmpty
    }
}
