package com.dalsalor.zero.main.transaction.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.transaction.TransactionListBean

/**
 * The account-trade listings (accountSale/accountSalePage), filtered by keyword and ordered by
 * the chosen sort: 0 latest, 1 price high to low, 2 price low to high, 3 games I played.
 */
class TransactionListViewModel : BaseViewModel() {

    /**
     * Sent as pageSize with every page request.
     */
    val pageSize = 10

    /**
     * Each page as the server returns it, counters included; a failed request posts a model
     * with a non-zero code and a message.
     */
    val listResult = MutableLiveData<TransactionListBean>()

    /**
     * Read only when loadPage builds its params; change them, then reload.
     */
    private var sortId = 0
    private var keyword = ""

    fun setSortId(sortId: Int) {
        this.sortId = sortId
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun currentKeyword(): String = keyword

    fun loadPage(pageNo: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        params["sortRule"] = sortId
        params["keyword"] = keyword
        BTApp.getInstances().httpServer.getAccountSalePage(setGetParams(params))
            .subscribe(ResponseObserver<TransactionListBean>().apply {
                // A new page or filter disposes the request before it, so only the newest one
                // posts.
                doOnSubscribe {
                    subscriptionMap["accountSale/accountSalePage"]?.dispose()
                    subscriptionMap["accountSale/accountSalePage"] = it
                }
                doOnSuccess { listResult.postValue(it) }
                doOnFailure {
                    listResult.postValue(TransactionListBean().apply {
                        code = -1
                        message = getStringRes(R.string.error_occurred)
                    })
                }
            })
    }
}
