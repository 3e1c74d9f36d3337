/*
 * Backs the search screens. Two suspend calls fetch popular games and popular words. The search
 * method builds a paged request with newPagingRequester, and the caller's coroutine scope caches
 * its results, which are exposed as LiveData.
 */
package com.dalsalor.zero.http.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.search.SearchBean
import com.dalsalor.zero.bean.search.SearchPopularGameBean
import com.dalsalor.zero.bean.search.SearchPopularWordBean

import kotlinx.coroutines.CoroutineScope

object SearchRepository : BaseRepository() {

    /** 获取热门游戏 */
    suspend fun getPopularGame(): BaseDataModel<List<SearchPopularGameBean>> = newRequester()
        .doGet {
            getHttpServer2().getSearchPopularGame(it)
        }

    /** 获取热门词汇 */
    suspend fun getPopularWord(): BaseDataModel<List<SearchPopularWordBean>> = newRequester()
        .doGet {
            getHttpServer2().getSearchPopularWord(it)
        }

    /** 根据关键字搜索 */
    fun search(searchWord: String, sessionId: String, scope: CoroutineScope): LiveData<PagingData<SearchBean>> =
        newPagingRequester()
            .addParam("gamenameKey", searchWord)
            .addParam("sessionid", sessionId)
            .doGet {
                // cachedIn keeps the paged results alive and shared for as long as scope lives,
                // and it is applied before asLiveData turns the stream into LiveData.
                getHttpServer2().searchgame(it)
            }.cachedIn(scope).asLiveData()

}
