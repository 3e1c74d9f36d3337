/*
 * Binds one image cell in a list that may also show a video. The videoWidth argument picks the
 * cell width and an image-resize suffix. The adapter position is turned into an index in imageUri,
 * shifted down by one when a video is present. Tapping the cell opens ViewBigImageActivity with
 * the whole image list and that index.
 */
package com.dalsalor.zero.main.game.viewholder

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemShowpBinding
import app.im.util.setOnClick
import app.util.ListUtils
import app.util.ScreenUtils
import app.util.StringUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.main.game.activity.ViewBigImageActivity
import com.bumptech.glide.Glide

class ImageViewHolder(private val binding: ItemShowpBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setData(videoWidth: Int, imageUri: ArrayList<String>?, video: String?) {

        val cvLayoutParams = binding.cvRoot.layoutParams
        val imageSize: String
        // A videoWidth of 0 gives a 107dp cell with a w_200 suffix. Any other value gives a 297dp
        // cell with a w_400 suffix.
        if (videoWidth == 0) {
            cvLayoutParams.width = ScreenUtils.dp2px(107, itemView.context)
            imageSize = "?x-oss-process=image/resize,w_200/format,gif"
        } else {
            cvLayoutParams.width = ScreenUtils.dp2px(297, itemView.context)
            imageSize = "?x-oss-process=image/resize,w_400/format,gif"
        }
        binding.cvRoot.layoutParams = cvLayoutParams
        // The position is read once at bind time, and the click handler below uses that same
        // value.
        val position = absoluteAdapterPosition
        if (StringUtils.isEmpty(video)) {
            if (ListUtils.isIndexOutOfRange(imageUri, position)) {
                // An index outside imageUri returns before any image load and before the click
                // handler is attached.
                return
            }
            Glide.with(itemView.context)
                .load(imageUri?.get(position))
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .into(binding.ivImage)
        } else {
            // When a video is present, adapter position 1 maps to imageUri[0], position 2 to
            // imageUri[1], and so on.
            if (ListUtils.isIndexOutOfRange(imageUri, position - 1)) {
                return
            }
            Glide.with(itemView.context)
                .load(imageUri?.get(position - 1) + imageSize)
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .into(binding.ivImage)
        }

        // The full image list goes to the viewer with "select" set to 2 and "code" set to the
        // index of the tapped image.
        itemView.setOnClick {
            val bundle = Bundle()
            bundle.putInt("select", 2)
            //处理带视频时多加了一个
            if (StringUtils.isEmpty(video)) {
                bundle.putInt("code", position)
            } else {
                bundle.putInt("code", position - 1)
            }
            bundle.putStringArrayList("imageUri", imageUri)
            val intent = Intent(itemView.context, ViewBigImageActivity::class.java)
            intent.putExtras(bundle)
            itemView.context.startActivity(intent)
        }
    }
}
