package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRedPacketInfoBinding
import com.dalsalor.zero.bean.im.RedPacketPagBean
import e.b.e.k.image.ImageHelper

/**
 * The header of a red packet's detail: who sent it, what I got, the total and how many were taken.
 */
internal class RedPacketPagViewHolder(
    private val binding: ItemRedPacketInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: RedPacketPagBean) {
        ImageHelper.loadWithContext(binding.ivAvatar, data.headImg)
        binding.tvName.text = "${data.nickname}的红包"
        binding.tvCoin.text = "${data.ttb}"
        binding.tvTotal.text = "共${data.recordTtb}个狐狸币"
        binding.tvProgress.text = "已领取${data.hbNumber - data.hbSurplusNumber}/${data.hbNumber}个"
    }
}
