/*
 * Renders one HTML string in a WebView. It prepends a stylesheet link and limits image width
 * before loading the markup. The settings are applied again on every bind because holders are
 * reused.
 */
package ui.message.list.holder

import android.webkit.WebSettings
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WebContentBinding

class HtmlViewHolder(private val binding: WebContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun loadHtml(account: String) {
        // NARROW_COLUMNS lets the WebView narrow text columns to fit the screen width.
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        binding.webView.settings.blockNetworkImage = false
        // Settings are applied before the load so that they take effect for this content.
        binding.webView.settings.allowFileAccess = true
        // Scale images down to the available width
        val html = wrapWithStylesheet(account)
            .replace("<img", "<img style=\"max-width:100%;height:auto\"")
        // No base or history URL is given, and the content is loaded as UTF-8 HTML.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        binding.webView.reload()
    }

    private fun wrapWithStylesheet(html: String): String {
        // The timestamp changes the stylesheet URL on every call, for example t=123 and then
        // t=456, so a cached copy is not reused.
        val currentTimeMillis = System.currentTimeMillis()
        return  "<link href=\"https://static.example/hybrid/android.css?t=$currentTimeMillis\" rel=\"stylesheet\">" + html
    }
}
