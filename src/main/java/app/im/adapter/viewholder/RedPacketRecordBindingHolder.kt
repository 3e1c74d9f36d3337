package app.im.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRedPacketReceiveBinding
import com.dalsalor.zero.bean.im.RedPacketRecordBean

/**
 * The implementation of [RecyclerView.ViewHolder] that displays a red packet record through data binding.
 */
internal class RedPacketRecordBindingHolder(
    private val binding: ItemRedPacketReceiveBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set some properties of this item from [bean].
     */
    fun bind(bean: RedPacketRecordBean) {
        // Assigning the bean is the only step here; the layout's own binding expressions fill the
        // views from it.
        binding.bean = bean
    }
}
