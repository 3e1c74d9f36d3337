/*
 * Shows a mixed list of red-packet entries through BaseFooterAdapter's item hooks. getItemType
 * tags each element as TYPE_PAG when it is a RedPacketPagBean and as 0 otherwise.
 * onCreateItemViewHolder turns that tag into an info-layout or user-layout holder.
 * onBindItemViewHolder then casts the element back by checking the holder's class.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemRedPacketInfoBinding
import app.databinding.ItemRedPacketUserBinding
import app.im.adapter.viewholder.RedPacketPagViewHolder
import app.im.adapter.viewholder.RedPacketRecordViewHolder
import com.dalsalor.zero.bean.im.RedPacketPagBean
import com.dalsalor.zero.bean.im.RedPacketRecordBean

class RedPacketAdapter(private val data: List<Any>)
    : BaseFooterAdapter<RecyclerView.ViewHolder>() {

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The element's cast follows the holder's class, so it depends on getItemType having
        // routed every RedPacketPagBean to a RedPacketPagViewHolder. Every other element goes to a
        // RedPacketRecordViewHolder, where it must be a RedPacketRecordBean.
        if (holder is RedPacketPagViewHolder) holder.bind(data[position] as RedPacketPagBean)
        else if (holder is RedPacketRecordViewHolder) holder.bind(data[position] as RedPacketRecordBean)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PAG) {
            val binding =
                ItemRedPacketInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RedPacketPagViewHolder(binding)
        } else {
            val binding =
                ItemRedPacketUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            RedPacketRecordViewHolder(binding)
        }
    }

    companion object {
        private const val TYPE_PAG = 1
    }

    /**
     * For example, data = [pagBean, recordBean] yields types 1 and 0, giving one info row followed
     * by one user row.
     */
    override fun getItemType(position: Int): Int {
        return if (data[position] is RedPacketPagBean)
            TYPE_PAG
        else
            0
    }

    override fun getSize(): Int = data.size
}
