/*
 * Shows recent searches as GameViewHolder rows and caps how many are displayed. Binding indexes
 * the list by position, and only the first entries are ever reached because of the cap.
 */
package ui.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchItemBinding
import app.search.holder.GameViewHolder
import com.dalsalor.zero.bean.search.SearchBean

class SearchRecentAdapter(private val mList : List<SearchBean>) :
    RecyclerView.Adapter<GameViewHolder>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        // Positions passed here are always under five, so entries after the fifth are never bound.
        holder.bindData(mList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameViewHolder {
        return GameViewHolder(
            SearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    // At most five items are shown
    override fun getItemCount(): Int {
        // For example, a list of size 8 gives 5, size 3 gives 3 and an empty list gives 0.
        return if(mList.size <= 5) mList.size else 5
    }
}
