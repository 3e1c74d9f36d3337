/*
 * Fills one row of a price list from a VipListBean. It shows the discounted price, the level, an
 * optional struck-through original price, and a divider line that is hidden on the last row.
 */
package app.ui.vip

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VipListItemBinding
import app.util.NumberUtils
import com.dalsalor.zero.bean.details.VipListBean

class VipListViewHolder(
        private val mBinding: VipListItemBinding
) : RecyclerView.ViewHolder(mBinding.root) {


    var binding: VipListItemBinding = mBinding

    fun bind(data: VipListBean, itemCount: Int) {
        with(mBinding) {
            tvPrice.text = "¥${data.discountPrice}"
            tvLevel.text = data.level
            // The original price appears only when condition and discountPrice differ numerically.
            // Equal values hide it.
            if (NumberUtils.isNumericEqual(data.condition, data.discountPrice))
                tvOriginalPrice.visibility = View.GONE
            else {
                tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中间划线
                tvOriginalPrice.text = "¥${data.condition}"
                // Visibility is set in both branches because a reused holder may still carry GONE
                // from the data it was bound to before.
                tvOriginalPrice.visibility = View.VISIBLE
            }

            // 最后一项不显示分隔线
            if (adapterPosition == itemCount-1) {
                line.visibility = View.GONE
            }else{
                // Restored for the same reason: a holder that was once the last row keeps its
                // hidden line when it is reused.
                line.visibility = View.VISIBLE

            }
        }
    }

}
