/*
 * Holds observable banner fields that bindContent overwrites from one home page content bean.
 */
package app.home.content.viewmodel

import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.home.HomePageContentBean

class BannerTitleViewModel {

    val pic = ObservableField<String>()
    val title = ObservableField<String>()
    val deputyTitle = ObservableField<String>()
    val showTitle = ObservableField<Boolean>()

    fun bindContent(contentBean: HomePageContentBean) {
        pic.set(contentBean.pic)
        title.set(contentBean.title)
        deputyTitle.set(contentBean.deputyTitle)
        // Only a value of exactly 1 shows the title; 0, 2 or any other number hides it.
        showTitle.set(contentBean.showTitle == 1)
    }
}
