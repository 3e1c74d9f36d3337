/*
 * Bridge action that gathers picture addresses from the page's JSON and clamps the start index. It
 * then starts the image viewer with both in a Bundle and reports the page's callHandler through
 * the callback. Missing params or an empty address list returns null without a callback.
 */
package app.web.bridge.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalsalor.zero.main.game.activity.ViewBigImageActivity
import org.json.JSONObject
import web.bridge.action.BridgeAction

/**
 * big_image: opens the image viewer on the page's pictures. "params" holds "urls" (a list) or a
 * single "url", and "index", the picture shown first.
 */
class BigImageAction(private val activity: Activity) : BridgeAction {

    override fun handle(param: JSONObject, callback: (String) -> Unit): Any? {
        val params: JSONObject = param.optJSONObject("params") ?: return null
        val urls = ArrayList<String>()
        val array = params.optJSONArray("urls")
        if (array != null) {
            for (i in 0 until array.length()) {
                val url = array.optString(i)
                // Empty entries are dropped, which can shift positions. For ["", "a", "b"] with
                // index 1 the list becomes [a, b], so "b" is shown first.
                if (url.isNotEmpty()) urls.add(url)
            }
        } else {
            val url = params.optString("url", "")
            if (url.isNotEmpty()) urls.add(url)
        }
        if (urls.isEmpty()) return null
        // Keeps the index inside the list: with 3 addresses, 5 becomes 2 and -1 becomes 0.
        val index = params.optInt("index", 0).coerceIn(0, urls.size - 1)

        val bundle = Bundle()
        bundle.putInt(ViewBigImageActivity.SELECT, 2)
        bundle.putInt(ViewBigImageActivity.CODE, index)
        bundle.putStringArrayList(ViewBigImageActivity.IMAGE_URI, urls)
        val intent = Intent(activity, ViewBigImageActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        callback(param.optString("callHandler", ""))
        return null
    }
}
