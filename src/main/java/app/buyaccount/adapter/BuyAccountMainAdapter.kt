/*
 * Shows a fixed list of accounts for sale, with BaseFooterAdapter adding the load-more footer row
 * after them. The base class calls getSize, onCreateItemViewHolder and onBindItemViewHolder only
 * for item rows. Each bind passes the holder its account and the click callback as it is at that
 * moment.
 */
package app.buyaccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemBuyAccountMainBinding
import com.dalsalor.zero.bean.buy_account.BuyAccountBean
import com.dalsalor.zero.main.buy_account.adapter.viewholder.BuyAccountMainViewHolder

class BuyAccountMainAdapter(val accounts: List<BuyAccountBean>) :
    BaseFooterAdapter<BuyAccountMainViewHolder>() {

    /**
     * Null until setItemClickCallback runs. Rows bound before that were handed null and keep it
     * until they are bound again.
     */
    private var itemClickCallback: ((Int) -> Unit)? = null

    fun setItemClickCallback(callback: (Int) -> Unit) {
        this.itemClickCallback = callback
    }

    /**
     * Counts accounts only; the base getItemCount adds one for the footer.
     */
    override fun getSize(): Int = accounts.size

    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuyAccountMainViewHolder {
        return BuyAccountMainViewHolder(
            ItemBuyAccountMainBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindItemViewHolder(holder: BuyAccountMainViewHolder, position: Int) {
        holder.bindData(accounts[position], itemClickCallback)
    }

}
