package app.home.viewmodel

import app.util.RxTransformers
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.vm.BaseVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions

/**
 * @description ： 事件上报
 */
class EventReportViewModel : BaseVM<BaseModel>() {

    /**
     * 事件上报
     * @param eventId
     * @param happenPage
     * @param pageId
     * @param happenTime
     * @param continuedTimes
     */
    fun reportEvent(eventId: Int, happenPage: String, pageId: String, happenTime: String, continuedTimes: String) {
        val params: HashMap<String, Any> = hashMapOf()
        params["eventId"] = eventId
        params["happenPage"] = happenPage
        params["pageId"] = pageId
        params["happenTime"] = happenTime
        params["continuedTimes"] = continuedTimes
        // eventStatus is always 1 for every report.
        params["eventStatus"] = 1
        val subscriptionKey = "activity/reportevent/$eventId"
        val disposable = subscriptionMap[subscriptionKey]
        // Disposes any pending report of the same event first, so a quick second report of it replaces the first request.
        RxTransformers.disposeQuietly(disposable)
        val newDisposable = BTApp.getInstances().httpServer
                .reportActivityEvent(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Clears the entry once the report succeeds.
                            subscriptionMap[subscriptionKey] = null
                        },
                        Functions.emptyConsumer()
                )
        subscriptionMap[subscriptionKey] = newDisposable
    }
}
