package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRedPacketSendBinding
import com.dalsalor.zero.bean.im.RedPacketRecordBean

/**
 * One red packet I sent: its coins, how many of its packets were taken, and when it was sent.
 */
internal class RedPacketRecordViewHolder2(
    private val binding: ItemRedPacketSendBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: RedPacketRecordBean) {
        binding.tvCoin.text = data.coinCount
        binding.tvProgress.text = data.sendReceiveProgress
        binding.tvTime.text = data.sendTime
    }
}
