/*
 * Holds observable display values for a game summary, which bind fills from a CategoryGameBean.
 */
package app.category.model

import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.category.CategoryGameBean

class GameSummaryViewModel {
    /**
     * Text fields start as empty strings rather than null until bind runs.
     */
    val gameName = ObservableField("")
    val iconUrl = ObservableField("")
    val tagList = ObservableField<List<String>?>()
    val serviceTime = ObservableField("")

    fun bind(data: CategoryGameBean) {
        gameName.set(data.gameName)
        iconUrl.set(data.iconUrl)
        serviceTime.set(data.serviceTime)
        tagList.set(data.tagList)
    }
}
