package app.voucher.adapter.footer

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterBinding
import app.im.util.dpToPx
import app.im.util.getStringRes
import com.dalsalor.huli.R

/**
 * Footer row of BaseFooterAdapter: shows "loading" while the next page is asked for (idle and
 * loading), "no more" once the list has ended (empty and end), and nothing when hidden (no more).
 */
class FooterViewHolder(binding: FooterBinding) : RecyclerView.ViewHolder(binding.root) {

    private val textView = TextView(binding.root.context).apply {
        gravity = Gravity.CENTER
        setPadding(0, 12.dpToPx, 0, 12.dpToPx)
    }

    init {
        (binding.root as android.view.ViewGroup).addView(textView)
    }

    fun bindFooter(state: Int) {
        when (state) {
            0, 1 -> {
                itemView.visibility = View.VISIBLE
                textView.text = getStringRes(R.string.loading)
            }
            2, 3 -> {
                itemView.visibility = View.VISIBLE
                textView.text = getStringRes(R.string.not_more)
            }
            else -> {
                itemView.visibility = View.GONE
            }
        }
    }
}
