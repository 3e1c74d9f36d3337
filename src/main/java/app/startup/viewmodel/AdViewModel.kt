/*
 * Makes the splash screen requests: fetching the ad and reporting one SDK event. The ad result
 * reaches observers through adLiveData, while the event report posts nothing back.
 */
package app.startup.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.im.util.getStringRes
import app.util.RxTransformers
import app.util.ScreenUtils2
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.splash.ADData
import io.reactivex.internal.functions.Functions

/**
 * 闪屏相关接口请求
 */
class AdViewModel : BaseViewModel() {

    val adLiveData = MutableLiveData<BaseDataModel<ADData?>>()

    /**
     * 请求广告
     */
    fun requestAd(type: String) {
        val params = HashMap<String, Any>().apply {
            this["type"] = type
            this["screentools"] = ScreenUtils2.getw_h(BTApp.getContext())
        }
        val oldDisposable = subscriptionMap["screen/getscreen"]
        // Disposes any earlier ad request under the same key, so only the newest request can post
        // to adLiveData.
        RxTransformers.disposeQuietly(oldDisposable)
        val disposable = BTApp.getInstances().getHttpServer().getSplashScreen(setGetParams(params))
            .subscribe({
                // postValue is used because no observeOn is applied, so this callback may run off
                // the main thread.
                adLiveData.postValue(it)
            }) {
                // Any error becomes a failure model with the network anomaly message, so observers
                // get a result either way.
                adLiveData.postValue(BaseDataModel.onFail(R.string.network_anomaly.getStringRes()))
            }
        subscriptionMap["screen/getscreen"] = disposable
    }

    /**
     * 上报头条事件
     */
    @SuppressLint("CheckResult")
    fun reportToutiaoEvent() {
        // Runs only when BTApp.reportType is 2. The request is fire-and-forget: its result and
        // error are both ignored, and its subscription is not kept.
        if (BTApp.reportType != 2) return
        val params = HashMap<String, Any>().apply {
            this["eventType"] = 1
            this["sdkType"] = "toutiao"
        }
        BTApp.getInstances().getHttpServer().reportSdkEvent(setPostParams(params))
            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
    }

}
