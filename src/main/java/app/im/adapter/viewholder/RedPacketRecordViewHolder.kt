package app.im.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRedPacketUserBinding
import e.b.e.k.image.ImageHelper
import com.dalsalor.zero.bean.im.RedPacketRecordBean

/**
 * The implementation of [RecyclerView.ViewHolder] that displays one red packet record.
 */
internal class RedPacketRecordViewHolder(
    private val binding: ItemRedPacketUserBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set some properties of this item from [data].
     */
    fun bind(data: RedPacketRecordBean) {
        ImageHelper.loadWithContext(binding.ivAvatar, data.headImg)

        binding.tvNickname.text = data.nickname
        binding.tvCoinCount.text = data.coinCount
        binding.tvReceiveTime.text = data.formatReceiveTime
        // Visibility is set on every bind, both ways, so a recycled row never keeps the best-luck
        // tag of an earlier record.
        binding.tvBestLuck.isVisible = data.isBestLuck
    }
}
