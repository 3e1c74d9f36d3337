/*
 * Shows one thumbnail in an image grid. A tap opens ViewBigImageActivity with the whole image list
 * and the tapped position.
 */
package com.dalsalor.zero.main.game.adapter.viewholder

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImgBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.main.game.activity.ViewBigImageActivity

class GridImageSubViewHolder(private val binding: ItemImgBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(imageList:ArrayList<String>,imageUrl : String) {
        binding.run {
            setImageUrl(imageUrl)
            clRoot.setOnClick {
                // The bundle holds the full imageList under "imageUri", the tapped position under
                // "code" and a fixed 2 under "select". The activity starts from the binding root's
                // context, so no other component is needed.
                invokeWithAdapterPosition { it->
                    val bundle = Bundle()
                    bundle.putInt("select", 2)
                    bundle.putInt("code", it)
                    bundle.putStringArrayList("imageUri", imageList)
                    val intent = Intent(root.context, ViewBigImageActivity::class.java)
                    intent.putExtras(bundle)
                    root.context.startActivity(intent)
                }
            }
        }
    }
}
