/*
 * Shows popular games in a plain RecyclerView adapter, one SearchPopularGameViewHolder per
 * SearchPopularGameBean. The two-argument click lambda is given to each holder at creation. The
 * holder supplies the Int and String values that the lambda receives.
 */
package ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchPopularGameBinding
import com.dalsalor.zero.bean.search.SearchPopularGameBean
import com.dalsalor.zero.main.search.adapter.viewholder.SearchPopularGameViewHolder

class SearchPopularGameAdapter(private val data : List<SearchPopularGameBean>, private val onItemClick: (Int, String) -> Unit
) :
    RecyclerView.Adapter<SearchPopularGameViewHolder>() {

    override fun onBindViewHolder(holder: SearchPopularGameViewHolder, position: Int)  {
        // Position indexes data directly, so data and getItemCount must stay in step.
        holder.bindData(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchPopularGameViewHolder {
        // Each holder receives the same onItemClick lambda.
        return SearchPopularGameViewHolder(
            ItemSearchPopularGameBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
