/*
 * Shows a list of image path strings, one row per entry. Row events go through an
 * ItemClickListener whose three callbacks report image taps by position, deletions by position,
 * and taps on an add action.
 */
package app.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCommentAddImgBinding
import com.dalsalor.zero.main.game.adapter.viewholder.CommentImgViewHolder

class CommentImgAdapter(private val data: ArrayList<String>) :
    RecyclerView.Adapter<CommentImgViewHolder>() {

    /**
     * This listener is handed to each holder only when the holder is created. Set it before the
     * list first lays out, because holders created earlier keep the value they received, which may
     * be null.
     */
    private var clickListener: ItemClickListener? = null

    fun setClickListener(click: ItemClickListener) {
        this.clickListener = click
    }

    override fun onBindViewHolder(holder: CommentImgViewHolder, position: Int) {
        val path = data[position]
        holder.bindData(path)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentImgViewHolder {
        val binding =
            ItemCommentAddImgBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return CommentImgViewHolder(binding, this.clickListener)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface ItemClickListener {
        fun onImageClick(position: Int)
        fun onAddClick()
        fun onImageDelete(position: Int)
    }
}
