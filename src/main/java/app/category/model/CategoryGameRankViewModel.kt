/*
 * Holds observable fields for one row of a ranked category game list, for data binding to read.
 * bind copies a CategoryGameBean into the fields and calls applyRank with the row index. applyRank
 * gives each of the first three positions its own background and icon and sets isTopRank; every
 * later position gets a number label.
 */
package app.category.model

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.im.util.getDrawableRes
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.bean.details.GameTagListBean

class CategoryGameRankViewModel {
    val rankBackground = ObservableField<Drawable?>()
    val rankIcon = ObservableField<Drawable?>()
    /**
     * Only set for positions after the first three.
     */
    val rankText = ObservableField<String?>()
    val gameIconUrl = ObservableField<String?>()
    val gameTags = ObservableField<List<GameTagListBean>?>()
    val isTopRank = ObservableBoolean(false)
    val gameName = ObservableField<String>()
    val isBt = ObservableBoolean()
    val score = ObservableField(0.0)
    val gameTag = ObservableField<String?>()
    val serviceTime = ObservableField<String?>()
    val shortDesc = ObservableField<String?>()

    fun bind(
        data: CategoryGameBean,
        i: Int,
    ) {
        // Rank styling depends only on i, not on the bean.
        applyRank(i)
        isBt.set(data.isBt())
        gameName.set(data.gameName)
        gameIconUrl.set(data.iconUrl)
        gameTags.set(data.gameTagList)
        serviceTime.set(data.serviceTime)
        gameTag.set(data.gameTag)
        // When canShowDes2 is false, the description is set to an empty string rather than null.
        if (data.canShowDes2()) {
            shortDesc.set(data.shortDesc)
        } else {
            shortDesc.set("")
        }
        score.set(data.score)
    }

    /**
     * position starts at zero but the label starts at one, so position 7 shows "8".
     */
    fun applyRank(position: Int) {
        when (position) {
            0 -> {
                rankBackground.set(getDrawableRes(R.drawable.shape_rank_first))
                rankIcon.set(getDrawableRes(R.drawable.ic_category_rank_first))
                isTopRank.set(true)
            }
            1 -> {
                rankBackground.set(getDrawableRes(R.drawable.shape_rank_second))
                rankIcon.set(getDrawableRes(R.drawable.ic_category_rank_second))
                isTopRank.set(true)
            }
            2 -> {
                rankBackground.set(getDrawableRes(R.drawable.shape_rank_third))
                rankIcon.set(getDrawableRes(R.drawable.ic_category_rank_third))
                isTopRank.set(true)
            }
            else -> {
                // Background and icon are cleared so a model rebound from a top-three position
                // does not keep those drawables.
                rankBackground.set(null)
                isTopRank.set(false)
                rankIcon.set(null)
                rankText.set("${position + 1}")
            }
        }
    }
}
