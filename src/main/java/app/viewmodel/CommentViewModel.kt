/*
 * Sends comment requests for paging a comment's replies, liking, posting and deleting, and
 * publishes each outcome for observers. Before starting, every call disposes any still-running
 * request stored under the same subscriptionMap key, so a newer call of the same kind replaces the
 * older one. The key is cleared again when a result or error arrives. Comment details flow through
 * the base class's setData, while like, add and delete results go to their own LiveData. Failures
 * of like, add and delete become a model with code -1, paired with the comment id where one is
 * given.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.StringUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.vm.BaseVM
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.details.TopicLikeBean
import com.dalsalor.zero.bean.messagereplay.MessageReplayBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommentViewModel : BaseVM<BaseDataModel<MessageReplayBean>>() {
    var addCommentResult = MutableLiveData<BaseModel>()
    var deleteResult = MutableLiveData<Pair<Int, BaseModel>>()
    var praiseResult = MutableLiveData<Pair<Int, BaseDataModel<TopicLikeBean>>>()

    /**
     * Number of items requested per page in loadCommentDetail; the caller supplies pageNo.
     */
    var pageSize = 10

    fun loadCommentDetail(pageNo : Int, commentId: Int) {
        // 取消
        subscriptionMap["comment/getCommentDetail"]?.also { if (!it.isDisposed) it.dispose() }
        subscriptionMap["comment/getCommentDetail"] = BTApp.getInstances().httpServer.getCommentDetail(setGetParams(hashMapOf<String, Any?>().apply {
            put("commentId", commentId)
            put("pageNo", pageNo)
            put("pageSize", pageSize)
        })).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Dropping the finished Disposable means the next call's cancellation check finds
            // nothing to dispose.
            subscriptionMap["comment/getCommentDetail"] = null
            setData(it)
        }, {
            subscriptionMap["comment/getCommentDetail"] = null
            // Errors also go through setData, so observers of the detail data see a failure as a
            // model built from the error message.
            setData(BaseDataModel.onFail(it.message))
        })
    }

    fun praise(commentId: Int){
        // 取消
        subscriptionMap["comment/addPraise"]?.also { if (!it.isDisposed) it.dispose() }
        subscriptionMap["comment/addPraise"] =BTApp.getInstances().httpServer.addCommentPraise(setPostParams(hashMapOf<String, Any?>().apply {
            put("commentId", commentId)
        })).observeOn(AndroidSchedulers.mainThread()).subscribe({
            subscriptionMap["comment/addPraise"] = null
            // The comment id travels with the result so the observer can tell which row was liked.
            praiseResult.postValue(Pair(commentId, it as BaseDataModel<TopicLikeBean>))
        }, {
            subscriptionMap["comment/addPraise"] = null
            praiseResult.postValue(Pair(commentId, BaseDataModel<TopicLikeBean>().apply {
                code=-1
            }))
        })
    }

    fun addComment(content: String, subjectId: String, commentId: Int, replayNickname: String = "", relaReplyId: Int = 0) {
        // 取消
        subscriptionMap["comment/addComment"]?.also { if (!it.isDisposed) it.dispose() }
        subscriptionMap["comment/addComment"] = BTApp.getInstances().httpServer.addComment(setPostParams(hashMapOf<String, Any>().apply {
            put("commentType", 2)
            put("content", content)
            put("commentId", commentId)
            put("relationId", subjectId)
            // Reply-target fields are sent only when replying to a named user. With the default
            // empty nickname, relaReplyId is left out as well.
            if (StringUtils.isNotEmpty(replayNickname)) {
                put("replyNickname", replayNickname)
                put("relaReplyId", relaReplyId)
            }
        })).observeOn(AndroidSchedulers.mainThread()).subscribe({
            subscriptionMap["comment/addComment"] = null
            addCommentResult.postValue(it)
        }, {
            subscriptionMap["comment/addComment"] = null
            addCommentResult.postValue(BaseModel().apply {
                code = -1
            })
        })
    }

    fun deleteComment(targetId : Int){
        // 取消
        subscriptionMap["comment/deleteComment"]?.also { if (!it.isDisposed) it.dispose() }
        subscriptionMap["comment/deleteComment"] = BTApp.getInstances().httpServer.deleteComment(setPostParams(hashMapOf<String, Any?>().apply {
            put("commentId", targetId)
        })).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            subscriptionMap["comment/deleteComment"] = null
            deleteResult.postValue(Pair(targetId, it!!))
        }, {
            subscriptionMap["comment/deleteComment"] = null
            deleteResult.postValue(Pair(targetId, BaseModel().apply {
                code = -1
            }))
        })
    }
}
