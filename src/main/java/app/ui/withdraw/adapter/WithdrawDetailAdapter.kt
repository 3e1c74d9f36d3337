/*
 * Binds a list of profit withdraw records into RecyclerView rows on top of BaseFooterAdapter.
 * getSize reports the record count, and each holder is inflated from its binding and filled from
 * the record at its position.
 */
package app.ui.withdraw.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemWithdrawDetailBinding2
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawRecordBean
import com.dalsalor.zero.main.withdraw.adapter.holder.WithdrawDetailHolder

class WithdrawDetailAdapter(
    data: List<ProfitWithdrawRecordBean>
) : BaseFooterAdapter<WithdrawDetailHolder>() {

    /**
     * Reassigning items changes what getSize and binding read, but it does not by itself notify
     * the RecyclerView.
     */
    var items : List<ProfitWithdrawRecordBean> = data

    override fun getSize(): Int = items.size

    override fun onBindItemViewHolder(holder: WithdrawDetailHolder, position: Int) {
        holder.bindData(items[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): WithdrawDetailHolder =
        WithdrawDetailHolder(ItemWithdrawDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
}
