/*
 * Renders a mixed list in which the runtime type of each entry picks its row. getItemViewType maps
 * a GiftType to a header and anything else to a gift. onCreateViewHolder builds the matching
 * holder, giving each gift holder the receive and detail callbacks. onBindViewHolder casts the
 * entry back according to the holder type. Because the list is read directly at each call, the
 * caller must notify the adapter after changing it.
 */
package app.shared.core.ui.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGiftBinding
import app.databinding.ItemGiftTitleBinding
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.main.gift.adapter.viewholder.GiftItemViewHolder
import com.dalsalor.zero.main.gift.enums.GiftType

/**
 * A game's gifts grouped by type: a [GiftType] entry is the header of its group, the [GiftBean]
 * entries after it are the gifts. The list is the caller's, changed in place.
 */
class GiftListAdapter(
    private val dataList: List<Any>,
    private val onReceive: (GiftBean) -> Unit,
    private val onDetail: (GiftBean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TitleViewHolder(val binding: ItemGiftTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(type: GiftType) {
            // Looked up by id, with a safe call, so a header layout without tv_gift_type is left
            // unchanged instead of failing.
            binding.root.findViewById<TextView>(R.id.tv_gift_type)?.text = type.title
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (dataList[position] is GiftType) TYPE_TITLE else TYPE_GIFT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(ItemGiftTitleBinding.inflate(inflater, parent, false))
        } else {
            GiftItemViewHolder(ItemGiftBinding.inflate(inflater, parent, false), onReceive, onDetail)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(dataList[position] as GiftType)
            is GiftItemViewHolder -> holder.bindData(dataList[position] as GiftBean)
        }
    }

    /**
     * Read from the caller's list each time, so the count follows in-place changes once the
     * adapter is notified.
     */
    override fun getItemCount(): Int = dataList.size

    companion object {
        /**
         * The values only need to differ from each other; they are compared in onCreateViewHolder.
         */
        private const val TYPE_TITLE = 1
        private const val TYPE_GIFT = 2
    }
}
