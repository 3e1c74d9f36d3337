/*
 * Holds search-preview state. History is exposed directly as the search history DAO's LiveData and
 * can be wiped with clearSearchHistory. Popular words are fetched on demand into popularWords.
 */
package com.dalsalor.zero.main.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.common.db.DatabaseManager
import com.dalsalor.common.db.entity.SearchHistoryEntity
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.search.SearchPopularWordBean
import com.dalsalor.zero.http.repository.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchPreviewViewModel : BaseViewModel() {

    val searchHistory: LiveData<List<SearchHistoryEntity>> = DatabaseManager.instance.searchHistoryDao.getSearchHistory()

    val popularWords = MutableLiveData<List<SearchPopularWordBean>>()

    private var popularWordJob: Job? = null

    fun clearSearchHistory() {
        viewModelScope.launch {
            DatabaseManager.instance.searchHistoryDao.deleteAll()
        }
    }

    fun getPopularWord() {
        // Cancels a request that is still running, so overlapping calls do not both deliver words.
        popularWordJob?.cancel()
        popularWordJob = viewModelScope.launch {
            val model = SearchRepository.getPopularWord()
            // Failure or missing data posts an empty list, so observers get an update instead of
            // keeping older words.
            if (model.isFail || model.data == null) {
                popularWords.postValue(emptyList())
            } else {
                popularWords.postValue(model.data)
            }
        }
    }
}
