/*
 * Lists buy-account order records below BaseFooterAdapter's footer logic. Every holder gets the
 * same BuyAccountOrderCallback when it is created, and row actions go to it. A change notified
 * with any payload refreshes only the record's status text. A bind without payloads goes through
 * the base class, which tells footer rows from record rows.
 */
package app.buyaccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.buyaccount.order.BuyAccountOrderCallback
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemBuyAccountRecordBinding
import com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean
import com.dalsalor.zero.main.buy_account.adapter.viewholder.BuyAccountRecordViewHolder

class BuyAccountRecordAdapter(
    val records: List<BuyAccountRecordBean>,
    val itemClick: BuyAccountOrderCallback,
) :
    BaseFooterAdapter<BuyAccountRecordViewHolder>() {

    override fun getSize(): Int = records.size

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuyAccountRecordViewHolder {
        return BuyAccountRecordViewHolder(
            ItemBuyAccountRecordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            itemClick
        )
    }

    override fun onBindItemViewHolder(holder: BuyAccountRecordViewHolder, position: Int) {
        holder.bindData(records[position])
    }

    /**
     * Any non-empty payload, whatever it holds, counts as a status-only update. Without payloads
     * the base onBindViewHolder routes the row to a full footer or item bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // A payload change aimed at the footer position does nothing, because that holder is a
            // FooterViewHolder.
            if (holder is BuyAccountRecordViewHolder) {
                holder.updateStatusText(records[position])
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
