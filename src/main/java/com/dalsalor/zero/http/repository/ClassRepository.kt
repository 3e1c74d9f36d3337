/*
 * Fetches category and tag game lists through the shared request helpers. The one-shot calls copy
 * the caller's map into a fresh Requester and return the BaseDataModel from the matching
 * ApiService GET. The open-server list goes through a PagingRequester instead and is exposed as
 * LiveData whose loaded pages are cached in a scope the caller owns.
 */
package com.dalsalor.zero.http.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.category.CategoryGameBean
import kotlinx.coroutines.CoroutineScope

object ClassRepository: BaseRepository() {

    /**
     * 标签游戏全分类
     */
    suspend fun getClassGameList(map: Map<String, Any>): BaseDataModel<PageData<CategoryGameBean>> {
        // Inside the lambda, it is the query map that setGetParams builds from the copied
        // parameters.
        return newRequester().addParams(map).doGet {
            getHttpServer2().getTagGamePage(
                it
            )
        }
    }

    /**
     * 开服表游戏分页查询
     */
    fun getOpenServerGame(
        params: Map<String, Any>,
        scope: CoroutineScope
    ): LiveData<PagingData<CategoryGameBean>> {
        // Pages hold 20 items; cachedIn keeps loaded pages for as long as the given scope lives,
        // so collecting the LiveData again reuses them instead of reloading from page one.
        return newPagingRequester().setPageSize(20).addParams(params).doGet {
            getHttpServer2().getStartServiceGamePage(
                it
            )
        }.cachedIn(scope).asLiveData()
    }

    /**
     * 开服表推荐游戏列表
     */
    suspend fun getRecommendGameList(map: Map<String, Any>): BaseDataModel<List<CategoryGameBean>> {
        return newRequester().addParams(map).doGet {
            getHttpServer2().getServiceGameRecommend(
                it
            )
        }
    }
}
