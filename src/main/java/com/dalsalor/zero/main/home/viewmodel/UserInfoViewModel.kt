/*
 * Runs profile actions: logout, nickname, sex and avatar changes, the online-time toggle and
 * fetching member info. Each action reports its outcome through its own LiveData. Every request
 * keeps its Rx subscription in subscriptionMap under a key, and any earlier subscription under
 * that key is disposed first. modifySex and modifyNickname share the "user/updateappuser" key, so
 * starting one cancels the other. Most failures become a BaseModel with a non-zero code and a
 * string resource message, posted on the same LiveData as successes. updateOpenOnlineTime and
 * getGiftData report errors through the OnError they are given.
 */
package com.dalsalor.zero.main.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import app.util.LoginHelper
import app.util.RxTransformers
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.OnError
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.BaseDataListModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.userinfo.OpenOnLineTimeResult
import com.dalsalor.zero.bean.userinfo.UserData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 个人信息viewModel
 */
class UserInfoViewModel : BaseVM<UserData>() {

    /**
     * 是否开启游戏记录时长
     */
    private val openOnlineTimeData = MutableLiveData<Boolean>()

    /**
     * Read-only view, so only this class can post to openOnlineTimeData.
     */
    val openOnlineTime: LiveData<Boolean>
        get() = openOnlineTimeData

    /**
     * 退出
     */
    var loginoutData = MutableLiveData<BaseModel>()

    /**
     * 修改昵称
     */
    var nicknameData = MutableLiveData<BaseModel>()

    /**
     * 上传图片
     */
    var uploadImageData = MutableLiveData<BaseModel>()

    /**
     * Set by getGiftData: true only when the member-info response has code 1001, false for any
     * other code or a failed request.
     */
    var needLoginData = MutableLiveData<Boolean>()

    /**
     * 修改性别
     */
    var modifySexData =  MutableLiveData<BaseModel>()

    /**
     * 登出
     */
    fun logout(){
        RxTransformers.disposeQuietly(subscriptionMap["user/loginout"])
        subscriptionMap["user/loginout"] =
                BTApp.getInstances().httpServer
                        .loginout(BasePresenter.getParamsMap(), BasePresenter.setPostParams(hashMapOf()))
                        .subscribe(
                                {onLogoutSuccess(this, it)},
                                {onLogoutError(this, it)}
                        )
    }

    /**
     * 修改性别
     */
    fun modifySex(sex: Int){
        val params = hashMapOf<String, Any>("sex" to sex)
        val observable = BTApp.getInstances().httpServer
                .updateAppUser(BasePresenter.setPostParams(params))
        // ResponseObserver hands its Disposable to onStart on subscription. That is where the old
        // request is disposed and the new one registered under the key.
        val observer = ResponseObserver<BaseModel>()
        observer.onStart {
            subscriptionMap["user/updateappuser"]?.dispose()
            subscriptionMap["user/updateappuser"] = it
        }
        observer.onSuccess { baseModel ->
            modifySexData.postValue(baseModel)
        }
        // A failed sex change posts code -1 with the error_occurred text, so observers read
        // success and failure from modifySexData alone.
        observer.onFailure {
            val bookModel = BaseModel().apply {
                code = -1
                message = getStringRes(R.string.error_occurred)
            }
            modifySexData.postValue(bookModel)
        }
        observable.subscribe(observer)
    }

    /**
     * 修改昵称
     */
    fun modifyNickname(name: String){
        val params = hashMapOf<String, Any>("nickname" to name)
        // This uses the same key as modifySex, so a nickname change in flight cancels a pending
        // sex change, and the reverse.
        RxTransformers.disposeQuietly(subscriptionMap["user/updateappuser"])
        subscriptionMap["user/updateappuser"] =
                BTApp.getInstances().httpServer
                        .updateAppUser(BasePresenter.setPostParams(params))
                        .subscribe(
                                { onNicknameSuccess(this, it) },
                                { onNicknameError(this, it) }
                        )
    }

    /**
     * 上传图片
     */
    fun uploadImage(url: String) {
        RxTransformers.disposeQuietly(subscriptionMap["upload/images"])
        subscriptionMap["upload/images"] = BTApp.getInstances().httpServer
                .uploadImages(BasePresenter.uploadImageBody(arrayListOf(url), 1))
                .flatMap { uploadAvatar(it) }
                .subscribe(
                        { onUploadSuccess(this, it) },
                        { onUploadError(this, it) }
                )
    }

