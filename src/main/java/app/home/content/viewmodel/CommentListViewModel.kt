/*
 * Keeps a plain list of comment beans that each bindComments call replaces as a whole.
 */
package app.home.content.viewmodel

import com.dalsalor.zero.bean.home.HomeContentRecommendBean
import com.dalsalor.zero.bean.home.HomePageContentBean

class CommentListViewModel {

    val comments: MutableList<HomeContentRecommendBean> = arrayListOf()

    fun bindComments(contentBean: HomePageContentBean) {
        // Clearing first stops a rebind from appending duplicates of earlier comments.
        comments.clear()
        comments.addAll(contentBean.commentVos)
    }
}
