package com.dalsalor.zero.main.login.viewmodel

import androidx.lifecycle.MutableLiveData
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.bean.userinfo.UserData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each request is held in subscriptionMap under its endpoint key, so a repeat call replaces one
 * still running.
 */
class BindGameViewModel : BaseVM<LoginData>() {
    val bindLiveData: MutableLiveData<BaseDataModel<LoginData>> by lazy {
        MutableLiveData()
    }

    val userBean: MutableLiveData<BaseDataModel<UserData>> by lazy {
        MutableLiveData()
    }

    /**
     * 加载用户信息
     */
    fun loadMemberInfo(type: Int) {
        val data = HashMap<String, Any>()
        // A call still in flight under this key is disposed first, so only the latest request can
        // deliver a result.
        var subscription = subscriptionMap["user/memberInfo"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        subscription = BTApp.getInstances().httpServer.getMemberInfo(BasePresenter.setPostParams(data))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { data -> onMemberInfoSuccess(type, data as BaseDataModel<UserData>) },
                { error -> onMemberInfoError(error) }
            )
        subscriptionMap["user/memberInfo"] = subscription
    }


    /**
     * 绑定账号
     */
    fun bindAccount(loginData: LoginData, index: Int, type: Int) {
        val data = HashMap<String, Any>()
        data["clientType"] = 1
        data["bdToken"] = loginData.bdToken
        data["type"] = type
        // An index below 0 sends no userid; any other index must be a valid position in
        // userListData.
        if (index > -1) {
            data["userid"] = loginData.userListData[index].userid
        }
        var subscription = subscriptionMap["user/bdaccount"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        subscription = BTApp.getInstances().httpServer.bindAccount(setPostParams(data))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { data -> onBindSuccess(type,data) },
                { error -> onBindError(error) }
            )
        subscriptionMap["user/bdaccount"] = subscription
    }

    private fun onMemberInfoSuccess(type: Int, data: BaseDataModel<UserData>) {
        subscriptionMap["user/memberInfo"] = null
        // The caller's type is written into the payload so observers can tell which flow asked for
        // it.
        data.data.type = type
        userBean.value = data
    }
    // 失败
    private fun onMemberInfoError(error: Throwable) {
        subscriptionMap["user/memberInfo"] = null
        userBean.value = BaseDataModel.onFail(getStringRes(R.string.url_time_out_please_check_network))
    }


    //成功
    private fun onBindSuccess(type: Int, data: BaseDataModel<LoginData>?) {
        // A null response is dropped: the key stays set and bindLiveData keeps its last value.
        data?.let {
            subscriptionMap["user/bdaccount"] = null
            data.data.type = type
            bindLiveData.value = it
        }

    }

    // 失败
    private fun onBindError(error: Throwable) {
        bindLiveData.value = BaseDataModel.onFail(getStringRes(R.string.url_time_out_please_check_network))
    }
}
