/*
 * Shows the buy-account sections in a plain RecyclerView adapter with no footer, one row per bean
 * in sections. Each bind hands its holder the section and whatever click callback is set at that
 * moment. So setItemClickCallback should be called before the list is shown, or rows bound earlier
 * keep null.
 */
package app.buyaccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBuyAccountSectionBinding
import com.dalsalor.zero.bean.buy_account.BuyAccountSectionBean
import com.dalsalor.zero.main.buy_account.adapter.viewholder.BuyAccountSectionViewHolder

class BuyAccountSectionAdapter(val sections: List<BuyAccountSectionBean>) :
    RecyclerView.Adapter<BuyAccountSectionViewHolder>() {

    /**
     * Null until setItemClickCallback is called; it is passed to each holder as it is when that
     * holder binds.
     */
    private var clickCallback: ((Int) -> Unit)? = null

    fun setItemClickCallback(callback: (Int) -> Unit) {
        this.clickCallback = callback
    }

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(
        holder: BuyAccountSectionViewHolder,
        position: Int
    ) {
        holder.bindData(sections[position], clickCallback)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuyAccountSectionViewHolder {
        return BuyAccountSectionViewHolder(
            ItemBuyAccountSectionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

}
