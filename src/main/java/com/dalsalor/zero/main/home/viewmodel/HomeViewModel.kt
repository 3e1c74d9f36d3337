/*
 * Fetches the home template data in viewModelScope on each getHomeData call and posts the possibly
 * null result to homeTemplateLiveData.
 */
package com.dalsalor.zero.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.home.HomeTemplateBean
import com.dalsalor.zero.http.repository.HomeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    val homeTemplateLiveData = MutableLiveData<HomeTemplateBean?>()

    private var homeJob: Job? = null

    fun getHomeData() {
        // Cancel any earlier fetch first, so each call leaves at most one fetch running.
        homeJob?.cancel()
        homeJob = viewModelScope.launch {
            val data = HomeRepository.getHomeTemplateData()
            homeTemplateLiveData.postValue(data)
        }
    }

}
