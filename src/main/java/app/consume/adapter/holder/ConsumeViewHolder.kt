/*
 * Holds one row's binding and sets its bean variable, leaving the display to the layout's data
 * binding.
 */
package app.consume.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMyConsumeBinding
import com.dalsalor.zero.bean.coin.ConsumeBean

class ConsumeViewHolder(val binding:ItemMyConsumeBinding):RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: ConsumeBean) {
        binding.bean = bean
    }
}
