/*
 * Loads ranking tags and a page of ranked games per tag, publishing each to its own LiveData;
 * failures post a fresh bean with code -1. Page requests reuse one params map that keeps a page
 * size of 10 and is overwritten with tagId and pageNo on each call, while tag requests build an
 * empty map. Each request is stored under its path in subscriptionMap, and disposeWithMap is
 * called on that key before a new one starts.
 */
package app.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.main.RankListBean
import com.dalsalor.zero.bean.main.RankTagBean
import io.reactivex.android.schedulers.AndroidSchedulers

class RankViewModel : BaseViewModel() {

    val rankList = MutableLiveData<RankListBean>()
    val tagList = MutableLiveData<RankTagBean>()
    /**
     * Shared across loadRankGames calls, so it keeps the last tagId and pageNo between requests.
     */
    private val params: HashMap<String, Any> = hashMapOf()

    init {
        params["pageSize"] = 10
    }

    fun loadRankGames(pageNo: Int, tagId: Int) {
        params["tagId"] = tagId
        params["pageNo"] = pageNo
        disposeWithMap("rankinglist/tag/gamepage")
        val disposable = BTApp.getInstances()
                .httpServer
                .getRankingGamePage(setGetParams(params))
                .subscribe(
                        {
                            rankList.postValue(it)
                        },
                        {
                            // Code -1 marks the failed load for observers.
                            rankList.postValue(RankListBean().apply {
                                code = -1
                            })
                        })
        subscriptionMap["rankinglist/tag/gamepage"] = disposable
    }

    fun loadTags() {
        val params = hashMapOf<String, Any>()
        disposeWithMap("rankinglist/tag/list")
        val disposable = BTApp.getInstances()
                .httpServer
                .getRankingTagList(BasePresenter.setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Clears the stored subscription once the request finishes.
                            subscriptionMap["rankinglist/tag/list"] = null
                            // setValue works here because observeOn moved the callback to the main
                            // thread, unlike loadRankGames, which uses postValue.
                            tagList.value = it
                        },
                        {
                            subscriptionMap["rankinglist/tag/list"] = null
                            tagList.value = RankTagBean().apply {
                                code = -1
                            }
                        })
        subscriptionMap["rankinglist/tag/list"] = disposable
    }

}
