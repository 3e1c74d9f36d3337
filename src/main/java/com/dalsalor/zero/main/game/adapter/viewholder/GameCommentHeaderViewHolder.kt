/*
 * Binds the header of the game comment list. It highlights the chosen comment-type tab, shows the
 * chosen order's label and attaches one handler for all header options. It also shows the loading
 * or error state. Tab, filter, type-selector and retry actions go to CommentHeaderCallback; the
 * host can also call updateLoadingStatus by itself to change only the loading view.
 */
package com.dalsalor.zero.main.game.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GameCommentHeaderBinding
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.details.GameCommentBean
import com.dalsalor.zero.main.game.helper.CommentType

class GameCommentHeaderViewHolder(
    private val binding: GameCommentHeaderBinding,
    private val itemClickCallback: CommentHeaderCallback
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(gameCommentBean: GameCommentBean) {
        binding.comment = gameCommentBean
        val selectedCommentType = gameCommentBean.selectedCommentType
        binding.run {
            // A null selectedCommentType selects the title tab, the same as CommentType.ALL, so
            // one tab is always highlighted before the user chooses.
            titleText.isSelected = selectedCommentType == null || selectedCommentType == CommentType.ALL
            likeText.isSelected  = selectedCommentType == CommentType.COMMENT
            userText.isSelected  = selectedCommentType == CommentType.RAIDERS

            val selectedOrderType = gameCommentBean.selectedOrderType
            // If no order has been chosen yet, the "hottest reviews" string is shown instead of an
            // order description.
            timeText.text = selectedOrderType?.desc ?: getStringRes(R.string.hottest_reviews)

            // The retry callback is set again on every bind, so it always goes to the current
            // itemClickCallback.
            loadingView.setCallback {
                itemClickCallback.onRetry()
            }


            setHeaderHandler(object : OnOptionClickListener {
                override fun onClick(position: Int) {
                    // Indexes 0–2 map to the comment-type tabs through CommentType.fromValue.
                    // Index 3 opens the filter and index 4 the type selector. Any other index is
                    // ignored.
                    when (position) {
                        0, 1, 2 -> {
                            itemClickCallback.onCommentTypeSelected(CommentType.fromValue(position))
                        }
                        3 -> {
                            itemClickCallback.onFilterClick()
                        }
                        4 -> {
                            // The llSelectType view is passed so the callback can place its type
                            // selector relative to that view.
                            itemClickCallback.onTypeSelectorClick(llSelectType)
                        }
                    }
                }
            })

            // This runs last, so the loading view matches the bean after the rest of the header is
            // bound.
            updateLoadingStatus(gameCommentBean.loadingStatus)
        }

    }

    fun interface OnOptionClickListener {
        fun onClick(position: Int)
    }

    /**
     * Status 1 shows the spinner and 2 shows the error view. Any other value, such as 0 or 3,
     * hides the loading view.
     */
    fun updateLoadingStatus(status: Int) {
        when (status) {
            1 -> {
                binding.loadingView.showLoading()
            }

            2 -> {
                binding.loadingView.showError()
            }

            else -> {
                binding.loadingView.dismiss()
            }
        }

    }

    /**
     * The host implements this to receive all header actions. onCommentTypeSelected gets only the
     * values CommentType.fromValue returns for indexes 0–2.
     */
    interface CommentHeaderCallback {
        fun onCommentTypeSelected(type: CommentType)

        fun onTypeSelectorClick(view: View)

        // 筛选图标点击
        fun onFilterClick()

        // 重试请求
        fun onRetry()
    }
}
