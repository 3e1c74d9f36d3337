/*
 * Callback through which home content reports banner and subject clicks, asks for a subject list
 * (with a limit count) or recommendations to be shown, and delivers the first-loaded or refreshed
 * home page content.
 */
package app.home.callback

import com.dalsalor.zero.bean.home.BannerDetailBean
import com.dalsalor.zero.bean.home.HomeContentRecommendBean
import com.dalsalor.zero.bean.home.HomeContentSubjectBean
import com.dalsalor.zero.bean.home.HomePageContentBean
import com.dalsalor.zero.main.home.model.SubjectListBean

interface HomeContentCallback {

    fun onBannerClick(bannerDetail: BannerDetailBean)

    fun showSubjectList(subjectDataBean: SubjectListBean, limitCount:Int)

    fun onSubjectClick(position:Int,subjectName:String,subjectDataBean: HomeContentSubjectBean)

    fun showRecommend(recommend: HomeContentRecommendBean, showAll:Boolean)

    fun onHomeContentLoaded(bean: HomePageContentBean)

    fun onHomeContentRefreshed(bean: HomePageContentBean)
}
