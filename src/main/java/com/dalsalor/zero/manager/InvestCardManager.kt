/*
 * Keeps one process-wide LiveData holding the invest card voucher and fills it from a network
 * request. The first read of that LiveData creates it and starts a fetch. Any later call to
 * fetchInvestCard replaces the request in flight. Only successful responses with non-null data are
 * posted, and errors are ignored.
 */
package com.dalsalor.zero.manager

import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.voucher.InvestCard

import app.util.RxTransformers

import io.reactivex.disposables.Disposable

import io.reactivex.internal.functions.Functions

class InvestCardManager private constructor(){

    // 首次获取时请求数据
    private val investCardData: Lazy<MutableLiveData<InvestCard>> = lazy {
        fetchInvestCard()
        MutableLiveData<InvestCard>()
    }


    private var subscription: Disposable? = null

    /**
     * The same map is reused for every fetch, with "renew" fixed at false before
     * BasePresenter.setGetParams processes it.
     */
    private val params = HashMap<String, Any>().apply {
        put("renew", false)
    }

    fun fetchInvestCard() {
        // Disposing the previous subscription means only the latest request can post a result.
        RxTransformers.disposeQuietly(subscription)
        subscription = BTApp.getInstances().httpServer
                .getInvestCardVoucher(BasePresenter.setGetParams(params))
                .subscribe({ model ->
                    if (model.isSuccess) {
                        val data = model.data
                        if (data != null) {
                            getInvestCardData().postValue(data)
                        }
                    }
                }, Functions.emptyConsumer())
    }

    fun getInvestCardData(): MutableLiveData<InvestCard> {
        return investCardData.value
    }

    companion object {

        /**
         * The single instance is built on the first getInstance call.
         */
        private val INSTANCE: InvestCardManager by lazy {
            InvestCardManager()
        }

        fun getInstance(): InvestCardManager = INSTANCE
    }
}
