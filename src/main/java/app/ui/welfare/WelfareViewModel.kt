/*
 * Asks the server about a welfare message for a welfare id and an apply-result id, sent as GET
 * parameters. The server model, or a failure carrying the exception message, is posted to
 * welfareMsgResult.
 */
package app.ui.welfare

import androidx.lifecycle.MutableLiveData
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.welfare.RebateInfoResult

class WelfareViewModel : BaseViewModel() {

    val welfareMsgResult : MutableLiveData<BaseDataModel<RebateInfoResult>> = MutableLiveData()

    private fun postResult(model : BaseDataModel<RebateInfoResult>) = welfareMsgResult.postValue(model)

    private fun postError(e : Throwable) = welfareMsgResult.postValue(BaseDataModel.onFail(e.message))

    /**
     * 检测下发福利消息
     */
    fun checkWelfareMsg(welfareId: Int, applyResultId: Int) {
        val paramsMap = HashMap<String, Any>()
            .apply {
            put("welfareId", welfareId)
            put("applyResultId", applyResultId)
        }
        // The earlier subscription under this key is passed to disposeWithMap first, and the new
        // one then replaces it.
        disposeWithMap("activity/checkWelfareMsg")

        subscriptionMap["activity/checkWelfareMsg"] = BTApp.getInstances().httpServer
            .checkWelfareMessage(BasePresenter.setGetParams(paramsMap))
            .subscribe({
                postResult(it)
            }, {
                postError(it)
            })
    }
}
