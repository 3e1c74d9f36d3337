/*
 * Posts a version check for a fixed package name and, on the main thread, passes a code-0 response
 * to setData or reports the message through the optional OnError.
 */
package app.home.viewmodel

import app.util.RxTransformers
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.main.CheckVerData
import io.reactivex.android.schedulers.AndroidSchedulers

class VersionCheckViewModel : BaseVM<BaseDataModel<CheckVerData?>>() {

    fun checkVersion(onError: OnError<String>?) {
        val params: HashMap<String, Any> = hashMapOf()
        params["packageName"] = "com.dalsalor.huli"
        // A pending check under the same key goes to disposeQuietly first, so subscriptionMap
        // keeps only the newest request.
        val disposable = subscriptionMap["version/check"]
        RxTransformers.disposeQuietly(disposable)
        val newDisposable = BTApp.getInstances().httpServer
                .checkVer(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { baseModel ->
                            subscriptionMap["version/check"] = null
                            // Only code 0 counts as success; any other code shows the server
                            // message and setData is not called.
                            if (baseModel.code == 0) {
                                setData(baseModel)
                            } else {
                                // With a null onError, failures are dropped; a throwable with no
                                // message is shown as an empty string.
                                onError?.showErrorMsg(baseModel.message)
                            }
                        },
                        { throwable ->
                            onError?.showErrorMsg(throwable.message ?: "")
                        }
                )
        subscriptionMap["version/check"] = newDisposable
    }
}
