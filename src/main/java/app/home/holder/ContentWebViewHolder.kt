/*
 * Shows a ContentListBean's HTML in a WebView inside a list row. loadContent configures the view
 * and installs a client that sends game and type links to native screens. It then prepends a
 * stylesheet link, constrains images and loads the markup. releaseWebView tears the view down, and
 * after its destroy call loadContent should not be used on that view again.
 */
package app.home.holder

import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WebContentBinding
import app.util.LogUtils
import app.util.StringUtils
import com.dalsalor.zero.bean.details.ContentListBean
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.game.activity.GameTopicActivity

class ContentWebViewHolder(var mBinding: WebContentBinding) : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * The order matters: stop loading, drop child views, and swap in a plain client so the
     * anonymous one holding this holder is released. destroy comes last. Any exception is only
     * printed.
     */
    fun releaseWebView() {
        try {
            mBinding.webView.stopLoading()
            mBinding.webView.removeAllViewsInLayout()
            mBinding.webView.removeAllViews()
            mBinding.webView.webViewClient = WebViewClient()
            mBinding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun wrapHtml(bodyHTML: String): String {
        // The current time in the query string makes the stylesheet URL differ on each call, so a
        // cached copy is not reused.
        val head: String = "<link href=\"https://static.example/hybrid/android.css?t=" + System.currentTimeMillis() + "\" rel=\"stylesheet\">"
        return head + bodyHTML
    }

    fun loadContent(data: ContentListBean, night: Boolean) {
        val content = data.data.toString()
        val webView = mBinding.webView
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val settings = webView.getSettings()
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.blockNetworkImage = false
        settings.allowFileAccess = true

        // In day mode the WebView background is made transparent, with alpha 2 of 255, so the row
        // behind shows through.
        if (!night) {
            webView.setBackgroundColor(0)
            webView.background.alpha = 2
        }


        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {

                val className = ContentWebViewHolder::class.java.simpleName
                LogUtils.e(className, " url:$url")
                // The pattern is "(game|type)\/\d+". A link ending in "/game/123" matches
                // "game/123".
                val pattern = String.format("(%s|%s)\\/\\d+", "game", "type")
                val linkIdStr = StringUtils.firstMatchByRegex(url, pattern)
                if (TextUtils.isEmpty(linkIdStr)) {
                    return super.shouldOverrideUrlLoading(webView, url)
                }
                if (linkIdStr.startsWith("game")) {
                    // The text at index 1 of a split on the slash is taken as the id. A game id
                    // must parse with toInt(), while a type id is passed on as a string.
                    val linkId = StringUtils.splitStringByIndex(linkIdStr, "\\/", 1)
                    if (!TextUtils.isEmpty(linkId)) {
                        LogUtils.e(className, " splitStringByIndex:$linkId")
                        GameInfoActivity.jump(itemView.context, linkId.toInt())
                        return true
                    }
                } else if (linkIdStr.startsWith("type")) {
                    val linkId = StringUtils.splitStringByIndex(linkIdStr, "\\/", 1)
                    if (!TextUtils.isEmpty(linkId)) {
                        LogUtils.e(className, " splitStringByIndex:$linkId")
                        GameTopicActivity.start(itemView.context, linkId)
                        return true
                    }
                }
                // A link that matched but gave an empty id falls back to default handling, as
                // unmatched links do.
                return super.shouldOverrideUrlLoading(webView, url)
            }
        }
        // A style is inserted into every "<img" tag so images fit the column width. Matching is
        // case-sensitive, so "<IMG" tags are left as they are.
        val reform = wrapHtml(content).replace("<img", "<img style=\"max-width:100%;height:auto;\"", false)
        val className = ContentWebViewHolder::class.java.simpleName
        LogUtils.e(className, " content:$reform")
        // The base URL is null, so the page loads without a base origin, and reload runs straight
        // after.
        webView.loadDataWithBaseURL(null, reform, "text/html", "UTF-8", null)
        webView.reload()
    }
}
