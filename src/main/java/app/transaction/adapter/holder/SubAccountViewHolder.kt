package app.transaction.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubAccountItemBinding
import com.dalsalor.zero.bean.recycle.RecycleGameBean
import e.b.e.k.image.ImageHelper

/**
 * A game whose sub-accounts can be recycled: its icon and name.
 */
class SubAccountViewHolder(val binding: SubAccountItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: RecycleGameBean) {
        ImageHelper.loadWithContext(binding.ivGameIcon, data.gameIcon)
        binding.tvGameName.text = data.gameName
    }
}
