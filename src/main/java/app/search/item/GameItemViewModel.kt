/*
 * Holds observable fields for one game item for a layout to bind to, and fills them from either a
 * popular-game bean or a search bean. Both bind methods write the same fields, so whichever ran
 * last decides what the layout shows.
 */
package app.search.item

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.im.util.getStringRes
import app.util.StringUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.details.GameTagListBean
import com.dalsalor.zero.bean.search.SearchBean
import com.dalsalor.zero.bean.search.SearchPopularGameBean

class GameItemViewModel {

    val gameName = ObservableField<String>()

    val bt = ObservableBoolean()

    val tags = ObservableField<List<String>>()

    val serviceTime = ObservableField<String>()

    val score = ObservableField<String>()

    val gameTags = ObservableField<List<GameTagListBean>>()

    val iconUrl = ObservableField<String>()

    val hasScore = ObservableField<Boolean>()

    fun bindPopularGame(bean: SearchPopularGameBean) {
        // The score text is built even for a zero score. Only hasScore below tells the layout
        // whether a score exists, and it is true only when the score is above zero.
        val gameScore = StringUtils.convertScore(bean.score) + getStringRes(R.string.score)
        gameName.set(bean.gameName)
        bt.set(bean.isBtGame == 1)
        tags.set(bean.tagList)
        serviceTime.set(bean.serviceTime)
        score.set(gameScore)
        gameTags.set(bean.gameTagList)
        iconUrl.set(bean.iconUrl)
        hasScore.set(bean.score > 0)
    }

    fun bindSearchGame(bean: SearchBean) {
        val gameScore = StringUtils.convertScore(bean.score) + getStringRes(R.string.score)
        gameName.set(bean.gameName)
        bt.set(bean.isBt())
        tags.set(bean.tagList)
        serviceTime.set(bean.openServer)
        score.set(gameScore)
        gameTags.set(bean.getAllTag())
        iconUrl.set(bean.gameIcon)
        hasScore.set(bean.score > 0)
    }

}
