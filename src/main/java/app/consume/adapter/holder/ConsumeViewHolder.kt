package app.consume.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConsumeItemBinding
import com.dalsalor.zero.bean.coin.ConsumeBean

class ConsumeViewHolder(val binding:ConsumeItemBinding):RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: ConsumeBean) {
        // Rebinding on reuse replaces the previous row's bean in the layout.
        binding.bean = bean
    }
}
