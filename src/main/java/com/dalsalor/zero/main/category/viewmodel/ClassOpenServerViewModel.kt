/*
 * Supplies the open-server game list as paged LiveData and a separate recommendation list.
 * getPagingGames sends the enum's int as the "timeType" parameter and lets ClassRepository build
 * the pager in viewModelScope, so that work ends when the view model is cleared. getRecommendGame
 * fetches into gameListLiveData, which callers read through getGameListLiveData.
 */
package com.dalsalor.zero.main.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.enums.TimeType
import com.dalsalor.zero.http.repository.ClassRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClassOpenServerViewModel: BaseViewModel() {
    private val pagedGameLiveData: MutableLiveData<BaseDataModel<PageData<CategoryGameBean>>> = MutableLiveData()
    private val gameListLiveData: MutableLiveData<BaseDataModel<List<CategoryGameBean>>> = MutableLiveData()
    var requestJob: Job? = null
    var timeType: TimeType? = null


    fun getPagingGames(type: TimeType): LiveData<PagingData<CategoryGameBean>> {
        val params = hashMapOf<String, Any>()
        params["timeType"] = type.type
        return ClassRepository.getOpenServerGame(params, viewModelScope)
    }

    fun getGameListLiveData(): MutableLiveData<BaseDataModel<List<CategoryGameBean>>> {
        return gameListLiveData
    }

    fun getRecommendGame(){

        val map = HashMap<String, Any>()

        // Only one recommendation request runs at a time
        requestJob?.cancel()
        // Keeping the Job lets the next call cancel this one. postValue can be called from any
        // thread and hands the model to observers on the main thread.
        requestJob = viewModelScope.launch (block = {
            val model = ClassRepository.getRecommendGameList(map)
            gameListLiveData.postValue(model)
        })
    }


}
