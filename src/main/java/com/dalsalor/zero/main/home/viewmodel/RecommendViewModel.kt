/*
 * Loads the home recommendation top data from the server and publishes it to observers through
 * topData. loadTemplates builds the request parameters with createTabParam and replaces any
 * earlier request stored under the same key in subscriptionMap. It sends the outcome to the
 * companion handlers, which post either the server response or a RecomTopResult with code -1. This
 * way observers get both success and failure from one stream.
 */
package com.dalsalor.zero.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.RxTransformers
import app.util.StringUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.BasePageModel
import com.dalsalor.zero.main.home.model.NewUserGameWelfareBean
import com.dalsalor.zero.main.home.model.RecomTopResult
import com.dalsalor.zero.main.home.model.RecommendResultBean
import com.dalsalor.zero.manager.ChannelManager
import org.json.JSONObject

class RecommendViewModel : BaseViewModel() {

    /**
     * 首页推荐Top数据
     */
    val topData = MutableLiveData<RecomTopResult>()

    /**
     * 福利弹窗
     */
    val welfareData = MutableLiveData<BaseDataModel<NewUserGameWelfareBean>>()

    /**
     *首次加载
     */
    var firstLoad = true

    /**
     * 推荐列表Top
     */
    val recommendTopDataLazy = lazy{
        MutableLiveData<RecomTopResult>()
    }

    /**
     * 推荐列表
     */
    val recommendResultDataLazy = lazy{
        MutableLiveData<BasePageModel<RecommendResultBean>>()
    }


    /**
     * Returns an empty map unless the channel info is JSON with a non-empty "channel" field. In
     * that case the whole JSON string, not just the channel value, is sent as "spreadChannel".
     * Malformed JSON is printed and also yields an empty map.
     */
    fun createTabParam(): HashMap<String, Any> {
        val map = hashMapOf<String, Any>()

        val channelJson = ChannelManager.instance.channelInfo
        if (StringUtils.isNotEmpty(channelJson)) {
            try {
                val jsonObject = JSONObject(channelJson)
                val channel = jsonObject.optString("channel")
                if (StringUtils.isNotEmpty(channel)) {
                    map["spreadChannel"] = channelJson
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return map
    }

    /**
     * 加载top
     */
    fun loadTemplates() {
        // The earlier request under this key is disposed before the new one is stored, so a stale
        // response cannot overwrite a newer one in topData.
        RxTransformers.disposeQuietly(subscriptionMap["home/getTemplates"])
        subscriptionMap["home/getTemplates"] =
                BTApp.getInstances().httpServer
                        .getTemplates(BasePresenter.setPostParams(createTabParam()))
                        .subscribe(
                                { onTopSuccess(this, it) },
                                { onTopError(this, it) }
                        )
    }

    companion object {

        /**
         * top数据
         */
        private fun onTopSuccess(viewModel: RecommendViewModel, dataModel: RecomTopResult) {
            viewModel.topData.postValue(dataModel)
        }


        /**
         * top数据
         */
        private fun onTopError(viewModel: RecommendViewModel, throwable: Throwable) {
            // A failed request still posts a value: an empty result with code -1, so observers can
            // tell failure apart without a separate error stream.
            val recommendResultBean = RecomTopResult()
            recommendResultBean.code = -1
            viewModel.topData.postValue(recommendResultBean)
        }
    }




}
