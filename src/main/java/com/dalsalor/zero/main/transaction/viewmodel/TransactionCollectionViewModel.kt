/*
 * Pages through the user's collected account sales and cancels a collection, publishing results to
 * two shared LiveData fields. Each request disposes any subscription already stored under its
 * fixed key before storing its own, so a new page load or cancel drops the earlier one of the same
 * kind. Failures on both paths report the localized error_occurred string, not the exception
 * message.
 */
package com.dalsalor.zero.main.transaction.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.im.util.string
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.transaction.TransactionBean
import java.util.HashMap
import kotlin.Pair

class TransactionCollectionViewModel : BaseViewModel() {

    /**
     * Every page request asks for 10 items, and pageNo is passed through unchanged.
     */
    private val pageSize = 10
    val pageResult = MutableLiveData<BaseDataModel<PageData<TransactionBean>>>()
    /**
     * Pairs the accountSaleId with the response so an observer can tell which item the result
     * belongs to.
     */
    val cancelResult = MutableLiveData<Pair<String, BaseModel>>()

    fun cancelCollect(id: String) {
        val map = HashMap<String, Any>()
        map["accountSaleId"] = id

        val params = setPostParams(map)

        BTApp.getInstances().httpServer
            .collectAccountSale(params)
            .subscribe(ResponseObserver<BaseModel>().apply {
                onSubscribed {
                    // Cancelling a second item before the first request finishes disposes the
                    // first one, so only the second item's pair is posted.
                    subscriptionMap["accountSale/collectAccountSale"]?.dispose()
                    subscriptionMap["accountSale/collectAccountSale"] = it
                }
                onSuccess {
                    cancelResult.postValue(id to it)
                }
                onFailure {
                    cancelResult.postValue(id to BaseModel().apply {
                        // A failure becomes a BaseModel with code -1, so observers can handle it
                        // like a failed server response.
                        code = -1
                        message = R.string.error_occurred.string()
                    })
                }
            })
    }

    fun getTransactionCollections(pageNo: Int) {
        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize

        BTApp.getInstances().httpServer
            .getCollectAccountSale(setGetParams(map))
            .subscribe(ResponseObserver<BaseDataModel<PageData<TransactionBean>>>().apply {
                onSubscribed {
                    subscriptionMap["accountSale/getCollectAccountSale"]?.dispose()
                    subscriptionMap["accountSale/getCollectAccountSale"] = it
                }
                onSuccess {
                    pageResult.postValue(it)
                }
                onFailure {
                    pageResult.postValue(BaseDataModel.onFail(R.string.error_occurred.string()))
                }
            })
    }
}
