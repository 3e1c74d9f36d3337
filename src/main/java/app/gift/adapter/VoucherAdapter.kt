/*
 * Lists vouchers in a RecyclerView. Every row shares the same name, topicNum and card click
 * listener, and these are passed on each bind rather than when the holder is created.
 */
package app.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemVoucherBinding
import app.ui.callback.CardClickListener
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.main.user.adapter.viewholder.VoucherViewHolder

class VoucherAdapter(
    val vouchers: List<VoucherBase>,
    val name: String,
    val topicNum: Int,
    var clickCardListener: CardClickListener
) : RecyclerView.Adapter<VoucherViewHolder>() {

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        holder.bind(vouchers[position], clickCardListener, topicNum, name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemVoucherBinding.inflate(layoutInflater, parent, false)
        return VoucherViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }
}
