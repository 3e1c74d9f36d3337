/*
 * Holds a tag's observable name and selection state; bindData sets both, and the caller decides
 * whether the tag is selected.
 */
package app.category.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.category.GameTagBean

class GameTagViewModel {
    var name = ObservableField("")
    var selected = ObservableBoolean(false)

    fun bindData(
        data: GameTagBean,
        isSelected: Boolean,
    ) {
        name.set(data.tagName)
        selected.set(isSelected)
    }
}
