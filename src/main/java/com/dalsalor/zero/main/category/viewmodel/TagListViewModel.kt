/*
 * Fetches the game tag list through Rx and posts it to tagListLiveData on the main thread. The
 * running request is kept in subscriptionMap under TAG_LIST, so each new call first disposes the
 * previous one.
 */
package com.dalsalor.zero.main.category.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.RxTransformers
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.category.GameTagBean
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 游戏分类标签列表（category/tag/list），搜索页的热门分类用它。
 */
class TagListViewModel : BaseViewModel() {

    private val TAG_LIST = "category/tag/list"

    val tagListLiveData: MutableLiveData<BaseDataModel<List<GameTagBean>>> = MutableLiveData()

    /**
     * 请求标签列表，结果发到 tagListLiveData；失败时把错误交给 errorCallback。
     */
    fun requestLogin(errorCallback: OnError<String>?) {
        RxTransformers.disposeQuietly(subscriptionMap[TAG_LIST])
        val disposable = BTApp.getInstances().getHttpServer()
            .getGameTagList(setGetParams(HashMap()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success the entry is removed, so a later call has nothing to dispose.
                subscriptionMap[TAG_LIST] = null
                @Suppress("UNCHECKED_CAST")
                tagListLiveData.value = it as BaseDataModel<List<GameTagBean>>
            }) {
                // Only the error's text reaches the callback. With no callback, the error is
                // dropped.
                errorCallback?.showErrorMsg(it.toString())
            }
        subscriptionMap[TAG_LIST] = disposable
    }
}
