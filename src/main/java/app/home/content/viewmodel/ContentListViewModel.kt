/*
 * Turns one content list data bean into observable fields for a game row: icon, name, BT flag,
 * tags, formatted score, open-server time and player count. The divider, action and badge flags
 * are never set in this class and stay false unless some other caller sets them.
 */
package app.home.content.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.dalsalor.zero.bean.details.ContentListDataBean
import com.dalsalor.zero.bean.details.GameTagListBean
import app.util.NumberUtils

class ContentListViewModel {

    val gameName = ObservableField<String>()

    val btGame = ObservableBoolean()

    val tagList = ObservableField<List<String>>()

    val openServerTime = ObservableField<String>()

    val gameTagList = ObservableField<List<GameTagListBean>>()

    val score = ObservableField<String>()

    val playersNum = ObservableInt()

    val scored = ObservableBoolean(false)

    val gameIcon = ObservableField<String>()

    val showDivider = ObservableBoolean(false)

    val showAction = ObservableBoolean(false)

    val showBadge = ObservableBoolean(false)

    fun bindData(data: ContentListDataBean) {
        gameIcon.set(data.gameIcon)
        gameName.set(data.gameName)
        btGame.set(data.isBT())
        gameTagList.set(data.gameTagList)
        // score holds the formatted text, while scored below comes from the raw number, so a raw
        // score of 0 gives scored false whatever formatScore returns.
        score.set(NumberUtils.formatScore(data.score))
        openServerTime.set(data.openServerTimeStr)
        tagList.set(data.tagList)
        scored.set(data.score > 0)
        playersNum.set(data.playersNum)
    }
}
