/*
 * Loads one home page for a template id: the paged content comes straight from HomeRepository, and
 * the top section is fetched in a coroutine and posted to homeTopData.
 */
package com.dalsalor.zero.main.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.home.HomeTopBean
import com.dalsalor.zero.http.repository.HomeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomePageViewModel : BaseViewModel() {

    val homeTopData = MutableLiveData<BaseDataModel<HomeTopBean>?>()

    /**
     * Unset until loadHomeContent runs, so reading it earlier throws; each call replaces the
     * instance, so observers must subscribe again.
     */
    lateinit var homeContentLiveData: LiveData<PagingData<Any>>

    private var homeTopJob: Job? = null

    fun loadHomeContent(templateId: String) {
        homeContentLiveData =
            HomeRepository.getHomeContentData(templateId, viewModelScope)
    }

    fun getHomeTopData(templateId: String) {
        homeTopJob?.cancel()
        homeTopJob = viewModelScope.launch {
            val data = HomeRepository.getHomeTopData(templateId)
            homeTopData.postValue(data)
        }
    }

}
