/*
 * Lists sub-accounts from a list fixed at construction, which has no setter to replace it later.
 * Each view holder is created with the itemClick callback, and onBindViewHolder hands it the
 * account at that position of the list.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemReceiveSubAccountBinding
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean
import com.dalsalor.zero.main.gift.adapter.viewholder.SubAccountReceiveViewHolder

/**
 * The sub-accounts to choose a default from; itemClick gets the tapped row's position.
 */
class SubAccountAdapter(
    private val subAccounts: List<ReceivableSubAccountBean>,
    private val itemClick: (Int) -> Unit
) : RecyclerView.Adapter<SubAccountReceiveViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubAccountReceiveViewHolder {
        val binding = ItemReceiveSubAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubAccountReceiveViewHolder(binding, itemClick)
    }

    override fun onBindViewHolder(holder: SubAccountReceiveViewHolder, position: Int) {
        holder.bindData(subAccounts[position])
    }

    /**
     * The count is read from the list passed in, so changes made to that list elsewhere appear
     * only after the adapter is told to refresh.
     */
    override fun getItemCount(): Int = subAccounts.size
}
