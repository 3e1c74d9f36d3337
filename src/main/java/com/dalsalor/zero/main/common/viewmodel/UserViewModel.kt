/*
 * Loads the current user's data in a coroutine and posts the repository result to userLiveData. A
 * new call cancels any load that is still active, so only the latest request keeps running.
 */
package com.dalsalor.zero.main.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.http.repository.UserRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserViewModel : BaseViewModel() {

    private var userInfoJob : Job? = null
    var userLiveData: MutableLiveData<BaseDataModel<UserData>> = MutableLiveData()

    fun loadUserInfo() {

        if (userInfoJob?.isActive == true) {
            userInfoJob?.cancel()
        }

        userInfoJob = viewModelScope.launch {
            // The request is sent with an empty parameter map.
            val userData = UserRepository.postUserData(hashMapOf())
            userLiveData.postValue(userData)
        }
    }
}
