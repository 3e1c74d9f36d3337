/*
 * Binds one popular-game card. The holder's GameItemViewModel is attached to the layout once. Each
 * bind resizes the card from the screen width, feeds the bean into that model and sends a click to
 * the callback with the game's id and name.
 */
package com.dalsalor.zero.main.search.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSearchPopularGameBinding
import app.search.item.GameItemViewModel
import app.util.ScreenUtils
import app.im.util.dpToPx
import app.im.util.setOnClick
import com.dalsalor.zero.bean.search.SearchPopularGameBean

class SearchPopularGameViewHolder(
    private val binding: ItemSearchPopularGameBinding,
    private val onItemClick: (gameId: Int, gameName: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    val adapter: GameItemViewModel = GameItemViewModel()
    /**
     * Read once per holder, then reused by every bind to size the card.
     */
    private val screenWidth: Int =
        ScreenUtils.getScreenWidth(binding.root.context)

    init {
        binding.setBean(adapter)
    }

    fun bindData(gameBean: SearchPopularGameBean) {
        binding.root.apply {
            // The card is narrower than the screen by dpToPx(119). For example, if that gives 357
            // on a 1080-pixel screen, the card is 723 pixels wide.
            val lp = ViewGroup.MarginLayoutParams(
                screenWidth - dpToPx(119),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.leftMargin = dpToPx(15)
            lp.rightMargin = dpToPx(25)
            lp.bottomMargin = 0
            lp.topMargin = dpToPx(24)
            layoutParams = lp
        }
        adapter.bindPopularGame(gameBean)

        binding.root.setOnClick {
            onItemClick(gameBean.gameId, gameBean.gameName)
        }

    }
}
