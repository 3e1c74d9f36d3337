package app.web.bridge.page

import android.app.Activity
import com.dalsalor.zero.dialog.GameUserRuleDialog
import com.dalsalor.zero.utils.TaskUtils
import org.json.JSONObject
import web.bridge.action.BridgeAction

/**
 * sub_account_rule: shows the sub-account rule dialog over the page; the page's "callHandler" is
 * called back once the dialog is closed.
 */
class SubAccountRuleAction(private val activity: Activity) : BridgeAction {

    override fun handle(param: JSONObject, callback: (String) -> Unit): Any? {
        TaskUtils.post {
            if (activity.isFinishing) return@post
            val dialog = GameUserRuleDialog(activity)
            dialog.setOnDismissListener {
                callback(param.optString("callHandler", ""))
            }
            dialog.show()
        }
        return null
    }
}
