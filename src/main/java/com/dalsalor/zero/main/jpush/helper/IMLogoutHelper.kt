/*
 * Checks on request whether the logged-in session is still valid and, when the server answers with
 * code 1001, closes the chat screens the user has open. requestLogout fetches member info and
 * handles the reply on the main thread; showLogoutDialog then finds the first chat-related
 * activity in the activity list and shows a non-cancellable dialog whose button finishes that
 * activity and every one after it. If that would finish every tracked activity, MainActivity is
 * opened first. The shared subscription keeps at most one member-info request alive.
 */
package com.dalsalor.zero.main.jpush.helper

import android.app.Activity
import app.util.AppContextHolder
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.main.home.activity.MainActivity
import com.dalsalor.zero.main.im.activity.ChatActivity
import com.dalsalor.zero.main.im.activity.GroupChatImageActivity
import com.dalsalor.zero.main.im.activity.GroupChatImageListActivity
import com.dalsalor.zero.main.im.activity.GroupChatMemberActivity
import com.dalsalor.zero.main.im.activity.GroupChatNoticeActivity
import com.dalsalor.zero.main.im.activity.GroupChatReportActivity
import com.dalsalor.zero.main.im.activity.GroupChatSettingActivity
import com.dalsalor.zero.main.im.activity.MyGroupChatActivity
import com.dalsalor.zero.manager.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

object IMLogoutHelper {

    /**
     * Holds the pending member-info request so the next requestLogout call can dispose it.
     */
    private var subscription: Disposable? = null

    /**
     * Exact classes treated as chat screens; the earliest match in the activity list marks where
     * finishing begins.
     */
    private val imActivityClasses = arrayOf(
        ChatActivity::class.java,          // 聊天页
        GroupChatImageActivity::class.java,    // 聊天图片
        GroupChatImageListActivity::class.java,// 聊天图片列表
        GroupChatMemberActivity::class.java,   // 群成员管理
        GroupChatNoticeActivity::class.java,   // 群通知
        GroupChatReportActivity::class.java,   // 群举报
        GroupChatSettingActivity::class.java,  // 群设置
        MyGroupChatActivity::class.java        // 群聊列表
    )

    fun requestLogout(){
        // Disposes an unfinished earlier request so only the newest response can open the dialog.
        if (subscription?.isDisposed == false) {
            subscription?.dispose()
        }
        // With no logged-in user there is no session to check, so no request is sent.
        if (!UserManager.getInstance().isLoggedIn())
            return
        // Errors go to an empty consumer, so a failed request shows nothing; any code other than
        // 1001 is ignored as well.
        subscription = BTApp.getInstances().httpServer.getMemberInfo(BasePresenter.setPostParams(HashMap<String, Any>()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseDataModel ->
                // 1001：登录失效
                if (baseDataModel.code == 1001) {
                    showLogoutDialog()
                }
            }, Functions.emptyConsumer())
    }

    private fun showLogoutDialog() {
        // Without a current activity there is nothing to host the dialog, so the expiry goes
        // unreported.
        val activity = AppContextHolder.getCurrentActivity() ?: return

        val finishActivities = getActivitiesFromChat()
        // If no chat screen is open, the expired session is not reported here at all.
        if (finishActivities.isEmpty()) return
        CommonDialog.Builder(activity)
            .setTitle(R.string.login_invalid_relogin.getStringRes())
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .clearNegative()
            .setNegative {
                finishActivities(finishActivities, activity)
            }
            .show()
    }

    private fun getActivitiesFromChat(): List<Activity> {
        val activities = AppContextHolder.getActivities()
        // contains compares exact classes, so subclasses are not matched. For a list [A,
        // MyGroupChatActivity, ChatActivity, B] the index is 1 and the result is the last three
        // entries, B included even though it is not a chat screen.
        val indexOfFirst = activities.indexOfFirst { imActivityClasses.contains(it::class.java) }
        return if (indexOfFirst >= 0) {
            activities.subList(indexOfFirst, activities.size)
        } else {
            ArrayList()
        }
    }

    private fun finishActivities(list: List<Activity>, activity: Activity){
        // Equal sizes mean every tracked activity is about to finish, so MainActivity is opened
        // first to leave a screen behind.
        if (AppContextHolder.getActivities().size == list.size) {
            MainActivity.jump(activity)
        }
        list.forEach {
            it.finish()
        }
    }
}
