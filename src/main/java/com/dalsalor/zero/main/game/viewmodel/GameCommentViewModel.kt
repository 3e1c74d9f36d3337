/*
 * Sends comment create and update requests and reports each server reply, or a failure carrying
 * code -1, on one shared LiveData. The class also runs a short countdown and an image upload, each
 * of which returns its own new LiveData. Every request is stored in subscriptionMap under a fixed
 * key. A new call with the same key disposes the earlier one first, so only the latest request of
 * each kind can deliver a result.
 */
package com.dalsalor.zero.main.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.RxTransformers
import app.util.StringUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataListModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

class GameCommentViewModel : BaseViewModel() {
    /**
     * Renames the generated JVM getter so that it cannot clash with the explicit getLiveData()
     * below.
     */
    @get:JvmName("liveDataHolder")
    private val liveData by lazy {
        MutableLiveData<BaseModel>()
    }

    private val countdownSeconds = 3L

    /**
     * Both updateComment and addComment post to this one stream, so observers tell success from
     * failure by the model's code.
     */
    fun getLiveData(): MutableLiveData<BaseModel> {
        return liveData
    }

    fun updateComment(
        content: String,
        relationId: Int,
        updateCommentId: Int,
        urls: List<String>,
        starNum: Double,
        video: String?,
        type: Int
    ) {
        // With a non-empty video, fileType is 2 and the video is sent. Otherwise fileType is 1 and
        // no video key is added.
        val pramMap = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(video)) {
            pramMap["fileType"] = 2
            pramMap["video"] = video ?: ""
        } else {
            pramMap["fileType"] = 1
        }
        pramMap["type"] = type
        pramMap["commentId"] = updateCommentId
        pramMap["relationId"] = relationId
        pramMap["content"] = content
        pramMap["img"] = joinUrls(urls)
        pramMap["starNum"] = starNum

        // Disposing the earlier update means its reply is never posted, and its callbacks never
        // reset this key.
        val subscribe = subscriptionMap["comment/updateComment"]

        RxTransformers.disposeQuietly(subscribe)

        val serverSubscribe = BTApp
            .getInstances()
            .httpServer
            .updateComment(setPostParams(pramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing the key after completion stops a finished request from being disposed
                // again on the next call.
                subscriptionMap["comment/updateComment"] = null
                liveData.postValue(it)
            }, {
                subscriptionMap["comment/updateComment"] = null
                val errorResponse = BaseModel()
                // A network or parse error becomes a bare BaseModel with code -1 instead of
                // reaching observers as an exception.
                errorResponse.code = -1
                liveData.postValue(errorResponse)
            })


        // The callbacks are switched onto the main thread, so when this runs on the main thread,
        // the store here happens before a callback can clear the key.
        subscriptionMap["comment/updateComment"] = serverSubscribe
    }

    fun addComment(content: String, relationId: Int, urls: List<String>, starNum: Double, video: String?, type: Int) {
        val pramMap = hashMapOf<String, Any?>()
        if (StringUtils.isNotEmpty(video)) {
            pramMap["fileType"] = 2
            pramMap["video"] = video ?: ""
        } else {
            pramMap["fileType"] = 1
        }
        pramMap["type"] = type
        // Unlike an update, an add sends a fixed commentType of 1 and no commentId.
        pramMap["commentType"] = 1
        pramMap["relationId"] = relationId
        pramMap["content"] = content
        pramMap["img"] = joinUrls(urls)
        pramMap["starNum"] = starNum

        val subscribe = subscriptionMap["comment/addComment"]

        RxTransformers.disposeQuietly(subscribe)

        val serverSubscribe = BTApp
            .getInstances()
            .httpServer
            .addComment(setPostParams(pramMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["comment/addComment"] = null
                liveData.postValue(it)
            }, {
                subscriptionMap["comment/addComment"] = null
                val errorResponse = BaseModel()
                errorResponse.code = -1
                liveData.postValue(errorResponse)
            })
        subscriptionMap["comment/addComment"] = serverSubscribe
    }

    /**
     * Starting a new countdown disposes the one stored under "guide", so a LiveData returned
     * earlier stops getting values.
     */
    fun startCountdown(): LiveData<Long> {
        val liveData = MutableLiveData<Long>()
        disposeWithMap("guide")
        // intervalRange(0, 4, 0, 1s) emits 0, 1, 2, 3, the first one at once and then one per
        // second. This posts 3, 2, 1, 0, and errors are ignored.
        val subscribe = Observable
            .intervalRange(0, countdownSeconds + 1, 0, 1, TimeUnit.SECONDS)
            .subscribe({
                // postValue is used because the interval emits on an RxJava background scheduler,
                // not the main thread.
                liveData.postValue(countdownSeconds - it)
            }, Functions.emptyConsumer())
        subscriptionMap["guide"] = subscribe
        return liveData
    }

    /**
     * Joins the non-empty URLs with commas. For example, ["a","","b"] builds "a,b". For
     * ["a","b",""], "b," is appended as a non-last item and the final entry is skipped, so the
     * trailing comma is trimmed to give "a,b".
     */
    private fun joinUrls(urls: List<String>): String {
        val sb = StringBuilder()
        for (i in 0..urls.size - 1) {
            if (urls[i] != "") {
                if (i < urls.size - 1) {
                    sb.append(urls[i] + ",")
                } else sb.append(urls[i])
            }
        }
        val s = if (sb.toString().endsWith(",")) {
            sb.toString().substring(0, sb.toString().length - 1)
        } else {
            sb.toString()
        }
        return s
    }

    /**
     * Each call cancels any upload still pending under "upload/images" and returns a fresh
     * LiveData. A failure posts an empty list model with code -1.
     */
    fun uploadImages(urls: List<String>): LiveData<BaseDataListModel<String>> {
        val liveData = MutableLiveData<BaseDataListModel<String>>()
        disposeWithMap("upload/images")
        val subscribe = BTApp
            .getInstances()
            .httpServer
            .uploadImagesV2(BasePresenter.uploadImageBody(urls, 2))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                liveData.postValue(it)
            }, {
                val model = BaseDataListModel<String>()
                model.code = -1
                liveData.postValue(model)
            })

        subscriptionMap["upload/images"] = subscribe
        return liveData
    }

}
