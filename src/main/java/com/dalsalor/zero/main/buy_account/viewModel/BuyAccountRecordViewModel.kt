/*
 * Backs the list of the user's account purchases. It loads purchase records page by page and
 * cancels a single purchase, each through one call on the app's shared HTTP server. Results go to
 * two LiveData fields, and failures become models carrying the localized error text, so observers
 * get a value either way. Each request is tracked in subscriptionMap under a fixed key, and a
 * repeated call disposes the earlier subscription.
 */
package com.dalsalor.zero.main.buy_account.viewModel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean

/**
 * 我购买的记录
 */
class BuyAccountRecordViewModel : BaseViewModel() {
    /**
     * Every page request asks for 10 records, while the page number comes from the caller.
     */
    private val pageSize = 10

    val recordLiveData = MutableLiveData<BaseDataModel<PageData<BuyAccountRecordBean>>>()

    /** value 为accountBuyId */
    val accountLiveData = MutableLiveData<Pair<BaseModel, String>>()

    /**
     * 取消购买
     */
    fun deleteBuyAccountRecord(accountId: String) {
        val params = HashMap<String, Any>()
        params["accountBuyId"] = accountId
        BTApp.getInstances().httpServer
            .cancelRecoveryAccountBuy(setPostParams(params))
            .subscribe(ResponseObserver<BaseModel>().apply {
                doOnSubscribe {
                    subscriptionMap["recoveryAccount/cancelRecoveryAccountBuy"]?.dispose()
                    subscriptionMap["recoveryAccount/cancelRecoveryAccountBuy"] = it
                }
                // The result is paired with accountId so the observer can find the affected
                // record. A second cancel started before the first completes disposes the first,
                // so only the newer id is reported.
                doOnSuccess { accountLiveData.postValue(it to accountId) }
                doOnFail {
                    // The failure model is built by hand with code -1, so observers see a non-zero
                    // code together with the error text.
                    val baseModel = BaseModel().apply {
                        code = -1
                        message = getStringRes(R.string.error_occurred)
                    }
                    accountLiveData.postValue(baseModel to accountId)
                }
            })
    }

    /**
     * 获取购买的账号记录
     */
    fun getBuyAccountRecord(pageNo: Int) {
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        BTApp.getInstances().httpServer
            .getRecoveryBuyAccountSalePage(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<PageData<BuyAccountRecordBean>>>().apply {
                // A new page request cancels any earlier page request still pending, so only the
                // last requested page is posted to recordLiveData.
                doOnSubscribe {
                    subscriptionMap["recoveryAccount/recoveryBuyAccountSalePage"]?.dispose()
                    subscriptionMap["recoveryAccount/recoveryBuyAccountSalePage"] = it
                }
                doOnSuccess { recordLiveData.postValue(it) }
                doOnFail { recordLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred))) }
            })
    }
}
