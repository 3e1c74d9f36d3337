/*
 * Holds the observable game fields for three bind paths: bindBanner for carousel details,
 * bindContent for a single-game content card and bindCommentGame for the game in a recommend bean.
 * Each path sets only its own subset, so any field it skips keeps whatever an earlier bind left;
 * for example bindBanner never sets playersNum, gameIcon or pic. bindBanner and bindContent pass
 * their recommend bean to bindRecommend, which picks one of three states through the two recommend
 * flags.
 */
package app.home.content.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.details.GameTagListBean
import com.dalsalor.zero.bean.home.BannerDetailBean
import com.dalsalor.zero.bean.home.HomeContentRecommendBean
import com.dalsalor.zero.bean.home.HomeGameRecommendBean
import com.dalsalor.zero.bean.home.HomePageContentBean
import app.util.format

class HomeGameViewModel {

    val gameName = ObservableField<String>()

    val btGame = ObservableBoolean()

    val tagList = ObservableField<List<String>>()

    val openServerTime = ObservableField<String>()

    val gameTagList = ObservableField<List<GameTagListBean>>()

    val score = ObservableField<String>()

    /**
     * Set by bindRecommend to the first recommend for type 1 and to an empty string in the empty
     * case.
     */
    val recommendText = ObservableField<String>()

    val recommends = ObservableField<List<String>>()

    val playersNum = ObservableField<String>()

    val gameIcon = ObservableField<String>()

    val pic = ObservableField<String>()

    val scored = ObservableField<Boolean>()

    /**
     * 推荐语是否只有一条
     */
    val recommendSingle = ObservableBoolean()

    /**
     * 推荐语是否多余1条，数据是一个列表
     */
    val recommendList = ObservableBoolean()

    /**
     * 绑定游戏详细数据，主要用于轮播图
     */
    fun bindBanner(bannerDetail: BannerDetailBean) {
        gameName.set(bannerDetail.gameName)
        btGame.set(bannerDetail.isBtGame == 1)
        tagList.set(bannerDetail.tagList)
        openServerTime.set(bannerDetail.openServerTimeStr)
        gameTagList.set(bannerDetail.gameTagList)
        score.set(bannerDetail.score.format())
        // scored is true only for a raw score above 0; the formatted text is set separately.
        scored.set(bannerDetail.score > 0)
        bindRecommend(bannerDetail.recommendVo)
    }

    /**
     * 绑定推荐语
     */
    private fun bindRecommend(bean: HomeGameRecommendBean?) {
        // A null bean, type 0 or an empty list clears both the text and the list and turns both
        // flags off. Example: type 1 with [a, b] keeps only a as the text; type 2 with [a, b] goes
        // to the last branch.
        if (bean == null || bean.recommendType == 0 || bean.recommends.isEmpty()) {
            recommendText.set("")
            recommends.set(emptyList())
            recommendSingle.set(false)
            recommendList.set(false)
        } else if (bean.recommendType == 1) {
            // Index 0 exists because an empty list was caught by the first branch.
            recommendText.set(bean.recommends[0])
            recommendSingle.set(true)
            recommendList.set(false)
        } else {
            recommends.set(bean.recommends)
            recommendSingle.set(false)
            recommendList.set(true)
        }
    }

    /**
     * 绑定游戏详情
     */
    fun bindContent(contentBean: HomePageContentBean) {
        // Without a single game the method returns before touching any field, so earlier values,
        // pic included, stay in place.
        val singleGameVo = contentBean.singleGameVo ?: return
        gameName.set(singleGameVo.gameName)
        btGame.set(singleGameVo.isBtGame == 1)
        tagList.set(singleGameVo.tagList)
        gameTagList.set(singleGameVo.gameTagList)
        score.set(singleGameVo.score.format())
        scored.set(singleGameVo.score > 0)
        playersNum.set(singleGameVo.playersNum)
        gameIcon.set(singleGameVo.gameIcon)
        // pic comes from the outer content bean, not from the single game.
        pic.set(contentBean.pic)
        bindRecommend(singleGameVo.recommendVo)
    }


    /**
     * 绑定评论列表游戏数据信息
     */
    fun bindCommentGame(recommendBean: HomeContentRecommendBean){
        // No recommend data is bound here, so recommendText, recommends and both recommend flags
        // keep their earlier values.
        gameIcon.set(recommendBean.gameIcon)
        gameName.set(recommendBean.gameName)
        tagList.set(recommendBean.tagList)
        btGame.set(recommendBean.isBtGame == 1)
        score.set(recommendBean.score.format())
        scored.set(recommendBean.score > 0)
        playersNum.set(recommendBean.playersNum)
        gameTagList.set(recommendBean.gameTagList)
    }
}