    /**
     * 上传头像接口
     */
    private fun uploadAvatar(dataListModel: BaseDataListModel<String>): ObservableSource<BaseModel> {
        // On success, the first returned entry becomes the new "icon". A failed upload is turned
        // into an error carrying the server message, so the profile update is never sent.
        return if (dataListModel.isSuccess) {
            val params = hashMapOf<String, Any>("icon" to dataListModel.dataList[0])
            BTApp.getInstances().httpServer
                    .updateAppUser(BasePresenter.setPostParams(params))
        } else {
            Observable.error(Throwable(dataListModel.message))
        }
    }

    /**
     * 开启模式
     */
    fun updateOpenOnlineTime(openOnlineTime: Boolean, onError: OnError<String>) {
        // Skips the request when the requested state matches the known one. For example, known
        // true and requested true returns at once, while requested false sends the request. With
        // no known value yet, it always sends. The new state comes from the server result, not
        // from this argument.
        if (openOnlineTimeData.value != null && openOnlineTime == openOnlineTimeData.value){
            return
        }
        RxTransformers.disposeQuietly(subscriptionMap["user/updateopenonlinetime"])
        subscriptionMap["user/updateopenonlinetime"] = BTApp.getInstances().httpServer
                .updateOpenOnlineTime(setPostParams(hashMapOf()))
                .compose(RxTransformers.dataTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onOpenOnlineTimeSuccess(this, it) },
                        { onOpenOnlineTimeError(onError, it) }
                )
    }

    /**
     * 加载用户信息
     */
    fun getGiftData(mOnError: OnError<String>){
        val observable = BTApp.getInstances().httpServer
                .getMemberInfo(setPostParams(hashMapOf()))
                .observeOn(AndroidSchedulers.mainThread())
        val observer = ResponseObserver<BaseDataModel<UserData?>>()
        observer.onStart {
            subscriptionMap["user/memberInfo"]?.dispose()
            subscriptionMap["user/memberInfo"] = it
        }
        observer.onSuccess { t ->
            if (t.code != 1001){
                needLoginData.postValue(false)
            } else {
                needLoginData.postValue(true)
            }
            // The user data is cached only for code 0 with data present. Other codes change
            // needLoginData and nothing else.
            if (t.code == 0 && t.data != null) {
                LoginHelper.saveUserData(t.data)
            }
        }
        observer.onFailure {
            mOnError.showErrorMsg(it.toString())
            needLoginData.postValue(false)
        }
        observable.subscribe(observer)
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo(mOnError: OnError<String>):Boolean{
        // The login state and the cached user are read before the fetch starts. The return value
        // and the posted online-time flag therefore come from cached data, not from the new
        // response.
        val login = LoginHelper.isLoggedIn()
        val userData = LoginHelper.getUserData()

        getGiftData(mOnError)
        userData?.let {
            openOnlineTimeData.postValue(it.isOpenOnlineTime)
        }
        return login
    }


    companion object {
        /**
         * 退出
         */
        fun onLogoutSuccess(viewModel: UserInfoViewModel, baseModel: BaseModel){
            viewModel.loginoutData.postValue(baseModel)
        }

        fun onLogoutError(viewModel: UserInfoViewModel, throwable: Throwable){
            viewModel.loginoutData.postValue(BaseModel().apply {
                code = -1
                message = getStringRes(R.string.network_error_retry)
            })
        }
        /**
         * 修改昵称
         */
        fun onNicknameSuccess(viewModel: UserInfoViewModel, baseModel: BaseModel) {
            viewModel.nicknameData.postValue(baseModel)
        }

        fun onNicknameError(viewModel: UserInfoViewModel, throwable: Throwable) {
            viewModel.nicknameData.postValue(BaseModel().apply {
                // Nickname and upload failures post code 1, while logout and sex-change failures
                // use -1. Observers must check these codes per LiveData.
                code = 1
                message = getStringRes(R.string.modify_failed)
            })
        }

        /**
         * 上传图片
         */
        fun onUploadSuccess(viewModel: UserInfoViewModel, model: BaseModel) {
            viewModel.uploadImageData.postValue(model)
        }

        fun onUploadError(viewModel: UserInfoViewModel, throwable: Throwable) {
            viewModel.uploadImageData.postValue(BaseModel().apply {
                code = 1
                message = getStringRes(R.string.modify_failed)
            })
        }

        /**
         * 开启或关闭游戏记录时长
         */
        fun onOpenOnlineTimeSuccess(
                viewModel: UserInfoViewModel,
                model: OpenOnLineTimeResult
        ) {
            // Clears the stored subscription once the toggle has succeeded, since the request has
            // finished.
            viewModel.subscriptionMap["user/updateopenonlinetime"] = null
            viewModel.openOnlineTimeData.postValue(model.isOpenOnlineTime)
        }

        fun onOpenOnlineTimeError(onError: OnError<String>, throwable: Throwable) {
            // Passes the throwable's toString text, not a localized message, to the caller's error
            // display.
            onError.showErrorMsg(throwable.toString())
        }
    }

}
