/*
 * Serialises one call as a JSON object with method, callbackId and data, where data holds the
 * arguments as a JSON array string, e.g. {"method":"m","callbackId":3,"data":"[1]"}. If the
 * arguments can't be converted, data falls back to "[]".
 */
package web.bridge.client

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class JsCallMessage(val method: String, val callbackId: Int, val args: Array<Any?>?) {

    override fun toString(): String {
        val argsString = try {
            JSONArray(args?.toList()).toString()
        } catch (e: JSONException) {
            JSONArray().toString()
        }

        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", method)
            jsonObject.put("callbackId", callbackId)
            jsonObject.put("data", argsString)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }
}
