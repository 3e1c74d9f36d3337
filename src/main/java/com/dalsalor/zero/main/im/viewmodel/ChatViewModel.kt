/*
 * Wraps the team chat's server calls and the local bookkeeping of notices and sessions for one
 * screen. The team id is set once through setTeamId, then used as the "tid" parameter in requests
 * and as part of the local notice key. Each request subscribes through a ResponseObserver that
 * stores its Disposable in subscriptionMap under an endpoint key, disposing whatever was stored
 * there first, so at most one request per endpoint stays live. One-off calls hand back a fresh
 * LiveData, while team details, entry messages and notices go to shared LiveData fields;
 * getTeamDetail feeds considerShowNotice, which checks the local database before emitting a
 * notice.
 */
package com.dalsalor.zero.main.im.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.common.db.DatabaseManager
import com.dalsalor.common.db.entity.TeamNoticeEntity
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.EnterTeamBean
import com.dalsalor.zero.bean.im.NoticeBean
import com.dalsalor.zero.bean.im.RedPacketPagBean
import com.dalsalor.zero.bean.im.TeamDetailBean
import com.dalsalor.zero.bean.im.ToolBean
import app.base.core.http.observer.ResponseObserver
import app.chat.helper.TeamRepository
import com.dalsalor.zero.manager.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChatViewModel: BaseViewModel() {

    /**
     * 队伍Id
     */
    private lateinit var id: String

    /**
     * Written only by recordEnterTeam, and only when the server answers with code 100; errors and
     * other codes leave it untouched.
     */
    private  val messageLiveData = MutableLiveData<String>()


    /**
     * Receives every response that reaches onSuccess in getTeamDetail, including ones whose
     * isSuccess is false, so observers must check the model themselves.
     */
    val teamDetailLiveData: MutableLiveData<BaseDataModel<TeamDetailBean>> = MutableLiveData<BaseDataModel<TeamDetailBean>>()

    fun getMessageLiveData(): MutableLiveData<String> {
        return messageLiveData;
    }

    /**
     * 设置队伍Id
     */
    fun setTeamId(id: String) {
        // Must run before any method that reads id, or the lateinit access throws; in the
        // coroutine-based methods it throws inside the launched coroutine.
        this.id = id
    }

    /**
     * 记录加入房间
     */
    fun recordEnterTeam(gameId:String,teamId:String){
        val map = HashMap<String, Any?>()
        map["gameId"] = gameId
        map["tid"] = teamId
        BTApp.getInstances().httpServer
            .enterRoom(BasePresenter.setPostParams(map))
            .subscribe(
                ResponseObserver<BaseDataModel<List<EnterTeamBean>>>().apply {
                    // Disposing the stored subscription first means a second call made before the
                    // first one answers cancels the first, so only the latest entry is reported.
                    onSubscribe {
                        (subscriptionMap["yunXinImApp/enterRoom"] as Disposable?)?.dispose()
                        subscriptionMap["yunXinImApp/enterRoom"] = it
                    }

                    // No onError handler is set here, so a failed entry record posts no message at
                    // all.
                    onSuccess { model ->
                        if(model.code == 100){
                            getMessageLiveData().postValue(model.message)
                        }
                    }
                }
            )
    }

    /**
     * 发射一个主题
     */
    fun postLaunchSubject():LiveData<BaseDataModel<Any?>>{
        // A new LiveData is made per call, so the caller must observe this returned instance. A
        // newer call disposes the older subscription under the same key, so an earlier instance
        // may never receive a value.
        val liveData = MutableLiveData<BaseDataModel<Any?>>()
        val params = HashMap<String, Any>()
        params["tid"] = id
        BTApp.getInstances().httpServer
            .launchSubject(setPostParams(params))
            .subscribe(
                ResponseObserver<BaseDataModel<Any?>>().apply {
                    onSubscribe {
                        disposeWithMap("yunXinIm/launchSubject")
                        subscriptionMap["yunXinIm/launchSubject"] = it
                    }

                    onSuccess { model ->
                        liveData.postValue(model)
                    }

                    onError { error ->
                        liveData.postValue(BaseDataModel.onFail(error.message))
                    }
                }
            )

        return liveData
    }

    /**
     * 获取快捷栏列表
     */
    fun getShortcutBarList():LiveData<BaseDataModel<List<ToolBean>>> {
        // Same pattern as postLaunchSubject: a request that fails before being disposed still
        // posts a model, built by BaseDataModel.onFail from the error message.
        val result = MutableLiveData<BaseDataModel<List<ToolBean>>>()
        val map = HashMap<String, Any?>()
        map["tid"] = id
        BTApp.getInstances().httpServer
            .getShortcutBarList(setGetParams(map))
            .subscribe(
                ResponseObserver<BaseDataModel<List<ToolBean>>>().apply {
                    onSubscribe {
                        disposeWithMap("yunXinImApp/getShortcutBarList")
                        subscriptionMap["yunXinImApp/getShortcutBarList"] = it
                    }

                    onSuccess { model ->
                        result.postValue(model)
                    }

                    onError { error ->
                        result.postValue(BaseDataModel.onFail(error.message))
                    }
                }
            )
        return result
    }

    /**
     * 获取红包详情
     * @param teamId 队伍ID
     * @param redPacketId 红包Id
     */
    fun getRedPacketPage(teamId: String,redPacketId:String):LiveData<BaseDataModel<RedPacketPagBean>> {
        val result = MutableLiveData<BaseDataModel<RedPacketPagBean>>()
        val params = HashMap<String,Any>()
        params["id"] = redPacketId
        params["tid"] = teamId
        BTApp.getInstances().httpServer.imHbDetails(setGetParams(params))
        .subscribe(ResponseObserver<BaseDataModel<RedPacketPagBean>>().apply {
            // The key names the endpoint, not the packet. Opening a second red packet's details
            // while the first is loading disposes the first request and leaves its LiveData empty.
            onSubscribe {
                disposeWithMap("yunXinImApp/imHbPage")
                subscriptionMap["yunXinImApp/imHbPage"] = it
            }

            onSuccess { model ->
               result.postValue(model)
            }

            onError { error ->
                result.postValue(BaseDataModel.onFail(error.message))
            }
        })

        return result
    }

    /**
     * 抢红包请求
     */
    fun postReceiveRedPacket(teamId: String,redPacketId: String):LiveData<BaseDataModel<Any?>> {
        val result = MutableLiveData<BaseDataModel<Any?>>()
        val params = HashMap<String,Any>()

        params["hbId"] = redPacketId
        params["tid"] = teamId
        BTApp.getInstances().httpServer.receiveImHb(setPostParams(params))
            .subscribe(
                ResponseObserver<BaseDataModel<Any?>>().apply {
                    // The same holds for grabbing packets: after two quick calls, only the
                    // LiveData of the latest one receives a result.
                    onSubscribe {
                        disposeWithMap("yunXinImApp/receiveImHb")
                        subscriptionMap["yunXinImApp/receiveImHb"] = it
                    }

                    onSuccess { model ->
                        result.postValue(model)
                    }

                    onError { error ->
                        result.postValue(BaseDataModel.onFail(error.message))
                    }
                })
        return result
    }

    /**
     * 获取群信息
     */
    fun getTeamDetail(){
        val map = HashMap<String, Any?>()
        map["tid"] = id
        BTApp.getInstances().httpServer
            .getRoomDetail(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResponseObserver<BaseDataModel<TeamDetailBean>>().apply {
                    onSubscribe {
                        (subscriptionMap["yunXinImApp/getRoomDetail"] as Disposable?)?.dispose()
                        subscriptionMap["yunXinImApp/getRoomDetail"] = it
                    }

                    onSuccess { model ->
                        teamDetailLiveData.postValue(model)
                        // The notice check runs only when isSuccess holds, while the model itself
                        // is posted first in either case.
                        if (model.isSuccess) {
                            considerShowNotice(model.data.roomNoticeVo)
                        }
                    }

                })

    }

    /**
     * Looks up a user id for the given accid. On error the returned LiveData receives a failure
     * model built without any message.
     */
    fun queryReportData(accid: String):MutableLiveData<BaseDataModel<String>>{
        val liveData = MutableLiveData<BaseDataModel<String>>()
        val param = HashMap<String?, Any?>()
        param["accid"] = accid
        BTApp.getInstances()
            .httpServer
            .accIdGetUserId(BasePresenter.setPostParams(param))
            .subscribe(ResponseObserver<BaseDataModel<String>>().apply {
                onSubscribe {
                    (subscriptionMap["user/accidgetuserid"] as Disposable?)?.dispose()
                    subscriptionMap["user/accidgetuserid"] = it
                }

                onSuccess { model ->
                    liveData.postValue(model)
                }

                onError {
                    liveData.postValue(BaseDataModel.onFail())
                }
            })

        return liveData

    }


    /**
     * Emits a notice only when considerShowNotice finds no local read record for it.
     */
    val noticeLiveData =MutableLiveData<NoticeBean?>()

    /**
     * 当前用户未读过该公告时才发出显示
     */
    private fun considerShowNotice(bean: NoticeBean?) {
        // Runs the database lookup on the IO dispatcher within viewModelScope, so the lookup is
        // dropped if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            // With no logged-in user or no notice, nothing is posted, and observers keep the
            // previous value.
            val accid = UserManager.getInstance().getUserData()?.accid ?: return@launch
            val notice = bean ?: return@launch

            // The record key joins the team id and the accid. For example, team "t1" and accid
            // "a9" give "t1_a9", so read state is kept per user per team and is looked up together
            // with the notice id.
            val localEntity = DatabaseManager.instance.teamNoticeDao.queryEntity("${id}_$accid", notice.id)
            if (localEntity == null) {
                noticeLiveData.postValue(notice)
            }
        }
    }

    /**
     * 在本地记录当前用户已读该公告
     */
    fun setNoticeRead(noticeId: Int) {
        // GlobalScope lets the insert finish even after the ViewModel is cleared. Once the row is
        // stored, a later considerShowNotice for the same team, user and notice id finds it and
        // posts nothing.
        GlobalScope.launch(Dispatchers.IO) {
            val accid = UserManager.getInstance().getUserData()?.accid ?: return@launch
            DatabaseManager.instance.teamNoticeDao.insert(TeamNoticeEntity("${id}_$accid", noticeId))
        }
    }

    /**
     * 清空聊天记录
     */
    fun clearRecord() {
        // Unlike onExitTeam, this is tied to viewModelScope, so the deletion can be cancelled if
        // the ViewModel is cleared before it runs.
        viewModelScope.launch(Dispatchers.IO) {
            TeamRepository.deleteTeamSession(id)
        }
    }

    /**
     * 退出群聊后删除本地会话
     */
    fun onExitTeam() {
        // As in setNoticeRead, GlobalScope lets the delete finish although the chat page closes
        // right after this call.
        GlobalScope.launch(Dispatchers.IO) {
            TeamRepository.deleteTeamSession(id)
        }
    }

}
