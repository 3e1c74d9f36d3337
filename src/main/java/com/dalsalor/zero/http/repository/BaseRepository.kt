/*
 * Gives repositories the application's ApiService and builders for requests. A Requester collects
 * parameters through chained addParam/addParams calls, optionally flagged by encode(), then one
 * doGet, doPost or doPostOriginal call turns them into query params or a request body. It runs the
 * supplied ApiService call on the IO dispatcher, retries only I/O failures, and hands other
 * failures back as a failure model or null instead of throwing.
 */
package com.dalsalor.zero.http.repository

import api.ApiService
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.utils.paging.PagingRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.io.IOException

abstract class BaseRepository {

    /**
     * Read at each use, so it is the current application's client.
     */
    val httpServer: ApiService get() = BTApp.getInstances().httpServer

    fun getHttpServer2(): ApiService {
        return httpServer
    }

    fun newPagingRequester(): PagingRequester {
        return PagingRequester()
    }

    fun newRequester(): Requester {
        return Requester()
    }

    /**
     * Holds per-request state; newRequester() creates a fresh one each time, so parameters and the
     * retry count are not shared across requests.
     */
    class Requester {
        private val params = HashMap<String, Any>()
        /**
         * Remaining retries, read and decremented only by considerRetry.
         */
        private var retriesLeft: Int = 0
        /**
         * Selects setPostParams_encode over setPostParams in doPost only; doGet and doPostOriginal
         * ignore it.
         */
        private var encoded: Boolean = false

        fun encode(): Requester {
            this.encoded = true
            return this
        }

        // Only I/O failures are retried, while retries remain
        private fun considerRetry(e: Throwable): Boolean {
            // The comparison sees the value before the decrement, so with retriesLeft at 2 the
            // first two I/O failures retry and the third does not; a non-I/O error short-circuits
            // and leaves the counter untouched.
            return e is IOException && retriesLeft-- > 0
        }

        /**
         * The ApiService methods declare their data nullable; the model is handed on as it came.
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun <T> doGet(api: suspend (MutableMap<String, Any>) -> BaseDataModel<out T?>): BaseDataModel<T> {
            // The call and any retries run on the IO dispatcher, and the caller resumes with the
            // result in its own context.
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    // setGetParams rebuilds the map from params on every attempt; generics are
                    // erased, so the cast is not checked at runtime and only narrows the declared
                    // nullability.
                    api.invoke(BasePresenter.setGetParams(params)) as BaseDataModel<T>
                } catch (e: Throwable) {
                    if (considerRetry(e)) {
                        // The recursive call shares this Requester's retriesLeft, so that counter
                        // bounds the total number of attempts.
                        doGet(api) as BaseDataModel<T>
                    } else {
                        // The failure comes back as the model from BaseDataModel.onFail() rather
                        // than as an exception, so callers must inspect the returned model.
                        BaseDataModel.onFail()
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        suspend fun <T> doPost(api: suspend (RequestBody) -> BaseDataModel<out T?>): BaseDataModel<T> {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    api.invoke(if (encoded) BasePresenter.setPostParams_encode(params) else BasePresenter.setPostParams(params)) as BaseDataModel<T>
                } catch (e: Throwable) {
                    if (considerRetry(e)) {
                        doPost(api) as BaseDataModel<T>
                    } else {
                        BaseDataModel.onFail()
                    }
                }
            }
        }

        suspend fun <T> doPostOriginal(api: suspend (RequestBody) -> T): T? {
            return withContext(Dispatchers.IO) {
                return@withContext try {
                    api.invoke(BasePresenter.setPostParams(params))
                } catch (e: Throwable) {
                    if (considerRetry(e)) {
                        doPostOriginal(api)
                    } else {
                        // No failure model exists for an arbitrary T, so a failure that is not
                        // retried yields null.
                        null
                    }
                }
            }
        }

        /**
         * A repeated key replaces the earlier value; addParams likewise lets later entries win.
         */
        fun addParam(key: String, value: Any): Requester {
            params[key] = value
            return this
        }

        fun addParams(map: Map<String, Any>): Requester {
            params.putAll(map)
            return this
        }
    }
}
