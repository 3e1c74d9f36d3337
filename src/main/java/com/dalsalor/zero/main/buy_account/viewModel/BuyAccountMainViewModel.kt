/*
 * Loads the rules list, the price sections and a paged account list, and posts each result or a
 * failure model to its own LiveData. Each request keeps its Disposable in subscriptionMap under
 * its endpoint key and disposes the previous one, so only the latest request of each kind stays
 * live. loadAccountPage reads gameName, sortRule and section, so callers set them first.
 */
package com.dalsalor.zero.main.buy_account.viewModel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.buy_account.BuyAccountBean
import com.dalsalor.zero.bean.buy_account.BuyAccountSectionBean
import com.dalsalor.zero.bean.buy_account.ProtocolBean
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class BuyAccountMainViewModel : BaseViewModel() {


    /**
     * The page length sent with every loadAccountPage request.
     */
    val pageSize = 10

    /**
     *  回收规则列表
     */
    val ruleLiveData: MutableLiveData<BaseDataModel<List<ProtocolBean>>> = MutableLiveData()

    /**
     *  价格区间列表
     */
    val sectionLiveData: MutableLiveData<BaseDataModel<List<BuyAccountSectionBean>>> =
        MutableLiveData()

    /**
     *  回收首页列表
     */
    val accountLiveData: MutableLiveData<BaseDataModel<PageData<BuyAccountBean>>> = MutableLiveData()

    /**
     * Filter state read each time loadAccountPage builds its parameters. Changing it does not
     * start a request by itself.
     */
    var gameName = ""
    var sortRule = 0
    var section : BuyAccountSectionBean? = null


    fun loadAccountPage(page : Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["pageNo"] = page
        params["pageSize"] = pageSize
        params["sortRule"] = sortRule
        params["gameName"] = gameName
        // With no section selected, priceStatus is sent as 0.
        params["priceStatus"] = section?.id ?: 0

        // The earlier page request is dropped first, so a quick run of filter changes leaves only
        // the last one running.
        subscriptionMap["recoveryAccount/recoveryAccountSalePage"]?.dispose()
        subscriptionMap["recoveryAccount/recoveryAccountSalePage"] = null

        // The 300 ms delaySubscription postpones the network call, so a later call that disposes
        // this one within that window cancels it before it is sent.
        BTApp.getInstances().httpServer.getRecoveryAccountSalePage(setGetParams(params))
            .delaySubscription(300, TimeUnit.MILLISECONDS)
            .subscribe(ResponseObserver<BaseDataModel<PageData<BuyAccountBean>>>().apply {
                doOnSubscribe { disposable: Disposable ->
                    subscriptionMap["recoveryAccount/recoveryAccountSalePage"]?.dispose()
                    subscriptionMap["recoveryAccount/recoveryAccountSalePage"] = disposable
                }
                doOnSuccess { listModel: BaseDataModel<PageData<BuyAccountBean>>? ->
                    accountLiveData.postValue(listModel)
                }
                doOnError {
                    // Errors post a fail model with the error_occurred string, so observers
                    // receive a value on both success and failure.
                    accountLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
                }
            })

    }

    /**
     * Unlike loadAccountPage, this sends an empty parameter map with no delay.
     */
    fun loadRules() {
        val params: MutableMap<String, Any> = HashMap()

        BTApp.getInstances().httpServer.getRecoveryAccountRuleDesc(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<List<ProtocolBean>>>().apply {
                doOnSubscribe { disposable: Disposable ->
                    subscriptionMap["recoveryAccount/getRuleDesc"]?.dispose()
                    subscriptionMap["recoveryAccount/getRuleDesc"] = disposable
                }
                doOnSuccess { listModel: BaseDataModel<List<ProtocolBean>> ->
                    ruleLiveData.postValue(listModel)
                }
                doOnError {
                    ruleLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
                }
            })
    }

    /**
     * Same pattern as loadRules, but under its own key, so it never cancels the rules or page
     * requests.
     */
    fun loadSections() {
        val params: MutableMap<String, Any> = HashMap()

        BTApp.getInstances().httpServer.getRecoveryAccountPriceDesc(setGetParams(params))
            .subscribe(ResponseObserver<BaseDataModel<List<BuyAccountSectionBean>>>().apply {
                doOnSubscribe { disposable: Disposable ->
                    subscriptionMap["recoveryAccount/getPriceDesc"]?.dispose()
                    subscriptionMap["recoveryAccount/getPriceDesc"] = disposable
                }
                doOnSuccess { listModel: BaseDataModel<List<BuyAccountSectionBean>> ->
                    sectionLiveData.postValue(listModel)
                }
                doOnError {
                    sectionLiveData.postValue(BaseDataModel.onFail(getStringRes(R.string.error_occurred)))
                }
            })
    }
}
