/*
 * Serves WebView image requests from a file that Glide loads, but only while the shared enabled
 * flag is on. resolveMimeType decides whether a URL counts as an image and picks the MIME type.
 * shouldInterceptRequest then asks Glide for a local file and wraps it in a WebResourceResponse.
 * Any miss, empty file or error returns null, so the WebView loads the resource normally.
 */
package web.bridge.action

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.util.StringUtils
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream

/**
 * Web 拦截器，用于把一些链接的 url 替换成本地的 url
 */
object ImageInterceptor {

    /**
     * Global switch read on every request; it starts off, so nothing is intercepted until it is
     * set.
     */
    var enabled = false

    /**
     * @return 返回一个 WebResourceResponse 则表示拦截， 返回 null 则表示正常逻辑
     */
    fun shouldInterceptRequest(webView: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (!enabled) return null

        if (webView == null || request == null) return null

        val url = request.url.toString()
        val pair = resolveMimeType(url)
        return if (pair == null) {
            null
        } else {
            try {
                // submit().get() blocks the calling thread until Glide returns a file for the url.
                val cacheFile: File? = Glide.with(webView)
                    .asFile()
                    .load(url)
                    .submit().get()
                if (cacheFile != null && cacheFile.exists() && cacheFile.length() > 0) {
                    WebResourceResponse(pair.second, "utf-8", FileInputStream(cacheFile))
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun resolveMimeType(url: String?): Pair<String, String>? {
        return when {
            url == null || StringUtils.isEmpty(url) -> null
            url.endsWith(".png") -> Pair(url, "image/png")
            url.endsWith(".jpg") -> Pair(url, "image/jpg")
            url.endsWith(".gif") -> Pair(url, "image/gif")
            // Catches URLs whose text ends in gif without the dot, such as a query suffix; e.g.
            // "/a.png?t=gif" has the path "/a.png" and is served as image/png.
            url.endsWith("gif") -> {
                val uri = Uri.parse(url)
                val path = uri.path ?: return null
                when {
                    path.endsWith(".gif") -> Pair(url, "image/gif")
                    path.endsWith(".png") -> Pair(url, "image/png")
                    else -> null
                }
            }
            else -> null
        }
    }

}
