/*
 * Drives a pay-password setup flow. setNewPassword and setConfirmPassword store the two entries
 * and post SECOND_STEP and THIRD_STEP to stepResult, and isPasswordMatch compares them.
 * updatePassword sends only newPassword and does not run the match check itself. The server
 * outcome lands in updateResult, either as the server model or as a failure built from the
 * exception message.
 */
package app.profit.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.util.StringUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.withdraw.UpdatePayPasswordBean

/**
 * Describe: 提现密码
 */
class UpdatePayPasswordViewModel : BaseViewModel() {

    companion object {
        const val FIRST_STEP = 0
        const val SECOND_STEP = 1
        const val THIRD_STEP = 2
    }

    /**
     * 步骤指引
     */
    val stepResult : MutableLiveData<Int> = MutableLiveData()
    private var newPassword = ""
    private var confirmPassword = ""

    /**
     * 设置提现密码请求结果
     */
    val updateResult : MutableLiveData<BaseDataModel<UpdatePayPasswordBean>> = MutableLiveData()
    val timestamp : MutableLiveData<Long> = MutableLiveData()

    private fun postSuccess(model: BaseDataModel<UpdatePayPasswordBean>) {
        updateResult.postValue(model)
    }

    private fun postFailure(e : Throwable) {
        updateResult.postValue(BaseDataModel.onFail(e.message))
    }


    fun isPasswordMatch() = TextUtils.equals(newPassword, confirmPassword)


    fun updatePassword(authToken : String?) {

        val disposable = subscriptionMap["user/updatePayPassword"]
        // A second call while the request is still live returns without sending.
        if (disposable != null && !disposable.isDisposed)
            return

        val params = HashMap<String, Any>().apply {
            put("password", newPassword)
            // authToken is added only when non-empty. The Elvis fallback is there because the
            // compiler cannot smart-cast through the helper call.
            if (StringUtils.isNotEmpty(authToken)) {
                put("authToken", authToken ?: "")
            }
        }
        subscriptionMap["user/updatePayPassword"] = BTApp.getInstances().httpServer
            .updatePayPassword(setPostParams(params))
            .subscribe({
                postSuccess(it)
            },{
                postFailure(it)
            })
    }

    fun setConfirmPassword(confirmPassword : String) {
        this.confirmPassword = confirmPassword
        stepResult.postValue(THIRD_STEP)
    }

    fun setNewPassword(newPassword : String) {
        this.newPassword = newPassword
        stepResult.postValue(SECOND_STEP)
        // Each call also posts the current time in milliseconds alongside the step change.
        timestamp.postValue(System.currentTimeMillis())
    }

}
