/*
 * Shows a list of ConsumeBean items on top of BaseFooterAdapter. getSize supplies the item count,
 * and each row inflates ItemMyConsumeBinding and hands its bean to ConsumeViewHolder.
 */
package app.consume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.adapter.BaseFooterAdapter
import app.consume.adapter.holder.ConsumeViewHolder
import app.databinding.ItemMyConsumeBinding
import com.dalsalor.zero.bean.coin.ConsumeBean

class ConsumeAdapter(private val consumeList: List<ConsumeBean>) :
    BaseFooterAdapter<ConsumeViewHolder>() {

    override fun getSize(): Int = consumeList.size
    override fun onBindItemViewHolder(holder: ConsumeViewHolder, position: Int) {
       holder.bind(consumeList[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ConsumeViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        val binding = ItemMyConsumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsumeViewHolder(binding)
    }
}
