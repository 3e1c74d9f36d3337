/*
 * Loads pages with Int keys that start at 1 for a PagingDataAdapter. Before each request it writes
 * pageNo and pageSize into the caller's mutable map and then calls the request lambda. The
 * response's own page number and last-page flag set the neighbouring keys.
 */
package com.dalsalor.zero.utils.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData

class PagingRequestSource<T : Any>(
    private val requestParams: MutableMap<String, Any>,
    private val request: suspend () -> BaseDataModel<PageData<T>>
) : PagingSource<Int, T>() {

    /**
     * A refresh always starts again from page 1, whatever the current scroll position is.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // The first load has a null key, so it asks for page 1; pageSize follows each load's
            // loadSize.
            val page = params.key ?: 1
            requestParams["pageNo"] = page
            requestParams["pageSize"] = params.loadSize
            val resp = request()

            if (resp.isSuccess) {
                // Keys come from the page number the server returns, not the one requested. For
                // example, pageNo 3 with isLast false gives prevKey 2 and nextKey 4. A null data
                // object gives page 0 and isLast true, so the result is an empty list with no
                // keys.
                val pageNow = resp.data?.pageNo ?: 0
                val isLastPage = resp.data?.isLast ?: true
                LoadResult.Page(
                    data = resp.data?.result ?: listOf(),
                    prevKey = if (pageNow > 1) pageNow - 1 else null,
                    nextKey = if (!isLastPage) pageNow + 1 else null
                )
            } else {
                // A response that is not a success becomes a PagingLoadError with the server's
                // code and message, while exceptions thrown by the request are passed on as they
                // are.
                LoadResult.Error(
                    PagingLoadError(
                        code = resp.code,
                        message = resp.message
                    )
                )
            }
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
