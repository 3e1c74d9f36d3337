/*
 * Builds Paging 3 flows whose pages come from a caller-supplied GET or POST API call, using the
 * shared params map and the page size held in this builder. Parameters and page size are set
 * through chained calls. doGet or doPost then creates a Pager whose PagingRequestSource receives
 * the params map and a loader lambda. Any exception thrown by the API call becomes
 * BaseDataModel.onFail(), so it does not escape the loader.
 */
package com.dalsalor.zero.utils.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

/**
 * description: 分页请求
 */
class PagingRequester {
    /**
     * The same map instance is handed to every PagingRequestSource the pager creates.
     */
    val params = hashMapOf<String, Any>()
    private var pageSize = 20

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> doGet(api: suspend (MutableMap<String, Any>) -> BaseDataModel<out PageData<T>?>): Flow<PagingData<T>> {
        // The page size is read when doGet is called, so setPageSize must come first; 20 gives a
        // prefetch distance of 10 and a first load of 20.
        val pagingConfig = PagingConfig(pageSize, pageSize / 2, initialLoadSize = pageSize)
        return Pager(pagingConfig) { PagingRequestSource(params) {
            try {
                // The unchecked cast narrows the nullable, covariant PageData result to the type
                // PagingRequestSource expects.
                api(BasePresenter.setGetParams(params)) as BaseDataModel<PageData<T>>
            }catch (e:Throwable){
                BaseDataModel.onFail()
            }
        } }.flow
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> doPost(api: suspend (RequestBody) -> BaseDataModel<out PageData<T>?>): Flow<PagingData<T>> {
        val pagingConfig = PagingConfig(pageSize, pageSize / 2, initialLoadSize = pageSize)
        return Pager(pagingConfig) { PagingRequestSource(params){
            try {
                api(BasePresenter.setPostParams(params)) as BaseDataModel<PageData<T>>
            }catch (e:Throwable){
                BaseDataModel.onFail()
            }
        } }.flow
    }

    fun setPageSize(pageSize: Int): PagingRequester {
        this.pageSize = pageSize
        return this
    }

    /**
     * 添加单个参数
     * @param key 参数名称
     * @param value 参数值
     * @return [PagingRequester]
     */
    fun addParam(key: String, value: Any): PagingRequester {
        params[key] = value
        return this
    }

    /**
     * 添加多个参数
     * @param map 参数Map
     * @return [PagingRequester]
     */
    fun addParams(map: Map<String, Any>): PagingRequester {
        params.putAll(map)
        return this
    }

}
