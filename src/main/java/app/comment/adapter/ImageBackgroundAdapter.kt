/*
 * Shows a fixed number of identical background rows. The count is set once in the constructor, and
 * rows carry no per-position data.
 */
package app.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment.adapter.item.DayViewHolder
import app.databinding.ItemImageBackgroundBinding

class ImageBackgroundAdapter (private var count: Int, private val isImageBackground: () -> Boolean) : RecyclerView.Adapter<DayViewHolder>() {


    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = ItemImageBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The function itself is passed on, not its current result, so each holder reads the value
        // at the moment it calls it.
        return DayViewHolder(binding, isImageBackground)
    }

    override fun getItemCount(): Int {
        return count
    }
}
