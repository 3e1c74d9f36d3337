package app.transaction.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSaleAccountImageBinding
import e.b.e.k.image.ImageHelper

/**
 * One picked image of the sale form, with its remove button (binding.ivClose).
 */
class SaleAccountImageViewHolder(val binding: ItemSaleAccountImageBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * path is a local file path or a URL.
     */
    fun bind(path: String) {
        ImageHelper.loadWithContext(binding.ivImage, path)
    }
}
