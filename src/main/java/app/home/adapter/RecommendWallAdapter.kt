/*
 * Shows a fixed list of recommendation entries, each bound by a RecommendWallViewHolder that
 * receives actionListener.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.zero.bean.home.HomeContentRecommendBean
import com.dalsalor.zero.main.home.adapter.viewholder.RecommendWallViewHolder

import app.databinding.ItemHomePageRecommendWallBinding
import app.home.callback.HomeContentCallback

class RecommendWallAdapter(
    private val recommends: List<HomeContentRecommendBean>,
    private val actionListener: HomeContentCallback
) : RecyclerView.Adapter<RecommendWallViewHolder>() {

    /**
     * A single layout serves every row, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendWallViewHolder {
        val binding = ItemHomePageRecommendWallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendWallViewHolder(binding, actionListener)
    }

    /**
     * The list is fixed at construction, so new recommendations need a new adapter.
     */
    override fun onBindViewHolder(holder: RecommendWallViewHolder, position: Int) {
        holder.bindData(recommends[position])
    }

    override fun getItemCount() = recommends.size
}
