/*
 * Runs video compression and comment-video uploads, with each call returning a new LiveData that
 * the caller observes for the outcome. The upload subscription is stored in subscriptionMap under
 * a single key while it runs, and that entry is set to null once it succeeds.
 */
package com.dalsalor.zero.main.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataListModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.utils.VideoCompressHelper

import io.reactivex.android.schedulers.AndroidSchedulers

class UploadViewModel : BaseViewModel() {

    fun compressVideo(videoPath: String): LiveData<BaseDataModel<String>> {
        return MutableLiveData<BaseDataModel<String>>().also { data ->
            VideoCompressHelper.compress(videoPath, {
                val baseData = BaseDataModel<String>()
                baseData.data = it
                data.postValue(baseData)
            }, {
                data.postValue(BaseDataModel.onFail(it))
            })
        }
    }

    fun uploadCommentVideo(videoPath: String) : LiveData<BaseDataListModel<String>> {
        return MutableLiveData<BaseDataListModel<String>>().also { data ->
            disposeWithMap("upload/uploadCommentVideo")
            val request = BTApp.getInstances().httpServer.uploadCommentVideo(
              BasePresenter.uploadImageBody(arrayListOf(videoPath),0)
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { requestData ->
                        subscriptionMap["upload/uploadCommentVideo"] = null
                        data.postValue(requestData)
                    },
                    {
                        // Upload errors arrive as a list model with code -1 and no exception, so
                        // observers tell failure apart from success by its code.
                        val errorData = BaseDataListModel<String>()
                        errorData.code = -1
                        data.postValue(errorData)
                    })

            subscriptionMap["upload/uploadCommentVideo"] = request
        }
    }

}
