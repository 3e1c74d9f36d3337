/*
 * An overlay that switches between a loading spinner, a tap-to-retry error message, and an empty
 * message with an optional top icon. Each show method resets the two state flags and makes the
 * overlay visible. It then calls showErrorViews, which shows every child other than the internal
 * column only in the error state. hide, with its aliases showContent and dismiss, makes the whole
 * overlay gone and clears both flags. A click runs the callback from setCallback only while the
 * error state is on.
 */
package com.dalsalor.zero.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 页面状态视图：加载中 / 加载失败（点击重试）/ 空数据，叠在内容上方；hide 后露出内容。
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context)

    private val messageView = TextView(context)

    private var callback: (() -> Unit)? = null

    private var loading = false

    private var errorShown = false

    /** The state's own column; views a layout puts inside (e.g. a retry button) belong to the error state. */
    private val content = LinearLayout(context)

    init {
        setBackgroundColor(Color.WHITE)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        // The spinner and the message share the centered column; each state shows only one of
        // them.
        content.addView(progressBar, LinearLayout.LayoutParams(dp(36), dp(36)))
        messageView.gravity = Gravity.CENTER
        messageView.setTextColor(Color.parseColor("#8A8A8F"))
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        messageView.compoundDrawablePadding = dp(12)
        content.addView(messageView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Taps on the error state retry; in other states the callback is not invoked.
        setOnClickListener {
            if (errorShown) {
                callback?.invoke()
            }
        }
    }

    /**
     * Converts dp to pixels with truncation, e.g. 36 dp at density 2.0 gives 72 px.
     */
    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()

    /**
     * Called when the error state is tapped.
     */
    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * Runs for every added child, including the internal column during init, and applies the
     * current state at once, so children inflated from a layout stay gone until showError.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        showErrorViews()
    }

    private fun showErrorViews() {
        // The internal column is skipped here; its spinner and message are toggled by the state
        // methods instead.
        for (k in 0 until childCount) getChildAt(k).let { if (it !== content) it.visibility = if (errorShown) View.VISIBLE else View.GONE }
    }

    fun showLoading() {
        loading = true
        errorShown = false
        visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        messageView.visibility = View.GONE
        showErrorViews()
    }

    fun showError() {
        loading = false
        errorShown = true
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        messageView.visibility = View.VISIBLE
        messageView.text = "加载失败，点击重试"
        // Clears any icon left over from an earlier showEmpty.
        messageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        showErrorViews()
    }

    fun showEmpty(text: String?, drawable: Drawable?) {
        loading = false
        errorShown = false
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        messageView.visibility = View.VISIBLE
        messageView.text = text
        messageView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        showErrorViews()
    }

    fun hide() {
        loading = false
        errorShown = false
        visibility = View.GONE
        showErrorViews()
    }

    fun showContent() = hide()

    fun dismiss() = hide()

    /**
     * The flag alone is not enough: if something sets visibility to GONE directly, this returns
     * false even though loading is still set.
     */
    fun isLoading(): Boolean = loading && visibility == View.VISIBLE
}
