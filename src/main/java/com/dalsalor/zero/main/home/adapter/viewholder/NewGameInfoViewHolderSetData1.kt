/*
 * Click handler for a new-game card item. When cardName is present it records a card click with
 * the card id, name and game; it then always opens GameInfoActivity for the item's gameId.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import android.content.Context
import android.view.View
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.home.model.CardGameListBean

class NewGameInfoViewHolderSetData1(private val cardName: String?,
    private val context: Context,
    private val item: CardGameListBean,
    private val cardId: Int) : (View?) -> Unit {

    override fun invoke(view: View?) {
        cardName?.let {
            GGSMD.homeCardListNewGameCardClickCount(
                cardId.toString(),
                it,
                item.gameId,
                item.gameName,
                2
            )
        }
        GameInfoActivity.jump(context, item.gameId)
    }
}
