/*
 * Runs keyword search and its related calls. search swaps the paged source feeding searchResults
 * and records the keyword that addSearchHistory later saves. Popular games are fetched on demand
 * into popularGames, and an earlier fetch is cancelled when a new one starts. reportClick sends a
 * click event tagged with the same sessionId that search passes to the repository, so both are
 * tied to one ViewModel instance.
 */
package com.dalsalor.zero.main.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import api.ApiService
import app.util.RxTransformers
import com.dalsalor.common.db.DatabaseManager
import com.dalsalor.common.db.entity.SearchHistoryEntity
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.search.SearchBean
import com.dalsalor.zero.bean.search.SearchPopularGameBean
import com.dalsalor.zero.http.repository.SearchRepository
import kotlin.math.roundToInt
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap

class SearchViewModel : BaseVM<BaseDataModel<PageData<SearchBean>>>() {

    var keyword: String? = null
        private set
    private var searchResultSource: LiveData<PagingData<SearchBean>>? = null

    /**
     * The current time in milliseconds followed by a rounded random value from 0 to 255. For
     * example, a time of 1000 and a roll of 42 gives "100042".
     */
    private val sessionId = System.currentTimeMillis().toString() + (Math.random() * 255).roundToInt()

    private var popularGameJob: Job? = null

    val popularGames = MutableLiveData<List<SearchPopularGameBean>>()

    val searchResults = MediatorLiveData<PagingData<SearchBean>>()

    fun addSearchHistory() {
        viewModelScope.launch {
            // Only search assigns keyword, and only for non-empty input. This therefore saves the
            // last non-empty search term, or nothing before the first one.
            keyword.takeIf { !it.isNullOrEmpty() }?.run {
                DatabaseManager.instance.searchHistoryDao.insert(
                    SearchHistoryEntity(this, System.currentTimeMillis())
                )
            }
        }
    }

    fun getPopularGame() {
        // Cancels a pending fetch so an older response does not overwrite a newer one.
        popularGameJob?.cancel()
        popularGameJob = viewModelScope.launch {
            val model = SearchRepository.getPopularGame()
            // On failure or null data, an empty list is posted.
            if (model.isFail || model.data == null) {
                popularGames.postValue(emptyList())
            } else {
                popularGames.postValue(model.data)
            }
        }
    }

    fun reportClick(gameId: Int) {
        val params: MutableMap<String, Any> = HashMap()
        // Disposes any earlier click report still tracked under this key before starting a new
        // one.
        RxTransformers.disposeQuietly(subscriptionMap[SEARCH_REPORT_CLICK_EVENT])
        params["gameId"] = gameId
        params["sessionId"] = sessionId
        val httpServer: ApiService = BTApp.getInstances().httpServer
        val reportSearchClickEvent = httpServer.reportClickEvent(setPostParams(params))
            .subscribe({
                // On success the entry is cleared. Errors go to the empty consumer and are
                // ignored.
                subscriptionMap[SEARCH_REPORT_CLICK_EVENT] = null
            }, Functions.emptyConsumer())
        subscriptionMap[SEARCH_REPORT_CLICK_EVENT] = reportSearchClickEvent
    }

    fun search(keyword: String?) {
        // Detaching the previous source stops an earlier query's pages from reaching searchResults
        // after a new search starts.
        searchResultSource?.apply {
            searchResults.removeSource(this)
            searchResultSource = null
        }

        // An empty or null keyword posts empty paging data and leaves keyword at its previous
        // value.
        if (keyword.isNullOrEmpty()) {
            searchResults.postValue(PagingData.empty())
            return
        }

        this.keyword = keyword
        val source = SearchRepository.search(keyword, sessionId, viewModelScope).also {
            searchResultSource = it
        }
        searchResults.addSource(source) {
            searchResults.postValue(it)
        }
    }

    companion object {
        private const val SEARCH_REPORT_CLICK_EVENT = "search/reportclickevent"
    }

}
