/*
 * Builds the fixed list of report categories and submits a report about a team message, with
 * reportType carrying the chosen category between the two calls. createReportTypes must run first,
 * since it is what moves reportType off -1; the server reply, or a locally built failure with code
 * -1, arrives through resultLiveData.
 */
package com.dalsalor.zero.main.im.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.huli.R
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import app.im.util.getStringRes
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.im.ReportTypeBean

class GroupChatReportViewModel : BaseViewModel() {

    val resultLiveData = MutableLiveData<BaseModel>()

    /**
     * Category id sent as "type"; it stays -1 until createReportTypes runs or the caller assigns
     * it.
     */
    var reportType: Int = -1

    fun createReportTypes(): List<ReportTypeBean> {

        val list = ArrayList<ReportTypeBean>()
        list.add(ReportTypeBean(1, getStringRes(R.string.spam_marketing), true))
        list.add(ReportTypeBean(2, getStringRes(R.string.pornographic_information)))
        list.add(ReportTypeBean(3, getStringRes(R.string.harmful_information)))
        list.add(ReportTypeBean(4, getStringRes(R.string.illegal_information)))
        list.add(ReportTypeBean(5, getStringRes(R.string.personal_attacks)))
        list.add(ReportTypeBean(6, getStringRes(R.string.leak_information)))

        // Resets the chosen category to the first entry's id, 1, each time the list is rebuilt.
        reportType = list.first().id
        return list
    }

    /**
     * 提交举报结果
     * @param teamId  群聊id
     * @param accid   账号ID
     * @param msgid   消息ID
     * @param content 举报消息内容
     * @param reason  其他原因
     */
    fun submitReport(
        teamId: String,
        accid: String?,
        msgid: String?,
        content: String?,
        reason: String?
    ) {
        val params = HashMap<String, Any>()
        params["tid"] = teamId
        // Null arguments become empty strings, since the map's value type is the non-null Any.
        params["accid"] = accid ?: ""
        params["msgid"] = msgid ?: ""
        params["content"] = content ?: ""
        params["type"] = reportType
        params["reason"] = reason ?: ""
        BTApp.getInstances().httpServer.reportUser(BasePresenter.setPostParams(params))
            .subscribe(ResponseObserver<BaseModel>().apply {

                // A second submission made before the first completes disposes the first, which
                // keeps one report request live under this key.
                doOnSubscribe {
                    subscriptionMap["imOperation/reportUser"]?.dispose()
                    subscriptionMap["imOperation/reportUser"] = it
                }

                doOnSuccess {
                    resultLiveData.postValue(it)
                }

                doOnError {
                    val bean = BaseModel()
                    bean.code = -1
                    bean.message = getStringRes(R.string.error_occurred)
                    resultLiveData.postValue(bean)
                }
            })
    }
}
