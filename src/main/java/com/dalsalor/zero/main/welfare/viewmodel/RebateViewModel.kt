/*
 * Loads one page of rebate records for a given status through RebateRepository and publishes the
 * whole response in rebates for the screen to observe. Each loadRebateList call first cancels the
 * load still running, so only the newest request's coroutine is left to post.
 */
package com.dalsalor.zero.main.welfare.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.welfare.RebateListResult
import com.dalsalor.zero.http.repository.RebateRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RebateViewModel : BaseViewModel() {

    val rebates = MutableLiveData<BaseDataModel<PageData<RebateListResult>>>()

    /**
     * The page size is fixed for every request; the caller supplies only the page and the status.
     */
    private val pageSize  = 10

    private var loadJob : Job? = null

    fun loadRebateList(page : Int,status : Int){
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val data = RebateRepository.getRebateData(page,pageSize,status)
            rebates.postValue(data)
        }
    }

}
