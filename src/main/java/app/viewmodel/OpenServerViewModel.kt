/*
 * Loads the open-server list for one game into the base data holder and reports problems through
 * an optional OnError callback. fetchOpenServerList disposes any pending request under its key
 * before starting a new one. Results arrive on the main thread, where the companion's response
 * handler clears the key and chooses between setData and showing the error message.
 */
package app.viewmodel

import app.util.RxTransformers
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.details.OpenServerBean
import io.reactivex.android.schedulers.AndroidSchedulers

class OpenServerViewModel : BaseVM<OpenServerBean>() {

    companion object {
        fun handleResponse(viewModel: OpenServerViewModel, error: OnError<String?>?, baseModel: OpenServerBean) {
            viewModel.run {
                subscriptionMap["gamedetail/getnewopenserverlist"] = null
                // Only code 0 counts as success. Any other code shows the server's message and
                // leaves the data unchanged.
                if (baseModel.code == 0) {
                    setData(baseModel)
                } else {
                    error?.showErrorMsg(baseModel.message)
                }
            }
        }

        fun handleError(error: OnError<String?>?, throwable: Throwable) {
            error?.showErrorMsg(throwable.toString())
        }
    }

    /**
     * 更多 开服信息列表
     */
    fun fetchOpenServerList(error: OnError<String?>?, gameId: Int) {
        val subscription = subscriptionMap["gamedetail/getnewopenserverlist"]
        RxTransformers.disposeQuietly(subscription)
        subscriptionMap["gamedetail/getnewopenserverlist"] = BTApp.getInstances().httpServer.getNewOpenServerList(
                setGetParams(hashMapOf<String, Any?>().apply {
                    put("gameid", gameId)
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleResponse(this@OpenServerViewModel, error, it!!) }, { handleError(error, it) })
    }
}
