/*
 * Binds one ranked game row and stores the row's adapter position on the item before handing the
 * item to the binding. Rows in the top positions show a drawable from classIcons, and all other
 * rows show a 1-based number. A tap reports the click through GGSMD with this holder's list type
 * and tag name, then opens the game's info screen.
 */
package app.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRankGameBinding
import app.im.util.getDrawableRes
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.main.RankListBean
import com.dalsalor.zero.main.game.activity.GameInfoActivity

class RankItemHolder(val binding : ItemRankGameBinding, private val listType:Int, private val tagName:String) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item : RankListBean.DataPage.Result){
        item.position = bindingAdapterPosition
        binding.item = item
        // For example, positions 0 to 2 show class_icon_1 to class_icon_3, and position 3 hides
        // the icon and shows the text "4".
        if (bindingAdapterPosition != -1 && bindingAdapterPosition < classIcons.size) {
            binding.numIv.visibility = View.VISIBLE
            binding.num.visibility = View.GONE
            binding.numIv.background = classIcons[bindingAdapterPosition].getDrawableRes()
        } else {
            binding.numIv.visibility = View.GONE
            binding.num.visibility = View.VISIBLE
            binding.num.text = (bindingAdapterPosition + 1).toString()
        }
        // The lambda captures this item and is replaced on each bind, so a recycled row reports
        // and opens its current game.
        binding.setOnItemClick {
            GGSMD.leaderBoardGameListClickCount(listType,tagName,item.gameId,item.gameName)
            GameInfoActivity.jump(binding.root.context,item.gameId)
        }
    }
    companion object{
        /**
         * The size of this array (three) decides how many top positions get an icon instead of a
         * number.
         */
        private val classIcons = arrayOf(R.drawable.class_icon_1, R.drawable.class_icon_2, R.drawable.class_icon_3)
    }
}
