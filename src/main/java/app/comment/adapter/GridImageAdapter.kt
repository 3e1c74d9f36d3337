/*
 * Shows one grid cell per image path string.
 */
package app.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImgBinding
import com.dalsalor.zero.main.game.adapter.viewholder.GridImageSubViewHolder

class GridImageAdapter(private val data: ArrayList<String>) :
    RecyclerView.Adapter<GridImageSubViewHolder>() {

    override fun onBindViewHolder(holder: GridImageSubViewHolder, position: Int) {
        val path = data[position]
        // Each holder gets the whole list as well as its own path, so a cell can reach every image
        // in the grid and not only its own.
        holder.bindData(data, path)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridImageSubViewHolder {
        val binding =
            ItemImgBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return GridImageSubViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
