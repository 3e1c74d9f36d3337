package app.web.bridge.page

import android.app.Activity
import com.dalsalor.common.utils.qiyu.QiYuKit
import org.json.JSONObject
import web.bridge.action.BridgeAction

/**
 * customer_service: opens customer service from the page, with the page's "params" as the entry's
 * data (as the bridge's "jumpqiyu" redirect does).
 */
class CustomerServiceAction(private val activity: Activity) : BridgeAction {

    override fun handle(param: JSONObject, callback: (String) -> Unit): Any? {
        QiYuKit.homeJump(activity, param.optString("params", ""))
        callback(param.optString("callHandler", ""))
        return null
    }
}
