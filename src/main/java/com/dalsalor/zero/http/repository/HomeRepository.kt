/*
 * Loads home-page data from the server: the template list, the top section for one template, and a
 * paged stream of content cards. The content stream requests six items per page, keeps only normal
 * cards and places a header item before each one. It is cached in the caller's scope and exposed
 * as LiveData.
 */
package com.dalsalor.zero.http.repository

import androidx.lifecycle.asLiveData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.flatMap
import com.dalsalor.zero.bean.home.HomeContentHeaderBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

object HomeRepository : BaseRepository() {
    suspend fun getHomeTemplateData() = newRequester().doPostOriginal(httpServer::getHomeTemplates)

    suspend fun getHomeTopData(templateId: String) =
        newRequester().addParam("templateId", templateId)
            .doPost(httpServer::getHomePageData)

    fun getHomeContentData(templatedId: String, scope: CoroutineScope) = newPagingRequester()
        .setPageSize(pageSize = 6)
        .addParam("templateId", templatedId)
        .doPost {
            httpServer.getHomePageContent(it)
        }
        // Keep only normal cards and put a header item in front of each one
        .map { pageList ->
            pageList.filter {
                // A header item is emitted for every kept card, but it is marked visible only when
                // showTitle is 1 and the card type has a header.
                it.cardType.isNormalCard()
            }.flatMap { content ->
                listOf(
                    HomeContentHeaderBean(
                        content.title,
                        content.showTitle == 1 && content.cardType.hasHeader,
                    ),
                    content,
                )
            }
        }

        .cachedIn(scope)
        .asLiveData()
}
