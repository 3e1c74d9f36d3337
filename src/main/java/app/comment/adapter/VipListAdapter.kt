/*
 * Feeds VipListBean entries into VipListViewHolder rows, handing each holder its item together
 * with the total list size.
 */
package app.comment.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VipListItemBinding
import app.ui.vip.VipListViewHolder
import com.dalsalor.zero.bean.details.VipListBean

class VipListAdapter(data: List<VipListBean>) : RecyclerView.Adapter<VipListViewHolder>() {

    /**
     * A var so the list can be swapped; RecyclerView only learns of a new list through a notify
     * call made by whoever replaces it.
     */
    var items = data

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VipListViewHolder, position: Int) {
        holder.bind(items[position], items.size)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VipListViewHolder {
        val binding = VipListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return VipListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
