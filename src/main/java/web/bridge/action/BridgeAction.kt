/*
 * Handles a single js call; results go back through the callback string or the return value.
 */
package web.bridge.action

import org.json.JSONException
import org.json.JSONObject

interface BridgeAction {
    /**
     * 处理指定的 js 方法调用
     */
    @Throws(JSONException::class)
    fun handle(param: JSONObject, callback: (String) -> Unit): Any?
}
