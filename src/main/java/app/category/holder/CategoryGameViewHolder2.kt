/*
 * Shows one category game row through a data binding and sends the bound bean to the callback when
 * the row is tapped.
 */
package app.category.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryGameBindingBase
import com.dalsalor.zero.bean.category.CategoryGameBean

class CategoryGameViewHolder2(
    var binding: CategoryGameBindingBase,
    val callback: (CategoryGameBean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The listener is set once; it reads binding.data at click time, so a tap before any bind
        // sends nothing.
        setupClickListener()
    }

    fun setupClickListener() {
        binding.root.setOnClickListener {
            binding.data?.let {
                callback.invoke(it)
            }
        }
    }

    fun bind(data: CategoryGameBean) {
        binding.data = data
        // Cleared first so a recycled holder does not keep the previous game's tag views.
        binding.tagContainer.removeAllViews()
        data.gameTagList.forEach {
            binding.tagContainer.addView(it.getView(itemView.context))
        }
    }
}
