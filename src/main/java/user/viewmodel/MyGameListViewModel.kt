/*
 * Loads the user's game list page by page, ten items per page, and posts each page to
 * pageLiveData. loadFirstPage and loadNextPage both go through loadPage. loadPage disposes the
 * previous request, so only the newest page request can deliver. The shared params map holds
 * pageSize and the requested pageNo. On success, pageNo is taken from the page number in the
 * response, and loadNextPage increments it.
 */
package user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.game.MyGameResult

import app.util.RxTransformers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MyGameListViewModel : ViewModel() {

    private var disposable: Disposable? = null
    private var params = HashMap<String, Any>()

    /**
     * Starts at 1, so a loadNextPage before any load asks for page 2.
     */
    private var pageNo = 1
    var pageData: PageData<MyGameResult>? = null

    var pageLiveData = MutableLiveData<PageData<MyGameResult>>()

    init {
        params["pageSize"] = 10
    }

    private fun loadPage(page: Int, onError: OnError<String>) {
        RxTransformers.disposeQuietly(disposable)

        // Overwrites the previous page number in the shared map, while pageSize stays from init.
        params["pageNo"] = page
        disposable = BTApp.getInstances().httpServer.getMyGameList(BasePresenter.setGetParams(params))
                .compose(RxTransformers.pageTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onPageLoaded(this, it)
                }) {
                    onPageError(onError, it)
                }
    }

    fun loadNextPage(onError: OnError<String>) {
        loadPage(pageNo + 1, onError)
    }

    fun loadFirstPage(onError: OnError<String>) {
        loadPage(1, onError)
    }

    override fun onCleared() {
        // Cancelling here stops the pending request's callbacks from running after the ViewModel
        // is cleared.
        RxTransformers.disposeQuietly(disposable)
        disposable = null
        super.onCleared()
    }

    companion object {
        private fun onPageLoaded(viewModel: MyGameListViewModel, data: PageData<MyGameResult>) {
            val orign = viewModel.pageData
            // The previous data (null before the first load) is passed to PageData.merge with the
            // new page. Afterwards the new object replaces pageData and is posted.
            PageData.merge(orign, data)
            viewModel.pageData = data
            // Example: if the response reports pageNo 3, the next loadNextPage requests page 4.
            viewModel.pageNo = data.pageNo
            viewModel.pageLiveData.postValue(data)
        }

        private fun onPageError(onError: OnError<String>, error: Throwable) {
            // A throwable without a message is shown as an empty string.
            onError.showErrorMsg(error.message ?: "")
        }
    }

}
