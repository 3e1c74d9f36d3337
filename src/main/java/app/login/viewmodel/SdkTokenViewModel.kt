/*
 * Exchanges a game id, an app token and a yyToken for an SDK login token, and publishes the result
 * through tokenResult.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.RxTransformers
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.sdklogin.TokenData

class SdkTokenViewModel : BaseViewModel() {

    var tokenResult = MutableLiveData<BaseDataModel<TokenData>>()

    fun fetchSdkToken(gameId: String, appToken: String, yyToken: String) {
        val bodyMap = HashMap<String, Any>()
        bodyMap["gameid"] = gameId
        bodyMap["appToken"] = appToken
        bodyMap["yyToken"] = yyToken
        RxTransformers.disposeQuietly(subscriptionMap["user/getsdklogintoken"])
        // The request combines BasePresenter.getParamsMap() with a body from setPostParams, the
        // same pairing as the password reset call.
        subscriptionMap["user/getsdklogintoken"] =
            BTApp.getInstances().httpServer.getTokenLogin(BasePresenter.getParamsMap(), BasePresenter.setPostParams(bodyMap))
                .subscribe({ onTokenSuccess(it) }, { onTokenError(it) })
    }

    private fun onTokenSuccess(baseMdel: BaseDataModel<TokenData>) {
        tokenResult.postValue(baseMdel)
    }

    private fun onTokenError(error: Throwable) {
        // Errors post a fixed literal message instead of a string resource, so the throwable's
        // details are not passed on.
        tokenResult.postValue(BaseDataModel.onFail("getToken err"))
    }
}
