/*
 * Shows EmojiBean entries as rows whose images are decoded from bundled assets on every bind, and
 * passes the tapped emoji to clickCallback.
 */
package com.dalsalor.zero.main.im.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEmojiBinding2
import app.im.adapter.viewholder.SimpleBindingViewHolder as EmojiViewHolder
import app.im.util.setOnClick
import com.dalsalor.zero.bean.im.EmojiBean
import java.io.IOException

class EmojiAdapter(val data: List<EmojiBean>, val clickCallback: (EmojiBean) -> Unit)
    : RecyclerView.Adapter<EmojiViewHolder>() {

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        holder.binding.root.setOnClick {
            clickCallback(data[position])
        }
        try {
            // The title is used as the file name under emoji/default, so a title of smile.png
            // opens emoji/default/smile.png.
            val mim = holder.binding.ivEmoji.context.assets.open("emoji/default/${data[position].title}")
            // use closes the asset stream once decoding finishes, even if decoding throws.
            val bitmap = mim.use { BitmapFactory.decodeStream(it) }
            holder.binding.ivEmoji.setImageBitmap(bitmap)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val binding = ItemEmojiBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmojiViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size
}
