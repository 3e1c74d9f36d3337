package app.web.bridge.page

import e.b.e.k.share.ShareManager
import org.json.JSONObject
import web.bridge.action.BridgeAction

/**
 * check_share: tells the page which share channels it may offer. Each value is 0 when the channel
 * can share, -1 when its app is not installed and -2 when no app id is configured.
 */
class CheckShareAction : BridgeAction {

    override fun handle(param: JSONObject, callback: (String) -> Unit): Any? {
        val result = JSONObject()
        result.put("wx", ShareManager.checkWxShareAvailable())
        result.put("qq", ShareManager.checkQqShareAvailable())
        return result
    }
}
