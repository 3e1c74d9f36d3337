/*
 * Shows one cell of the comment image picker. An empty URL shows the add slot, the "uploading"
 * marker shows a loading icon, and any other string is loaded as an image. Taps on the add button,
 * the image and the delete icon go to the optional listener; the image and delete taps also pass a
 * position.
 */
package com.dalsalor.zero.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCommentAddImgBinding
import app.comment.adapter.CommentImgAdapter
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.huli.R

class CommentImgViewHolder(private val binding: ItemCommentAddImgBinding, private val callback: CommentImgAdapter.ItemClickListener?) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(imgUrl: String) {
        binding.run {
            // An empty URL takes the else branch and calls setHasImage(false). All three click
            // listeners are still set again on every bind, so a reused holder never keeps an old
            // handler.
            if (imgUrl.isNotEmpty()) {
                setHasImage(true)
                // "uploading" 表示图片仍在上传，显示加载图标
                if (imgUrl == "uploading") {
                    iv.setImageResource(R.drawable.ic_loading)
                } else {
                    setImageUrl(imgUrl)
                }
            } else {
                setHasImage(false)
            }

            ivUpload.setOnClick {
                callback?.onAddClick()
            }

            iv.setOnClick {
                // The position comes from invokeWithAdapterPosition when the tap happens, not when
                // the cell is bound. If callback is null, the tap does nothing.
                invokeWithAdapterPosition {
                    callback?.onImageClick(it)
                }
            }
            ivDelete.setOnClick {
                invokeWithAdapterPosition {
                    callback?.onImageDelete(it)
                }
            }
        }
    }
}
