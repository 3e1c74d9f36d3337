/*
 * Holds the message center's network calls and exposes each outcome as LiveData: a page of one
 * tab's messages, a message detail, and a deleted message. errorMessage is shared by all three
 * requests for failure text. Each request observes on the main thread, so results are set with
 * value rather than posted. Each request also keeps its subscription in subscriptionMap under its
 * own key, so a new request of the same kind disposes the one before it. publishMessageDetail
 * hands a loaded detail to the shared MessageDetailStore for other screens.
 */
package com.dalsalor.zero.main.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.message.MessageBean
import com.dalsalor.zero.bean.message.MessageDetailBean
import com.dalsalor.zero.bean.message.MessageGroupBean
import com.dalsalor.zero.main.message.helper.MessageType
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.message.detail.MessageDetailStore

/**
 * 消息中心：消息分页（含各类未读数）、消息详情、删除消息
 */
class MessageViewModel : BaseViewModel() {

    companion object {
        /**
         * Sent as pageSize with every list page request.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * 消息分页及各类未读数
     */
    val data = MutableLiveData<BaseDataModel<MessageGroupBean>>()

    /**
     * The mutable holders stay private; the functions below hand them out read-only as LiveData.
     */
    private val errorMessageData = MutableLiveData<String>()
    private val loadFailedData = MutableLiveData<Boolean>()
    private val messageDetailData = MutableLiveData<BaseDataModel<MessageDetailBean>>()
    private val deletedMessageData = MutableLiveData<MessageBean>()

    // 请求失败的提示
    fun errorMessage(): LiveData<String> = errorMessageData

    // 加载失败（列表显示错误或停止加载更多）
    fun loadFailed(): LiveData<Boolean> = loadFailedData

    // 加载的消息详情
    fun messageDetail(): LiveData<BaseDataModel<MessageDetailBean>> = messageDetailData

    // 已删除的消息
    fun deletedMessage(): LiveData<MessageBean> = deletedMessageData

    /**
     * The server's message type of each tab.
     */
    private fun typeOf(type: MessageType): Int = when (type) {
        // The numbers do not follow the enum's order: SYSTEM is 1 though declared last; e.g. the
        // LIKE tab requests type 3.
        MessageType.SYSTEM -> 1
        MessageType.REPLY -> 2
        MessageType.LIKE -> 3
    }

    /**
     * 加载某类消息的一页
     */
    fun loadMessageList(pageNo: Int, type: MessageType) {
        val params = HashMap<String, Any?>()
        params["pageNo"] = pageNo
        params["pageSize"] = PAGE_SIZE
        params["type"] = typeOf(type)
        BTApp.getInstances().httpServer.getMessageGroups(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver<BaseDataModel<MessageGroupBean>>().apply {
                onSubscribe {
                    // Disposing before storing means only the newest list request can set data, so
                    // a slow earlier page cannot overwrite a later one.
                    disposeWithMap("message/list")
                    subscriptionMap["message/list"] = it
                }
                onSuccess { model ->
                    if (model.isSuccess && model.data != null) {
                        data.value = model
                    } else {
                        errorMessageData.value = model.message
                        // loadFailed is only ever set to true, and only by list loads; detail and
                        // delete failures set errorMessage alone.
                        loadFailedData.value = true
                    }
                }
                onError { error ->
                    errorMessageData.value = error.message
                    loadFailedData.value = true
                }
            })
    }

    /**
     * 加载消息详情（服务端同时记为已读）
     */
    fun loadMessageDetail(id: Int) {
        val params = HashMap<String, Any?>()
        params["id"] = id
        BTApp.getInstances().httpServer.getMessageDetail(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver<BaseDataModel<MessageDetailBean>>().apply {
                onSubscribe {
                    disposeWithMap("message/get")
                    subscriptionMap["message/get"] = it
                }
                onSuccess { model ->
                    if (model.isSuccess && model.data != null) {
                        messageDetailData.value = model
                    } else {
                        errorMessageData.value = model.message
                    }
                }
                onError { error -> errorMessageData.value = error.message }
            })
    }

    /**
     * 通知各消息列表：该消息已读
     */
    fun publishMessageDetail(detail: BaseDataModel<MessageDetailBean>) {
        // The cast only widens the data type to nullable for the store's LiveData; generics are
        // erased, so nothing is checked at runtime.
        @Suppress("UNCHECKED_CAST")
        MessageDetailStore.detailLiveData.value = detail as BaseDataModel<MessageDetailBean?>
    }

    /**
     * 删除一条消息
     */
    fun deleteMessage(message: MessageBean) {
        val params = HashMap<String, Any?>()
        params["id"] = message.id
        // The returned page is not read; only its isSuccess flag decides the outcome.
        BTApp.getInstances().httpServer.getRemovedMessages(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver<BaseDataModel<PageData<MessageBean>>>().apply {
                onSubscribe {
                    disposeWithMap("message/remove")
                    subscriptionMap["message/remove"] = it
                }
                onSuccess { model ->
                    if (model.isSuccess) {
                        // The caller's own MessageBean is posted back, not server data, so
                        // observers receive the same instance they passed in.
                        deletedMessageData.value = message
                    } else {
                        errorMessageData.value = model.message
                    }
                }
                onError { error -> errorMessageData.value = error.message }
            })
    }
}
