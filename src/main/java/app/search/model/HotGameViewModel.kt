/*
 * Loads the hot game list for search and hands each result page to the base view model through
 * setData. Only the newest request stays subscribed, because the previous subscription under the
 * same map key is disposed before a new one starts.
 */
package app.search.model

import app.util.RxTransformers
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.search.SearchBean
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 热门游戏列表
 */
class HotGameViewModel : BaseVM<PageData<SearchBean>>() {

    private val SEARCH_HOT_GAME = "search/hotgame"

    fun loadHotGames(errorCallback: OnError<String>?, gameId:Int) {
        val params = HashMap<String, Any>()
        // A gameId of 0 sends no gameId parameter at all.
        if (gameId != 0) {
            params["gameId"] = gameId.toInt()
        }
        val oldDisposable = subscriptionMap[SEARCH_HOT_GAME]
        RxTransformers.disposeQuietly(oldDisposable)
        val disposable = BTApp.getInstances().getHttpServer()
                .getHotGameSearch(setGetParams(params))
                .compose(RxTransformers.pageTransformer())
                .observeOn(AndroidSchedulers.mainThread())           //UI线程显示
                .subscribe({
                    // Cleared before setData because the request is done. On error the entry keeps
                    // its disposable until the next load disposes it.
                    subscriptionMap[SEARCH_HOT_GAME] = null
                    setData(it)
                }) {
                    errorCallback?.showErrorMsg(it.toString())
                }
        subscriptionMap[SEARCH_HOT_GAME] = disposable
    }
}
