/*
 * Shows the comment sort orders as a vertical list in a popup that sizes itself to its content.
 * When a row is tapped, that row becomes the only one whose nowOrderType is true, and the chosen
 * OrderType goes to the listener set through setSortListener. The adapter is built from the same
 * sortData list, so the flags changed here are what the adapter reads when it redraws a row.
 */
package com.dalsalor.zero.main.game.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment.adapter.CommentSortAdapter
import app.databinding.RecyclerBindingBase
import app.im.util.getDrawableRes
import app.util.ScreenUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.details.OrderType

class CommentSortPopupView(private val context: Context, private val sortData: List<OrderType>) : PopupWindow() {

    private var sortListener: ((OrderType) -> Unit)? = null

    private val binding: RecyclerBindingBase = RecyclerBindingBase.inflate(LayoutInflater.from(context))

    val adapter = CommentSortAdapter(sortData)

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        elevation = ScreenUtils.dpToPx(context, 5).toFloat()
        setBackgroundDrawable(R.drawable.shape_r4_white.getDrawableRes())
        // Because the popup is focusable and touchable outside, a tap outside the window dismisses
        // it.
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter.setOnSortSelected {
            // Only rows whose flag changes are redrawn. For example, tapping index 2 while index 0
            // is current redraws rows 0 and 2, and tapping the current row redraws nothing.
            sortData.forEachIndexed { index, orderType ->
                when {
                    index == it && !orderType.nowOrderType -> {
                        orderType.nowOrderType = true
                        adapter.notifyItemChanged(index)
                    }

                    index != it && orderType.nowOrderType -> {
                        orderType.nowOrderType = false
                        adapter.notifyItemChanged(index)
                    }
                }

            }
            // The listener runs even when the tapped row was already current, so callers may get
            // the same OrderType twice in a row.
            sortListener?.invoke(sortData[it])
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    fun setSortListener(block: (OrderType) -> Unit) {
        sortListener = block
    }

}
