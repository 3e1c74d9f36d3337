/*
 * Backs the investment card purchase screen: it loads page data, the user's card info, game
 * limits, a purchase request and order status, and exposes each result through LiveData. Four of
 * these requests use RxJava and are tracked in subscriptionMap under an endpoint key. Each call
 * disposes whatever is stored under its key before storing its new subscription, so only the
 * latest request of a kind delivers, and some handlers clear the entry once a result arrives. Page
 * data instead uses a coroutine whose Job is cancelled by each new load. Errors reach the caller
 * through an optional OnError, or are dropped.
 */
package com.dalsalor.zero.main.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.BasePageModel
import com.dalsalor.zero.bean.card.MoneyCardBean
import com.dalsalor.zero.bean.card.UserCardBean
import com.dalsalor.zero.bean.invest.MergeInvestData
import com.dalsalor.zero.bean.recharge.RechargeData
import com.dalsalor.zero.bean.recharge.RechargeWrapData
import com.dalsalor.zero.bean.voucher.OrderStatusBean
import com.dalsalor.zero.enums.InvestCardType
import com.dalsalor.zero.http.repository.InvestCardRepository
import app.util.RxTransformers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class SubscribeInvestViewModel : BaseVM<BasePageModel<MoneyCardBean>>() {

    /**
     * Holds the running page-data load so that the next loadInvestData call can cancel it.
     */
    private var loadJob: Job? = null

    private val rechargeLiveData: MutableLiveData<Pair<RechargeWrapData, InvestCardType>> = MutableLiveData()
    private val orderStatusLiveData: MutableLiveData<OrderStatusBean> = MutableLiveData()
    private val userCardLiveData: MutableLiveData<UserCardBean> = MutableLiveData()
    private val mergeInvestLiveData: MutableLiveData<BaseDataModel<MergeInvestData>> = MutableLiveData()

    fun getMergeInvestLiveData(): MutableLiveData<BaseDataModel<MergeInvestData>> {
        return mergeInvestLiveData
    }

    fun getOrderStatusLiveData(): MutableLiveData<OrderStatusBean> {
        return orderStatusLiveData
    }

    /*
    * 查询订单状态
    * */
    fun queryOrderStatus(orderId: String, error: OnError<String>?) {
        val params = hashMapOf<String, Any>().apply {
            put("orderId", orderId)
        }
        val last = subscriptionMap["investcard/investCardOrderStatus"]
        RxTransformers.disposeQuietly(last)
        // A zero-second timer runs on RxJava's computation scheduler by default, so flatMap issues
        // the request from there, and results come back on the main thread.
        val disposed = Observable.timer(0, TimeUnit.SECONDS)
                .flatMap {
                    BTApp.getInstances().httpServer.investCardOrderStatus(setPostParams(params))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A code of 1 leaves the LiveData untouched and keeps the map entry, while any
                    // other code clears the entry and posts the order status.
                    if (it.code == 1) {
                    } else {
                        subscriptionMap["investcard/investCardOrderStatus"] = null
                        orderStatusLiveData.postValue(it.data)
                    }

                }, {
                    // Failures only reach the optional callback, and nothing is posted to the
                    // LiveData.
                    error?.showErrorMsg(it.message)
                })
        subscriptionMap["investcard/investCardOrderStatus"] = disposed
    }

    /*
    * 获取会员卡购买相关数据
    * */
    fun getRechargeLiveData(): MutableLiveData<Pair<RechargeWrapData, InvestCardType>> {
        return rechargeLiveData
    }

    /*
    * 获取用户会员卡相关信息
    * */
    fun getUserCardLiveData(): MutableLiveData<UserCardBean> {
        return userCardLiveData
    }

    /*
    * 加载限制游戏
    * */
    fun loadGameLimit(investCardType: Int, cardType: Int): LiveData<BaseDataModel<List<String>>> {
        // A fresh LiveData is returned on every call, and because the previous request is disposed
        // below, a LiveData returned earlier may never receive a value.
        val gameLimitLiveData: MutableLiveData<BaseDataModel<List<String>>> = MutableLiveData()
        val params = hashMapOf<String, Any>()
        val last = subscriptionMap["investcard/gameLimit"]
        RxTransformers.disposeQuietly(last)
        params.apply {
            put("investCardType", investCardType)
            put("cardType", cardType)
        }
        // Failures go to an empty consumer, so on error the returned LiveData stays without a
        // value.
        val disposable = BTApp.getInstances().httpServer.gameLimit(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    gameLimitLiveData.postValue(it)
                }, Functions.emptyConsumer())
        subscriptionMap["investcard/gameLimit"] = disposable
        return gameLimitLiveData
    }


    /*
    * 加载页面数据
    * */
    fun loadInvestData() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            withContext(kotlinx.coroutines.Dispatchers.IO) {
                val mergeInvestData = InvestCardRepository.getInvestCardPageData()
                // Returns here if the job was cancelled while the repository call ran, so a
                // superseded load posts nothing.
                ensureActive()
                if (mergeInvestData == null) {
                    // A null result from the repository is reported as a failed model instead of
                    // being left unposted.
                    mergeInvestLiveData.postValue(BaseDataModel.onFail())
                    return@withContext
                }
                val baseDataModel = BaseDataModel<MergeInvestData>().apply {
                    // Code 0 is set alongside the data; handleRecharge treats that same value as
                    // success.
                    code = 0
                    data = mergeInvestData
                }
                mergeInvestLiveData.postValue(baseDataModel)
            }
        }
    }

    /*
   * 加载用户订阅卡信息
   * */
    fun loadUserInfo() {
        val params = hashMapOf<String, Any>()
        val last = subscriptionMap["investcard/getuserinfo"]
        RxTransformers.disposeQuietly(last)
        val cardPage = BTApp.getInstances().httpServer.getUserInfo(setGetParams(params))
        val disposable = cardPage.run {
            // After dataTransformer the stream yields UserCardBean values, which handleUserCard
            // posts.
            compose(RxTransformers.dataTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        handleUserCard(it)
                    }, {
                        ignoreError(it)
                    })
        }

        subscriptionMap["investcard/getuserinfo"] = disposable
    }

    /*
    * 准备购买
    * */
    fun loadRecharge(cardType: InvestCardType, cardId: Int, type: Int, packageName: String, error: OnError<String>?) {
        val params = hashMapOf<String, Any>().apply {
            put("cardId", cardId)
            put("type", type)
            // The wap flag is 0 only for this one package name and 1 for every other caller.
            if (packageName == "com.example.lite") {
                put("wap", 0)
            } else {
                put("wap", 1)
            }
        }
        // The purchase subscription is tracked under this key, so a new purchase request disposes
        // any earlier one still in flight.
        val last = subscriptionMap["subjectfront/newgetappsubjectrelbyid"]
        RxTransformers.disposeQuietly(last)
        val cardPage = BTApp.getInstances().httpServer.investCardBuy(setPostParams(params))
        val disposable = cardPage.run {
            observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe({
                        handleRecharge(type, cardType, error, it)
                    }, {
                        handleRechargeError(error, it)
                    })
        }

        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = disposable
    }

    private fun handleUserCard(it: UserCardBean) {
        subscriptionMap["investcard/getuserinfo"] = null
        userCardLiveData.postValue(it)
    }

    private fun handleRecharge(type: Int, cardType: InvestCardType, error: OnError<String>?, it: RechargeData?) {
        // The entry is cleared whether or not the purchase succeeded.
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = null
        if (it != null) {
            if (it.code == 0) {
                // The response is wrapped with the request type and paired with the card type, so
                // the observer knows which purchase it answers.
                rechargeLiveData.postValue(Pair(RechargeWrapData(it, type), cardType))
            } else {
                error?.showErrorMsg(it.message)
            }
        } else {
            // A null response is reported with a generic message.
            error?.showErrorMsg("error")
        }
    }

    private fun handleRechargeError(error: OnError<String>?, it: Throwable) {
        // Every failure reaches the callback with the same generic message.
        error?.showErrorMsg("error")
    }

    private fun ignoreError(e: Throwable) {

    }
}
