/*
 * Holds observable fields for one game list item. bind copies the display values of a
 * CategoryGameBean into them, so bound views update.
 */
package app.category.model

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.bean.details.GameTagListBean

class GameItemViewModel {
    /**
     * bind never sets icon, so it stays null unless a caller sets it directly.
     */
    val icon = ObservableField<Drawable?>()
    val iconUrl = ObservableField<String?>()
    val gameTags = ObservableField<List<GameTagListBean>?>()
    val gameName = ObservableField<String>()
    val isBt = ObservableBoolean()
    val score = ObservableField(0.0)
    /**
     * tagList holds plain strings while gameTags holds tag beans, and bind fills both.
     */
    val tagList = ObservableField<List<String>?>()
    val serviceTime = ObservableField<String?>()

    fun bind(data: CategoryGameBean) {
        gameName.set(data.gameName)
        iconUrl.set(data.iconUrl)
        tagList.set(data.tagList)
        serviceTime.set(data.serviceTime)
        gameTags.set(data.gameTagList)
        isBt.set(data.isBt())
        score.set(data.score)
    }
}
