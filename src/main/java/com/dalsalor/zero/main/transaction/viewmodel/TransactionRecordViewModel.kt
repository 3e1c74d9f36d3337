/*
 * Backs the transaction record screens. It loads paged buy and sell records, and it sends cancel,
 * price-change and buy-order-cancel requests. Every request follows the same path: build a
 * parameter map, wrap it with setGetParams or setPostParams, subscribe a ResponseObserver, and
 * post the success or failure to the matching LiveData. Each request kind stores its subscription
 * in subscriptionMap under its endpoint path and disposes any earlier one under that key first, so
 * only the latest call of a kind stays live. Failures post a generic error string rather than the
 * raw error.
 */
package com.dalsalor.zero.main.transaction.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.transaction.TransactionBuyBean
import com.dalsalor.zero.bean.transaction.TransactionSellBean

class TransactionRecordViewModel: BaseViewModel() {

    /**
     * Fixed page size that both loadBuyRecords and loadSellRecords send with the caller's pageNo.
     */
    val pageSize = 10

    val buyRecords = MutableLiveData<BaseDataModel<PageData<TransactionBuyBean>>>()

    val sellRecords = MutableLiveData<BaseDataModel<PageData<TransactionSellBean>>>()

    /**
     * Shared by the cancel and price-change calls. The data pair carries the record id and an
     * operation number (the cancel type, or 4 for a price change), so the observer knows which row
     * and which action the result belongs to.
     */
    val operationResult = MutableLiveData<BaseDataModel<Pair<String, Int>>>()

    /**
     * Pairs the raw server response with the buy-order id so the observer can match the result to
     * its row.
     */
    val deleteBuyResult = MutableLiveData<Pair<BaseModel, String>>()

    fun loadBuyRecords(page: Int){
        val map = HashMap<String, Any>()
        map["pageNo"] = page
        map["pageSize"] = pageSize
        BTApp.getInstances().httpServer.getUserBuyAccountSale(setGetParams(map))
            .subscribe(ResponseObserver<BaseDataModel<PageData<TransactionBuyBean>>>().apply {
                doOnSubscribe {
                    // Disposing the previous subscription first means a second page request
                    // cancels a pending one, so an older page cannot arrive after a newer one.
                    subscriptionMap["accountSale/getUserBuyAccountSale"]?.dispose()
                    subscriptionMap["accountSale/getUserBuyAccountSale"] = it
                }
                doOnSuccess {
                   buyRecords.postValue(it)
                }
                doOnFailure {
                    // A failed load still posts a value, so observers waiting on this LiveData
                    // always get called.
                    buyRecords.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
                }
            })
    }

    fun loadSellRecords(page: Int){
        val map = HashMap<String, Any>()
        map["pageNo"] = page
        map["pageSize"] = pageSize
        BTApp.getInstances().httpServer.getUserSellAccountSale(setGetParams(map))
            .subscribe(ResponseObserver<BaseDataModel<PageData<TransactionSellBean>>>().apply {
                doOnSubscribe {
                    // Uses its own key, so buy and sell loads never cancel each other.
                    subscriptionMap["accountSale/getUserSellAccountSale"]?.dispose()
                    subscriptionMap["accountSale/getUserSellAccountSale"] = it
                }
                doOnSuccess {
                    sellRecords.postValue(it)
                }
                doOnFailure {
                    sellRecords.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
                }
            })
    }

    /**
     * 撤销上架
     */
    fun cancelTransaction(id:String, type: Int){
        // The type is sent unchanged and echoed back in the result; cancelSale, cancelSaleOrder
        // and cancelListing pass 1, 2 and 3.
        val param = HashMap<String,Any>()
        param["accountSaleId"] = id
        param["type"] = type
        BTApp.getInstances().httpServer.cancelAccountSale(setPostParams(param))
                .subscribe(ResponseObserver<BaseModel>().apply {
                    doOnSubscribe {
                        // All cancel types share this key, so starting any cancel disposes a
                        // pending cancel of another type, and that earlier call then posts no
                        // result.
                        subscriptionMap["accountSale/cancelAccountSale"]?.dispose()
                        subscriptionMap["accountSale/cancelAccountSale"] = it
                    }
                    doOnSuccess {
                        operationResult.postValue(BaseDataModel<Pair<String,Int>>().apply {
                            code = it.code
                            message = it.message
                            data = Pair(id, type)
                        })
                    }
                    doOnFailure {
                        operationResult.postValue(BaseDataModel<Pair<String,Int>>().apply {
                            // -1 marks a local failure, since there is no server code to copy.
                            code = -1
                            message = getStringRes(R.string.error_occurred)
                            data = Pair(id, type)
                        })
                    }
                })
    }

    /**
     * 修改价格
     */
    fun changeOrderPrice(id:String, price: Int){
        val param = HashMap<String,Any>()
        param["accountSaleId"] = id
        param["money"] = price
        BTApp.getInstances().httpServer.updatePrice(setPostParams(param))
                .subscribe(ResponseObserver<BaseModel>().apply {
                    doOnSubscribe {
                        subscriptionMap["accountSale/updatePrice"]?.dispose()
                        subscriptionMap["accountSale/updatePrice"] = it
                    }
                    doOnSuccess {
                        operationResult.postValue(BaseDataModel<Pair<String,Int>>().apply {
                            code = it.code
                            message = it.message
                            // 4 tells price results apart from the cancel types 1 to 3 that the
                            // helpers post to the same LiveData.
                            data = Pair(id, 4)
                        })
                    }
                    doOnFailure {
                        operationResult.postValue(BaseDataModel<Pair<String,Int>>().apply {
                            code = -1
                            message = getStringRes(R.string.error_occurred)
                            data = Pair(id, 4)
                        })
                    }
                })
    }

    /**
     * 取消购买订单
     */
    fun deleteBuyTransactionRecord(accountBuyId:String){
        val param = HashMap<String,Any>()
        param["accountBuyId"] = accountBuyId
        // The type is always 2 here; only the buy-order id varies.
        param["type"] = 2
        BTApp.getInstances().httpServer.cancelAccountBuyOrder(setPostParams(param))
                .subscribe(ResponseObserver<BaseModel>().apply {
                    doOnSubscribe {
                        subscriptionMap["accountSale/cancelAccountBuyOrder"]?.dispose()
                        subscriptionMap["accountSale/cancelAccountBuyOrder"] = it
                    }
                    doOnSuccess {
                      deleteBuyResult.postValue(Pair(it, accountBuyId))
                    }
                    doOnFailure {
                        // Builds a BaseModel with code -1 so observers handle failure the same way
                        // as a server reply.
                        deleteBuyResult.postValue(Pair(BaseModel().apply {
                            code = -1
                            message = getStringRes(R.string.error_occurred)
                        }, accountBuyId))
                    }
                })
    }

    /**
     * Each thin wrapper fixes the type argument and shares cancelTransaction's subscription key.
     */
    fun cancelSale(id: String) = cancelTransaction(id, 1)

    fun cancelListing(id: String) = cancelTransaction(id, 3)

    fun cancelSaleOrder(id: String) = cancelTransaction(id, 2)

}
