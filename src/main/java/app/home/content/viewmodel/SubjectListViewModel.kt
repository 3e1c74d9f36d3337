/*
 * Holds a content bean's subject beans in a plain list that each bindSubjects call replaces.
 */
package app.home.content.viewmodel

import com.dalsalor.zero.bean.home.HomeContentSubjectBean
import com.dalsalor.zero.bean.home.HomePageContentBean

class SubjectListViewModel {

    val subjects: MutableList<HomeContentSubjectBean> = arrayListOf()

    fun bindSubjects(contentBean: HomePageContentBean) {
        // Clearing first stops a rebind from duplicating subjects.
        subjects.clear()
        subjects.addAll(contentBean.cardSubjectList)
    }
}
