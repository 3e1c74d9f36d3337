/*
 * Holds the account state for the process: login data with its token, the user profile, and a
 * logged-in flag. Login data and profile are stored in SharedPreferences as JSON, and the profile
 * and flag are exposed through LiveData. Construction restores the saved data, then watches
 * AccountRepository's login state and refetches the member profile on each change while a token is
 * present. fetchUserInfo passes results to saveUserData, which merges, persists and posts the
 * profile and sets the flag, while clearUserData wipes everything.
 */
package com.dalsalor.zero.manager

import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsalor.common.utils.Constant
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.utils.GsonUtils

import app.util.LoginHelper
import app.util.RxTransformers
import app.util.SpUtils
import app.util.StringUtils

import app.common.core.account.AccountRepository

import io.reactivex.disposables.Disposable

import io.reactivex.internal.functions.Functions

/**
 * Describe: 用户管理器
 */
class UserManager private constructor() {

    private val userDataLiveData = MutableLiveData<UserData>()

    /**
     * isLoggedIn depends only on this object's token, not on the logged-in LiveData.
     */
    private var loginData: LoginData? = null

    private val loggedInLiveData = MutableLiveData<Boolean>()

    /**
     * Holds the last value passed to setLoggedIn. It is volatile so that calls from different
     * threads see the latest value.
     */
    @Volatile
    private var requestedLoggedIn: Boolean? = null

    private var userData: UserData? = null

    private var userInfoSubscription: Disposable? = null

    /**
     * Saved data is loaded before observing because observeForever can notify at once, and the
     * callback checks the token. observeForever must run on the main thread, so the first
     * getInstance call must too.
     */
    init {
        loadLoginData()
        loadUserData()
        observeLoginState()
    }

    fun getLoginData(): LoginData? {
        return loginData
    }

    fun getLoggedInLiveData(): MutableLiveData<Boolean> {
        return loggedInLiveData
    }

    fun getUserData(): UserData? {
        return userData
    }

    fun getUserDataLiveData(): LiveData<UserData> {
        return userDataLiveData
    }

    fun isLoggedIn(): Boolean {
        return loginData?.token?.isNotEmpty() ?: false
    }

    fun loadLoginData() {
        val logibData = SpUtils.getString3(LoginHelper.getAppContext(), Constant.LOGIB_DATA)
        if (!TextUtils.isEmpty(logibData)) {
            loginData = GsonUtils.fromJson(logibData, LoginData::class.java)
        }
    }

    fun loadUserData() {
        val userInfo = SpUtils.getString3(LoginHelper.getAppContext(), Constant.USER_INFO)
        if (!TextUtils.isEmpty(userInfo)) {
            userData = GsonUtils.fromJson(userInfo, UserData::class.java)
            userDataLiveData.postValue(userData)
        }
        // The flag comes from whether stored user info exists, regardless of whether a token was
        // restored.
        setLoggedIn(!TextUtils.isEmpty(userInfo))
    }

    fun observeLoginState() {
        // The observer is never removed, so the singleton keeps listening for the whole process.
        AccountRepository.loginStateLiveData().observeForever {
            if (isLoggedIn()) fetchUserInfo()
        }
    }

    fun clearUserData() {
        // Fields are cleared right away, so isLoggedIn turns false at once, while observers
        // receive null later through the post. The empty strings make loadLoginData and
        // loadUserData treat the data as absent.
        userDataLiveData.postValue(null)
        loginData = null
        userData = null
        SpUtils.putString(LoginHelper.getAppContext(), Constant.LOGIB_DATA, "")
        SpUtils.putString(LoginHelper.getAppContext(), Constant.USER_INFO, "")
        setLoggedIn(false)
    }

    fun fetchUserInfo() {
        // A subscription that is not yet disposed means a request is still running, so no second
        // request is started.
        userInfoSubscription?.run {
            if (!isDisposed) return
        }

        if (!isLoggedIn()) return

        RxTransformers.disposeQuietly(userInfoSubscription)
        userInfoSubscription = BTApp.getInstances().httpServer
            .getMemberInfo(BasePresenter.setPostParams(HashMap<String, Any>()))
            .subscribe({ model ->
                if (model.code == 0) {
                    model.data?.let { saveUserData(it) }
                }
            }, Functions.emptyConsumer())
    }

    fun saveLoginData(data: LoginData) {
        this.loginData = data
        // Only stores the token. The logged-in flag is not changed and no profile fetch is started
        // here.
        SpUtils.putString(BTApp.getContext(), Constant.LOGIB_DATA, GsonUtils.toJson(data))
    }

    fun setLoggedIn(loggedIn: Boolean) {
        // Skips posting a state equal to the last one requested. It starts as null, so the first
        // call always posts.
        if (loggedIn == requestedLoggedIn) {
            return
        }
        requestedLoggedIn = loggedIn
        loggedInLiveData.postValue(loggedIn)
    }

    fun saveUserData(data: UserData) {
        // When data equals the last data saved, nothing is merged, persisted or posted.
        if (data == this.userData) {
            return
        }
        //防止IM accid接口不返回，保存accid
        val oldUserData = this.userData
        if (oldUserData != null) {
            // accid and imToken are carried over only when both are empty in the new data and both
            // are set in the old. For example, new data with an accid but no imToken keeps its own
            // values. The incoming object is modified in place.
            if (StringUtils.isEmpty(data.accid) &&
                    StringUtils.isEmpty(data.imToken) &&
                    StringUtils.isNotEmpty(oldUserData.accid) &&
                    StringUtils.isNotEmpty(oldUserData.imToken)) {
                data.accid = oldUserData.accid
                data.imToken = oldUserData.imToken
            }
        }
        this.userData = data
        // setValue is allowed only on the main thread, so other threads use postValue instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            userDataLiveData.setValue(userData)
        } else {
            userDataLiveData.postValue(userData)
        }
        // The profile is saved after the merge, so the stored JSON includes any accid and imToken
        // carried over.
        SpUtils.putString(BTApp.getContext(), Constant.USER_INFO, GsonUtils.toJson(userData))
        setLoggedIn(true)
    }

    companion object {

        private val INSTANCE: UserManager by lazy { UserManager() }

        fun getInstance(): UserManager = INSTANCE
    }

}
