/*
 * Maps a web page's action type string to a new BridgeAction, passing the Activity to the actions
 * whose constructors take one. Each call builds a fresh object, so no state is shared between
 * calls. An unknown type yields null, and callers must treat that as unsupported.
 */
package web.bridge.action

import android.app.Activity
import app.web.bridge.page.BigImageAction
import app.web.bridge.page.CheckShareAction
import app.web.bridge.page.CustomerServiceAction
import app.web.bridge.page.SubAccountRuleAction
import com.dalsalor.zero.main.web.action.BuyAccountAction
import com.dalsalor.zero.main.web.action.EnterTeamAction
import com.dalsalor.zero.main.web.action.SaveImageAction
import com.dalsalor.zero.main.web.action.SharePageAction
import com.dalsalor.zero.main.web.action.ShareUrlPageAction
import com.dalsalor.zero.main.web.action.YiYuanBuyAccountAction

object ActionFactory {
    @JvmStatic
    fun createAction(activity: Activity, type: String): BridgeAction? {
        // Matching is exact and case-sensitive; "save_image" and "check_share" are built without
        // the activity.
        return when (type) {
            "save_image" -> SaveImageAction()
            "enter_team" -> EnterTeamAction(activity)
            "check_share" -> CheckShareAction()
            "share_page" -> SharePageAction(activity)
            "share_url_page" -> ShareUrlPageAction(activity)
            "sub_account_rule" -> SubAccountRuleAction(activity)
            "customer_service" -> CustomerServiceAction(activity)
            "buy_account" -> BuyAccountAction(activity)
            "big_image" -> BigImageAction(activity)
            "yi_yuan_buy_account" -> YiYuanBuyAccountAction(activity)
            else -> null
        }
    }
}
