/*
 * Exposes a subject bean's images value as one observable string for data binding.
 */
package app.home.content.viewmodel

import androidx.databinding.ObservableField
import com.dalsalor.zero.bean.home.HomeContentSubjectBean

class SubjectViewModel {

    val image = ObservableField<String>()

    fun bindSubject(subjectBean: HomeContentSubjectBean) {
        image.set(subjectBean.images)
    }
}
