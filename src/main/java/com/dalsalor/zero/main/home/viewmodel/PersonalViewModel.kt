/*
 * Loads the logged-in user's experience data into userExperienceLiveData, and posts a failure
 * model instead of calling the repository when nobody is logged in.
 */
package com.dalsalor.zero.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.userinfo.UserExperienceBean
import com.dalsalor.zero.http.repository.UserRepository
import com.dalsalor.zero.manager.UserManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PersonalViewModel : BaseViewModel() {

    val userExperienceLiveData = MutableLiveData<BaseDataModel<UserExperienceBean>>()

    private var userExperienceJob: Job? = null

    fun getUserExperience() {
        // Cancelled before the login check, so an earlier request is cancelled even on the
        // logged-out path.
        userExperienceJob?.cancel()
        if (!UserManager.getInstance().isLoggedIn()) {
            // Observers still receive a value when logged out, namely the fail model.
            userExperienceLiveData.postValue(
                BaseDataModel.onFail()
            )
            return
        }
        userExperienceJob = viewModelScope.launch {
            val model = UserRepository.getUserExperience()
            userExperienceLiveData.postValue(model)
        }
    }

}
