/*
 * Shows a fixed list of zero-yuan card beans as rows, inflating one binding per holder and binding
 * the bean at each position. The same click lambda is handed to every holder.
 */
package app.voucher.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInvestCardZeroBinding
import com.dalsalor.zero.bean.card.ZeroCardBean
import com.dalsalor.zero.main.user.adapter.viewholder.InvestCardZeroViewHolder

/**
 * The zero-yuan card options; the selection is kept in each bean's isChecked, set by the caller
 * from [onItemClick].
 */
class ZeroCardAdapter(
    private val data: List<ZeroCardBean>,
    private val onItemClick: (ZeroCardBean) -> Unit
) : RecyclerView.Adapter<InvestCardZeroViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvestCardZeroViewHolder {
        val binding = ItemInvestCardZeroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvestCardZeroViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: InvestCardZeroViewHolder, position: Int) {
        // The adapter keeps the caller's list itself, so changes to the list or its beans show
        // only after the caller notifies the adapter.
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
