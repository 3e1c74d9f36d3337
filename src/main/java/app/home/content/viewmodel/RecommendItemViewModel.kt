/*
 * Binds one recommend bean to observable author fields, a filtered image list and a nested
 * HomeGameViewModel that this item owns and feeds the same bean through bindCommentGame.
 */
package app.home.content.viewmodel

import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.home.HomeContentRecommendBean
import app.util.isValid

class RecommendItemViewModel {

    val headImg = ObservableField<String>()
    val nickname = ObservableField<String>()
    val starNum = ObservableField<Float>()
    val content = ObservableField<String>()
    val images: MutableList<String> = arrayListOf()
    val gameViewModel = HomeGameViewModel()

    fun bindRecommend(recommendBean: HomeContentRecommendBean) {
        headImg.set(recommendBean.headImg)
        nickname.set(recommendBean.nickname)
        starNum.set(recommendBean.starNum)
        content.set(recommendBean.content)
        images.clear()
        // The list is cleared first, so a rebind replaces the images instead of appending, and
        // only entries passing isValid are kept.
        images.addAll(recommendBean.img.filter { it.isValid() })
        gameViewModel.bindCommentGame(recommendBean)
    }
}
