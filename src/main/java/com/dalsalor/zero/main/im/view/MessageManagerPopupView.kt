/*
 * Shows a popup of MessageAction items in a grid, placed above or below an anchor view. The
 * constructor inflates the layout, sets up the window and builds the grid, which also fixes
 * spanCount. showAtAnchor then reads spanCount through contentWidth and contentHeight to compute
 * its offsets. A tap on a grid item goes through the adapter to the callback stored by
 * setActionCallback.
 */
package com.dalsalor.zero.main.im.view

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PopMessageManagerBinding
import app.im.adapter.MessageActionAdapter
import app.im.util.dpToPx
import app.im.util.getDrawableRes
import app.im.util.spToPx
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.main.im.enums.MessageAction

class MessageManagerPopupView(
    private val activity: Activity,
    private val alignEnd: Boolean,
    private val actionData: MutableList<MessageAction>
) : PopupWindow() {

    private val binding = PopMessageManagerBinding.inflate(LayoutInflater.from(activity))

    /**
     * The lambda reads actionCallback only when an action is tapped, so setActionCallback may be
     * called after construction; until then taps do nothing.
     */
    private val adapter = MessageActionAdapter(actionData) {
        actionCallback?.invoke(it)
    }

    private var actionCallback: ((action: MessageAction) -> Unit)? = null

    /**
     * Starts at 4 but is replaced in setupRecyclerView by the spans the actions actually need.
     */
    private var spanCount = 4

    val contentHeight: Int get() {
        val lineHeight = 32
        val paddingVertical = 7 * 2
        val paddingHorizontal = 5 * 2
        var rows = 0
        // Starting at spanCount makes the first action overflow and open row one.
        var usedSpans = spanCount
        actionData.forEach {
            val span = if (it.actionName.length <= 2) 1 else 2
            if (usedSpans + span > spanCount) { rows++; usedSpans = 0 }
            usedSpans += span
        }
        // Rows are packed by span like the grid, e.g. 6 short actions give 2 rows: 2 * 32 + 14 + 10 = 88dp.
        return (rows * lineHeight + paddingVertical + paddingHorizontal).dpToPx
    }

    private val contentWidth: Int get() {
        // Each span fits two characters of 12sp text plus 22dp item padding, and 10dp is added for
        // the list padding; with sp equal to dp and 4 spans this is 4 * (24 + 22) + 10 = 194dp.
        val itemTextWidth = 12.spToPx * 2
        val itemPaddingHorizontal = 22.dpToPx
        val recyclerViewPaddingHorizontal = 10.dpToPx
        return (itemTextWidth + itemPaddingHorizontal) * spanCount + recyclerViewPaddingHorizontal
    }

    private val decorViewOffset: Int get() {
        val location = IntArray(2)
        // The decor view's offset inside its window is added to yOffset in showAtAnchor; it stays
        // 0 if the activity has no window.
        activity.window?.decorView?.getLocationInWindow(location)
        return location[1]
    }

    init {
        contentView = binding.root
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        elevation = 0f
        setBackgroundDrawable(R.drawable.shape_b8000000_radius_5.getDrawableRes())
        // Without focus the popup leaves key focus with the chat screen, and with outside touches
        // enabled a touch outside dismisses it.
        isFocusable = false
        isOutsideTouchable = true
        isTouchable = true
        setupRecyclerView()



    }

    fun setActionCallback(callback: (action: MessageAction) -> Unit) {
        actionCallback = callback
    }

    /**
     * 锚点顶部在屏幕上的位置, 减去状态栏和顶部 50dp 的高度
     */
    private fun getAnchorOffset(view: View): Int {
        val statusBarHeight = BTApp.getStatusBarHeight(view.context)
        val tabLayoutHeight = 50.dpToPx
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1] - tabLayoutHeight - statusBarHeight
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        // Capped at the spans the actions take so a short list gets no empty columns. contentWidth reads
        // this value, so it must be set before showAtAnchor.
        spanCount = 4.coerceAtMost(actionData.sumOf { if (it.actionName.length <= 2) 1 else 2 as Int })
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // 两个字以内的操作名称每行4个, 超过2个则为一行2个
                        return if (actionData[position].actionName.length <= 2) 1 else 2
                    }
                }
            }
            adapter = this@MessageManagerPopupView.adapter
        }
    }

    /**
     * 在 [anchor] 正上方显示弹窗, 上方空间不足时显示在下方
     */
    fun showAtAnchor(anchor: View) {
        // With alignEnd set and a popup wider than the anchor, a negative shift lines up their
        // right edges, e.g. a 300px anchor and a 400px popup give -100.
        val xOffset = if (alignEnd) {
            val itemWidth = contentWidth
            if (itemWidth > anchor.width) anchor.width - itemWidth else 0
        } else {
            0
        }
        // showAsDropDown starts just below the anchor, so moving the popup above takes off the
        // anchor height plus the popup height.
        val yOffset = if (getAnchorOffset(anchor) < contentHeight) {
            // 锚点top在滚动区域外, 显示在锚点下方
            10.dpToPx
        } else {
            // 锚点top在滚动区域内, 显示在锚点正上方
            -anchor.height - contentHeight
        } + decorViewOffset
        PopupWindowCompat.showAsDropDown(this, anchor, xOffset, yOffset, Gravity.NO_GRAVITY)
    }
}
