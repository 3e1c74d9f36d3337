package app.client.core.ui.voucher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemVoucherBindingBase
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.main.user.adapter.viewholder.MyVoucherViewHolder

/**
 * The user's vouchers of one status tab (type: 0 unused, 1 used, 2 expired). The list is the
 * caller's, changed in place.
 */
class VoucherAdapter(
    private val vouchers: List<VoucherBase>,
    val type: Int
) : RecyclerView.Adapter<MyVoucherViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVoucherViewHolder {
        val binding = ItemVoucherBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyVoucherViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyVoucherViewHolder, position: Int) {
        holder.bind(vouchers[position], position)
    }

    override fun getItemCount(): Int = vouchers.size
}
