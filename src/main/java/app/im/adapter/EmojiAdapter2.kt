/*
 * Shows emoji pages: each entry of emojiList is one page's emojis, handed whole to an
 * EmojiPageViewHolder. Every holder gets the same clickCallback, so a tap on any emoji on any page
 * reaches it with that EmojiBean.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.im.adapter.viewholder.EmojiPageViewHolder
import app.databinding.ItemEmojiGroupBinding
import com.dalsalor.zero.bean.im.EmojiBean

/**
 * 类名:EmojiAdapter2.kt
 *
 * 描述:聊天中表情主界面的适配器
 */
class EmojiAdapter2(var emojiList: List<List<EmojiBean>>, val clickCallback: (EmojiBean) -> Unit) : RecyclerView.Adapter<EmojiPageViewHolder>() {

    override fun onBindViewHolder(holder: EmojiPageViewHolder, position: Int) {
        holder.bindEmojis(emojiList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiPageViewHolder {
        val binding = ItemEmojiGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmojiPageViewHolder(binding, clickCallback)
    }

    /**
     * emojiList is a var read live here; after assigning a new list, a notify call is needed for
     * RecyclerView to redraw.
     */
    override fun getItemCount(): Int {
        return emojiList.size
    }
}
