/*
 * Shows a fixed list of gift beans in a RecyclerView, creating one TopicGameGiftViewHolder per row
 * from the GiftItemBinding2 layout. Each holder gets the shared onGiftClick callback when it is
 * created.
 */
package app.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftItemBinding2
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.main.topic.adapter.viewholder.TopicGameGiftViewHolder

class GiftAdapter (
    val gifts : List<GiftBean>,
    val onGiftClick: (GiftBean) -> Unit
) : RecyclerView.Adapter<TopicGameGiftViewHolder>() {

    override fun onBindViewHolder(holder: TopicGameGiftViewHolder, position: Int) {
        // A recycled holder gets its previous gift replaced here, but it keeps the click handler
        // it was given at creation.
        holder.bind(gifts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicGameGiftViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = GiftItemBinding2.inflate(layoutInflater, parent, false)
        return TopicGameGiftViewHolder(binding, onGiftClick)
    }

    override fun getItemCount(): Int {
        return gifts.size
    }
}
