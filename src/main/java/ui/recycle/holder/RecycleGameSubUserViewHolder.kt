/*
 * Fills a sub-account row with the nickname, an HTML-styled price hint and the recharge amount
 * formatted to two decimals.
 */
package ui.recycle.holder

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRecycleSubAccountBinding
import app.im.util.getFormattedString
import app.util.NumberUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.recycle.RecycleGameSubUserBean

class RecycleGameSubUserViewHolder(val binding: ItemRecycleSubAccountBinding):
        RecyclerView.ViewHolder(binding.root) {

    fun bindData(data : RecycleGameSubUserBean) {
        binding.tvNickName.text = data.gameUserNickName
        // recoveryTtb is formatted into the recycle_price_hint resource and then parsed as HTML,
        // so markup in that string styles the text.
        binding.tvPriceHint.text = Html.fromHtml(getFormattedString(R.string.recycle_price_hint, data.recoveryTtb))
        // The money value goes through NumberUtils.formatTwoDecimals before it is put between the
        // fixed label and the unit.
        binding.tvRechargeAmount.text = "实际充值：${NumberUtils.formatTwoDecimals(data.money)}元"
    }
}
