/*
 * Renders a mixed list in which each entry's runtime type chooses its row. A WelfareType becomes a
 * header showing one of two group titles. Any other entry becomes an activity row, built as a
 * WelfareViewHolder with this game's name and id. onBindViewHolder casts the entry back according
 * to the holder type. The list is the caller's, so changes need an adapter notification.
 */
package app.shared.core.ui.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GameApplyBinding
import app.databinding.ItemWelfareTitleBinding
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.welfare.GameWelfareResult
import com.dalsalor.zero.enums.WelfareType
import com.dalsalor.zero.main.welfare.adapter.viewholder.WelfareViewHolder

/**
 * A game's rebate activities: [WelfareType] entries are group headers, [GameWelfareResult] entries
 * are the activity rows of that group. The list is the caller's, changed in place.
 */
class WelfareListAdapter(
    private val items: List<Any>,
    private val gameId: Int,
    private val gameName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TitleViewHolder(val binding: ItemWelfareTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(type: WelfareType) {
            // CAN_JOIN shows the can-join title, and every other WelfareType shows the
            // can-not-join title. The view is found by id, so a missing text view is skipped.
            binding.root.findViewById<TextView>(R.id.tv_welfare_type)?.setText(
                if (type == WelfareType.CAN_JOIN) R.string.welfare_type_can_join else R.string.welfare_type_can_not_join
            )
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (items[position] is WelfareType) TYPE_TITLE else TYPE_WELFARE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(ItemWelfareTitleBinding.inflate(inflater, parent, false))
        } else {
            // The holder takes the name before the id, the reverse of this adapter's constructor.
            WelfareViewHolder(GameApplyBinding.inflate(inflater, parent, false), gameName, gameId)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        when (holder) {
            is TitleViewHolder -> holder.bind(items[position] as WelfareType)
            is WelfareViewHolder -> holder.setData(items[position] as GameWelfareResult)
        }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /**
         * The values only need to differ; onCreateViewHolder compares against TYPE_TITLE alone.
         */
        private const val TYPE_TITLE = 1
        private const val TYPE_WELFARE = 2
    }
}
