/*
 * Fetches the welfare entries of one game through RebateRepository and publishes the response in
 * welfareLiveData for the screen to observe. A new loadWelfareList call cancels any fetch still
 * running, so switching games quickly leaves only the latest request's coroutine active.
 */
package com.dalsalor.zero.main.welfare.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.welfare.GameWelfareResult
import com.dalsalor.zero.http.repository.RebateRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WelfareListViewModel : BaseViewModel(){

    /**
     * 福利数据
     */
    val welfareLiveData = MutableLiveData<BaseDataModel<List<GameWelfareResult>>>()

    private var loadJob : Job? = null


    fun loadWelfareList(gameId : Int){
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            val data = RebateRepository.getWelfareList(gameId)
            welfareLiveData.postValue(data)
        }
    }
}
