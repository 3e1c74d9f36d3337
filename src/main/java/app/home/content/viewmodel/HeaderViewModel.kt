/*
 * Copies a header bean's title and its show-title flag, already a Boolean, into observable fields.
 */
package app.home.content.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.home.HomeContentHeaderBean

class HeaderViewModel {

    val title = ObservableField<String>()
    val showTitle = ObservableBoolean()

    fun bindHeader(headerBean: HomeContentHeaderBean) {
        title.set(headerBean.title)
        showTitle.set(headerBean.showTitle)
    }

}
