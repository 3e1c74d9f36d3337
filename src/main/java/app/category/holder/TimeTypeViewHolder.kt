/*
 * Shows the heading for a group of open-test items by turning a TimeType into its day label.
 */
package app.category.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemClassLayoutTopBinding
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.enums.TimeType

class TimeTypeViewHolder(private val binding: ItemClassLayoutTopBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTimeType(timeType: TimeType) {
        // The when has no else branch, so a new TimeType constant will not compile until it gets a
        // label here.
        val value =
            when (timeType) {
                TimeType.TOMORROW -> getStringRes(R.string.open_test_tomorrow)
                TimeType.TODAY -> getStringRes(R.string.open_test_today)
                TimeType.YESTERDAY -> getStringRes(R.string.open_test_yesterday)
            }
        binding.timeTypeText.text = value
    }
}
