/*
 * Binds one search result row: the bean goes into the data binding, the row gets a rank badge from
 * its adapter position, and a click handler is set. Positions 0 to 2 show one of three rank icons
 * with the number text cleared, and later rows hide the icon and show a 1-based number.
 */
package app.search.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchItemBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.search.SearchBean
import com.dalsalor.zero.main.game.activity.GameInfoActivity

class GameViewHolder(var binding: SearchItemBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindData(data: SearchBean) {
        binding.bean = data
        binding.executePendingBindings()
        // Reset to hidden first, because a recycled holder may still show the icon from an earlier
        // top-three row.
        binding.rankIcon.visibility = View.GONE
        when (adapterPosition) {
            0 -> {
                binding.rankIcon.visibility = View.VISIBLE
                binding.rankIcon.setBackgroundResource(R.drawable.class_icon_1)
                binding.rankNumber.text = ""
            }
            1 -> {
                binding.rankIcon.visibility = View.VISIBLE
                binding.rankIcon.setBackgroundResource(R.drawable.class_icon_2)
                binding.rankNumber.text = ""
            }
            2 -> {
                binding.rankIcon.visibility = View.VISIBLE
                binding.rankIcon.setBackgroundResource(R.drawable.class_icon_3)
                binding.rankNumber.text = ""
            }
            else -> {
                // For example, position 4 shows the text 5.
                binding.rankNumber.text = (adapterPosition + 1).toString()
            }
        }

        // Read once at bind time, so the click handler reports this row's name.
        val gameName = data.gameName

        binding.itemClick = { level: Int ->
            GGSMD.searchHotGameClickCount(level, gameName, adapterPosition + 1)
            GameInfoActivity.jump(itemView.context, level)
        }
    }

}
