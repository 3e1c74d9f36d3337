/*
 * Loads one page of a team's notices over HTTP and hands the result to observers through
 * noticeLiveData, posting a failure model on error so that observers receive a value however the
 * request ends.
 */
package com.dalsalor.zero.main.im.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.im.NoticeBean
import io.reactivex.android.schedulers.AndroidSchedulers

class GroupChatNoticeViewModel : BaseViewModel() {

    val noticeLiveData = MutableLiveData<BaseDataModel<PageData<NoticeBean>>>()

    fun getNoticeData(teamId: String, pageNo: Int) {

        val params = HashMap<String, Any>()
        params["tid"] = teamId
        params["pageNo"] = pageNo
        BTApp.getInstances().httpServer.getRoomNoticeList(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver<BaseDataModel<PageData<NoticeBean>>>().apply {

                // The disposable stored under this key is disposed before the new one is saved, so
                // only the latest notice request stays live and an older page's response cannot
                // overwrite a newer one.
                doOnSubscribe {
                    subscriptionMap["yunXinImApp/getRoomNoticeList"]?.dispose()
                    subscriptionMap["yunXinImApp/getRoomNoticeList"] = it
                }

                doOnSuccess {
                    noticeLiveData.postValue(it)
                }

                doOnError {
                    noticeLiveData.postValue(BaseDataModel.onFail())
                }
            })
    }
}
