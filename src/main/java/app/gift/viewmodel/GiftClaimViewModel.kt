/*
 * Sends a gift-claim request through the app's HTTP server and delivers the outcome as a
 * GetGiftBean in LiveData. Each getGift call returns a new LiveData and first disposes the claim
 * request stored under the same subscription key, so a repeated call drops the earlier request and
 * its LiveData never receives a result.
 */
package app.gift.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.details.GameInfoResult
import com.dalsalor.zero.bean.gift.GetGiftBean
import com.dalsalor.zero.bean.gift.SubAccountReceiveBean

import app.util.RxTransformers

import io.reactivex.android.schedulers.AndroidSchedulers

class GiftClaimViewModel : BaseViewModel() {

    companion object {
        /**
         * On success, writes the requested giftId into the response's getGiftVo so observers can
         * tell which gift was claimed; unsuccessful responses are posted unchanged.
         */
        private fun onGiftSuccess(giftId: Int, result: MutableLiveData<GetGiftBean>, baseModel: GetGiftBean) {
            if (baseModel.isSuccess) {
                baseModel.getGiftVo.id = giftId
            }
            result.postValue(baseModel)
        }

        /**
         * Turns a network or parsing failure into a GetGiftBean with code -1 and the exception
         * text, so observers handle errors through the same LiveData.
         */
        private fun onGiftError(result: MutableLiveData<GetGiftBean>, throwable: Throwable) {
            val model = GetGiftBean()
            model.code = -1
            model.message = throwable.toString()
            result.postValue(model)
        }
    }

    val giftResult = MutableLiveData<GetGiftBean>()

    fun getGift(gameId: Int, giftId: Int): LiveData<GetGiftBean> {
        val result = MutableLiveData<GetGiftBean>()
        val params = HashMap<String, Any?>()
        params["giftId"] = giftId
        params["pfgameid"] = gameId
        RxTransformers.disposeQuietly(subscriptionMap["gift/getGift/new"])
        val disposable = BTApp.getInstances().getHttpServer()
            .receiveGiftV2(setPostParams_encode(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { baseModel -> onGiftSuccess(giftId, result, baseModel) },
                { throwable -> onGiftError(result, throwable) }
            )
        subscriptionMap["gift/getGift/new"] = disposable
        return result
    }

    var detailResult: MutableLiveData<Pair<BaseDataModel<GameInfoResult>, BaseDataModel<List<SubAccountReceiveBean>>>> = MutableLiveData()

}
