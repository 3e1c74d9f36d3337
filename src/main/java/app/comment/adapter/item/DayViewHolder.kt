package app.comment.adapter.item

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImageBackgroundBinding

/**
 * One day cell of the internal-test time line in the game detail header. Its shade follows the
 * header: light over a background image, grey over the plain header; the function is read at
 * each bind, so a header that changes style is followed after notifyDataSetChanged.
 */
class DayViewHolder(
    private val binding: ItemImageBackgroundBinding,
    private val isImageBackground: () -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.root.setBackgroundColor(
            if (isImageBackground()) Color.parseColor("#33FFFFFF") else Color.parseColor("#F5F5F5")
        )
    }
}
