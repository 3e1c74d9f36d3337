/*
 * Shows at most six related games. Tapping a row opens that game's detail screen and records the
 * tap with the row's 1-based index.
 */
package app.comment.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRelateGameBinding2
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.bean.details.GameRelateResult
import com.dalsalor.zero.main.game.activity.GameInfoActivity

class RelateGameAdapter(
    data: List<GameRelateResult>
) : RecyclerView.Adapter<RelateGameAdapter.RelateGameViewHolder>() {

    private var relateList: List<GameRelateResult> = data


    inner class RelateGameViewHolder(mBinding: ItemRelateGameBinding2) :
        RecyclerView.ViewHolder(mBinding.root) {
        val binding = mBinding
    }

    /**
     * Returns the full list, which can hold more entries than the rows shown.
     */
    fun getData(): List<GameRelateResult> {
        return relateList
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RelateGameViewHolder, position: Int) {
        holder.binding.apply {
            bind(relateList[position])
            setOnItemClick(
                View.OnClickListener {
                    // The detail screen opens with the row's gameId. The report uses position + 1,
                    // so the first row counts as 1.
                    GameInfoActivity.jump(holder.binding.root.context, relateList[position].gameId)
                    reportClick(relateList[position], position + 1)
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelateGameViewHolder {
        val binding = ItemRelateGameBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelateGameViewHolder(binding)
    }

    private fun reportClick(result: GameRelateResult, index: Int) {
        GGSMD.detailsPageRelateGameButtonClickCount(result.gameId, result.gameName, index)
    }

    override fun getItemCount(): Int {
        // Caps the row count at six: ten related games show 6 rows, four show 4, and an empty list
        // shows none.
        var maxSize = 6
        if (relateList.size <= maxSize) maxSize = relateList.size
        return maxSize
    }
}
