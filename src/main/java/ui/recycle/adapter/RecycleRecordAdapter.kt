/*
 * Binds RecycleRecordBean items into ItemRecycleRecordBinding rows through BaseFooterAdapter's
 * item-level methods. The callback receives the bean and is given to each holder once, at
 * creation. The data is typed as a read-only List, so this adapter never changes it.
 */
package ui.recycle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemRecycleRecordBinding
import com.dalsalor.zero.bean.recycle.RecycleRecordBean
import com.dalsalor.zero.main.recycle.adapter.viewholder.RecycleRecordViewHolder

class RecycleRecordAdapter(
    private val mData: List<RecycleRecordBean>,
    private val callback: (RecycleRecordBean) -> Unit,
) : BaseFooterAdapter<RecycleRecordViewHolder>() {

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecycleRecordViewHolder {
        val binding = ItemRecycleRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecycleRecordViewHolder(binding, callback)
    }

    override fun onBindItemViewHolder(holder: RecycleRecordViewHolder, position: Int) {
        // Position indexes mData directly and must be below getSize.
        holder.bindData(mData[position])
    }

    override fun getSize(): Int {
        return mData.size
    }
}
