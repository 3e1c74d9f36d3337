/*
 * Supplies the group chat screens with three independent data sets, each through its own LiveData:
 * the user's joined teams paired with their latest session and sorted newest first, the
 * recommended groups, and the result of joining a game zone group. The team list is built in a
 * coroutine from IMManager and the NIM message service. The other two are HTTP calls whose
 * in-flight requests are kept one per key in subscriptionMap.
 */
package com.dalsalor.zero.main.im.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.http.observer.ResponseObserver
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.EnterTeamBean
import com.dalsalor.zero.bean.im.RecommendGroupBean
import com.dalsalor.zero.bean.im.TeamBean
import com.dalsalor.zero.main.im.helper.IMManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyChatGroupViewModel : BaseViewModel() {
    val teamsLiveData = MutableLiveData<List<TeamBean>>()

    val recommendGroupsLiveData = MutableLiveData<BaseDataModel<List<RecommendGroupBean>>>()

    val enterTeamsLiveData = MutableLiveData<BaseDataModel<List<EnterTeamBean>>>()

    fun getGroups() {

        // Runs on the IO dispatcher, so the result is handed over with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {

            val beans = ArrayList<TeamBean>()

            val instance = IMManager.getInstance()
            val teamList = instance.queryTeamList()
            for (team in teamList) {
                // Each team is paired with its most recent session, which may be null for a team
                // with no conversation yet.
                val contact = NIMClient.getService(MsgService::class.java).queryRecentContact(
                    team.id,
                    SessionTypeEnum.Team
                )
                val bean = TeamBean(team, contact)
                beans.add(bean)
            }

            //按最近会话时间倒序排序
            beans.sortWith { o1, o2 ->
                val v = (o1.contact?.time ?: 0L) - (o2.contact?.time ?: 0L)
                // Sorts by the sign of the difference instead of converting it to Int, which could
                // truncate a Long. For times 200 and 100 the difference is 100, so -1 puts the
                // newer one first. A null session counts as time 0 and so sorts after any positive
                // time.
                when {
                    v == 0L -> 0
                    v < 0L -> 1
                    else -> -1
                }
            }

            teamsLiveData.postValue(beans)
        }
    }

    /**
     * 获取推荐群聊
     */
    fun getRecommendRoom() {
        BTApp.getInstances().httpServer.getRecommendRoom(
            setGetParams(
                HashMap<String, Any>()
            )
        )
            .subscribe(ResponseObserver<BaseDataModel<List<RecommendGroupBean>>>().apply {
                doOnSubscribe {
                    disposeWithMap("yunXinImApp/getRecommendRoom")
                    subscriptionMap["yunXinImApp/getRecommendRoom"] = it
                }

                doOnSuccess {
                    recommendGroupsLiveData.postValue(it)
                }

                // The error message is passed on here, whereas joinGameTeam posts onFail without
                // one.
                doOnError {
                    recommendGroupsLiveData.postValue(BaseDataModel.onFail(it.message))
                }
            })
    }


    /**
     * 加入专区群
     * @param gameId  游戏id
     * @param teamId  群id
     */
    fun joinGameTeam(gameId: String, teamId: String) {
        val params = HashMap<String, Any>()
        params["gameId"] = gameId
        params["tid"] = teamId

        BTApp.getInstances().httpServer.enterRoom(BasePresenter.setPostParams(params))
            .subscribe(ResponseObserver<BaseDataModel<List<EnterTeamBean>>>().apply {
                doOnSubscribe {
                    subscriptionMap["yunXinImApp/enterRoom"]?.dispose()
                    subscriptionMap["yunXinImApp/enterRoom"] = it
                }

                doOnSuccess {
                    enterTeamsLiveData.postValue(it)
                }

                doOnError {
                    enterTeamsLiveData.postValue(BaseDataModel.onFail())
                }
            })
    }
}
