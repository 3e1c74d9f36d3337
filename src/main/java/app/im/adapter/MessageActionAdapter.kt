/*
 * Shows a fixed list of MessageAction values in a RecyclerView, one row per entry in list order.
 * Each row is inflated from the message-manager item layout and bound to the action at its
 * position.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMessageManagerBinding
import com.dalsalor.zero.main.im.adapter.viewholder.MessageManagerViewHolder
import com.dalsalor.zero.main.im.enums.MessageAction

class MessageActionAdapter(
    private val actions: List<MessageAction>,
    private val clickCallback: (MessageAction) -> Unit
) : RecyclerView.Adapter<MessageManagerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageManagerViewHolder {
        val binding =
            ItemMessageManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The callback is passed at creation, not at bind, so every holder and every recycled row
        // shares this same lambda.
        return MessageManagerViewHolder(binding, clickCallback)
    }

    override fun onBindViewHolder(holder: MessageManagerViewHolder, position: Int) {
        holder.bindData(actions[position])
    }

    override fun getItemCount(): Int {
        return actions.size
    }

}
