/*
 * Shows a focusable popup with the sort options in a vertical RecyclerView, and dismisses it on an
 * outside touch. The adapter reports a clicked index, which is matched against sortData together
 * with the currently selected item. selectItem then asks the registered listener whether to apply
 * the choice. Only when the listener returns true is the clicked item marked selected and the old
 * one cleared, and both rows are redrawn.
 */
package com.dalsalor.zero.main.transaction.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PopTransactionSortBinding
import app.im.util.dpToPx
import app.transaction.adapter.TransactionSortAdapter
import app.profit.decor.ListDividerDecoration
import com.dalsalor.zero.bean.transaction.TransactionSortBean

class TransactionSortPopupView(
    private val sortData: MutableList<TransactionSortBean>,
    private val context: Context
    ): PopupWindow() {
    private var selectListener: ((TransactionSortBean) -> Boolean)? = null

    private val binding = PopTransactionSortBinding.inflate(LayoutInflater.from(context));
    private val adapter = TransactionSortAdapter(sortData)

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        elevation = dpToPx(5).toFloat()
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        initRecyclerView()
    }

    fun initRecyclerView() {
        // clickPosition = 当前点击的位置
        // selectPosition = 原来选中状态的位置
        adapter.setOnSortClickListener { clickPosition ->
            var selectPosition = -1
            var realPosition = -1
            var position = 0
            for (sort in sortData) {
                if (sort.isSelected && position == clickPosition) {
                    realPosition = position
                    break
                }
                if (sort.isSelected) {
                    selectPosition = position
                }
                if (position == clickPosition) {
                    realPosition = position
                }
                //更新位置
                position++
            }
            selectItem(realPosition, selectPosition)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ListDividerDecoration())
    }

    fun setSelectListener(callback: (TransactionSortBean) -> Boolean) {
        this.selectListener = callback
    }

    fun selectItem(realPosition: Int, selectPosition: Int) {
        //判断点击的position是否有效
        if (realPosition == -1) return
        // If no listener is registered, or the listener returns false, the selection is left
        // unchanged. A click index outside sortData leaves realPosition at -1 and returns above.
        val invoked = selectListener?.invoke(sortData[realPosition]) ?: false
        if (invoked) {
            sortData[realPosition].isSelected = true
            adapter.notifyItemChanged(realPosition)
            //取消原来选中的item
            if (selectPosition != -1) {
                sortData[selectPosition].isSelected = false
                adapter.notifyItemChanged(selectPosition)
            }
        }
    }
}
