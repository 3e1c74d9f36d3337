package app.im.adapter.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.zero.bean.im.EmojiBean
import com.dalsalor.zero.main.im.adapter.EmojiAdapter
import app.databinding.ItemEmojiGroupBinding
import chat.decoration.SevenColumnDecoration

/**
 * This is the implementation of [RecyclerView.ViewHolder] to provide a page of emojis
 * laid out in a seven-column grid.
 *
 * @see EmojiBean
 */
class EmojiPageViewHolder(
    private val binding: ItemEmojiGroupBinding,
    private val clickCallback: (EmojiBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A new adapter is built for each page bind. The span count of 7 goes with
     * SevenColumnDecoration; change both together.
     */
    fun bindEmojis(emojis: List<EmojiBean>) {
        val adapter = EmojiAdapter(emojis, clickCallback)

        binding.run {
            if (rvEmoji.itemDecorationCount == 0) rvEmoji.addItemDecoration(SevenColumnDecoration())
            rvEmoji.layoutManager = GridLayoutManager(itemView.context, 7)
            rvEmoji.adapter = adapter
        }
    }
}
