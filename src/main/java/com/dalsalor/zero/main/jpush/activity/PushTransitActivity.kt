/*
 * Handles a tapped push notification. onCreate takes a JSON payload from the intent's data URI, or
 * from the JMessageExtra extra when that is empty. It reports the open to JPush and hands the
 * n_extras string to route. route reads actionType and calls a private opener that starts the
 * target screen, adding FLAG_ACTIVITY_NEW_TASK for non-Activity callers. Game detail actions first
 * check whether the same game page is already showing.
 */
package com.dalsalor.zero.main.jpush.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.util.AppContextHolder
import cn.jpush.android.api.JPushInterface
import com.dalsalor.zero.bean.jpush.PushActionBean
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.game.activity.GameTopicActivity
import com.dalsalor.zero.main.im.activity.ChatActivity
import com.dalsalor.zero.main.jpush.enums.PushClickAction
import com.dalsalor.zero.main.message.activity.MessageActivity
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.utils.GsonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 极光推送跳转的中间 Activity
 */
class PushTransitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = if (intent.data != null) intent.data.toString() else null
        val content: String? = when {
            data.isNullOrEmpty() && null != intent.extras -> intent.extras!!.getString("JMessageExtra")
            else -> data
        }

        if (null == content) return

        try {
            val jPushBean = JSONObject(content)
            val pushContent = jPushBean.optString("n_extras")

            //调用JPush API上报点击事件 获取 msgId, rom_type
            JPushInterface.reportNotificationOpened(
                this,
                jPushBean.optString("msg_id"),
                jPushBean.optInt("rom_type").toByte()
            )

            // route parses pushContent again, so a non-JSON n_extras surfaces as a JSONException
            // caught below. Other exceptions thrown while routing are not caught here.
            if (pushContent.isNotEmpty()) route(this, pushContent)
        } catch (_: JSONException) {
        }

        //跳转后销毁当前 Activity
        finish()
    }

    /**
     * 极光推送跳转路由
     */
    companion object {
        fun route(context: Context, content: String) {
            val jsonObj = JSONObject(content)
            // Becomes -1 when actionType is absent; the value fromValue returns for it decides the
            // branch.
            val i = jsonObj.optInt("actionType", -1)
            val pushAction = PushClickAction.fromValue(i)

            when (pushAction) {
                PushClickAction.ENTER_TEAM -> {
                    // A null parse result ends routing silently, as does an empty tid.
                    val bean = GsonUtils.fromJson2(content, PushActionBean::class.java) ?: return
                    if (bean.tid.isNotEmpty()) openTeam(context, bean.tid)
                }

                PushClickAction.WEB_PAGE -> {
                    // Each branch re-parses content and reads its own key. optString yields an
                    // empty result for a missing key, which the check below treats as nothing to
                    // open.
                    val url = JSONObject(content).optString("url")
                    if (url.isNotEmpty()) openWeb(context, url)
                }

                PushClickAction.MESSAGE_CENTER -> {
                    val tab = JSONObject(content).optInt("tab", 0)
                    openMessageCenter(context, tab)
                }

                PushClickAction.APP_TOPIC -> {
                    val topicId = JSONObject(content).optString("id")
                    if (topicId.isNotEmpty()) openTopic(context, topicId)
                }

                PushClickAction.GAME_DETAIL,
                PushClickAction.GAME_DETAIL_TAB_INTRO,
                PushClickAction.GAME_DETAIL_TAB_WELFARE,
                PushClickAction.GAME_DETAIL_TAB_VIP,
                PushClickAction.GAME_DETAIL_TAB_GIFT,
                PushClickAction.GAME_DETAIL_OPEN_SERVICE,
                PushClickAction.GAME_DETAIL_COUPON -> {
                    val gameId = JSONObject(content).optString("classifygameid")
                    // The digits-only check keeps signs and letters away from toInt: "1024" opens
                    // game 1024, while "-5" or "12a" are ignored.
                    if (gameId.isNotEmpty() && TextUtils.isDigitsOnly(gameId)) {
                        openGameDetail(context, gameId.toInt(), pushAction)
                    }
                }

                else -> {}
            }
        }

        /**
         * 跳转需要添加标记
         */
        private fun addNewTaskFlag(context: Context, intent: Intent) {
            // 根据 context 是否为 Activity 来决定是否需要添加 Flag
            if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        /**
         * 跳转到游戏详情和各Tab页面
         */
        private fun openGameDetail(context: Context, gameId: Int, action: PushClickAction) {
            var currentActivity = AppContextHolder.currentActivity()
            val activityStack = AppContextHolder.activityList()
            // When the reported current activity is this transit activity and the list holds more
            // than one entry, the entry second from the end is used as the page underneath.
            if (null != currentActivity
                && currentActivity is PushTransitActivity
                && activityStack.size > 1
            ) {
                // 排除当前 PushTransitActivity 取下一个 Activity
                currentActivity = activityStack[activityStack.size - 2]
            }

            // 已在同一游戏的详情页时，直接通知页面切换
            if (currentActivity is GameInfoActivity && gameId == currentActivity.gameId) {
                // Hands the action to the open page's LiveData, delivered on the main thread,
                // instead of opening a second copy of that game page.
                currentActivity.pushLiveData.postValue(action)
                return
            }

            val openGameInfoIntent = Intent(context, GameInfoActivity::class.java)
            openGameInfoIntent.putExtra("gameId", gameId)
            // The action is sent as its value under push_action. This is the same action that an
            // already-open page receives through pushLiveData.
            openGameInfoIntent.putExtra("push_action", action.value)
            addNewTaskFlag(context, openGameInfoIntent)
            context.startActivity(openGameInfoIntent)
        }

        /**
         * 跳转到消息中心
         */
        private fun openMessageCenter(context: Context, tab: Int) {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra("default_tab", tab)
            addNewTaskFlag(context, intent)
            context.startActivity(intent)
        }

        /**
         * 跳转到游戏专题
         */
        private fun openTopic(context: Context, id: String) {
            val intent = Intent(context, GameTopicActivity::class.java)
            intent.putExtra("id", id)
            addNewTaskFlag(context, intent)
            context.startActivity(intent)
        }

        /**
         * 跳转到 WebActivity
         */
        private fun openWeb(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            addNewTaskFlag(context, intent)
            context.startActivity(intent)
        }

        /**
         * 跳转到专属群
         */
        private fun openTeam(context: Context, teamId: String) {
            // Team chats open through ChatActivity's own entry point, so addNewTaskFlag is not
            // applied here.
            ChatActivity.jump(context, teamId)
        }
    }
}
