/*
 * Shows one subject card in a horizontal row. Each bind sizes the card from the screen width and
 * pushes the bean into a SubjectViewModel that the layout observes. Taps report the position and
 * card name given at construction, not the adapter's current position.
 */
package app.home.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardSubjectBinding
import app.home.callback.HomeContentCallback
import app.home.content.viewmodel.SubjectViewModel
import app.im.util.dpToPx
import app.util.ScreenUtils
import com.dalsalor.zero.bean.home.HomeContentSubjectBean

class SubjectCardViewHolder(
    private val position: Int,
    private val cardName: String,
    private val binding: CardSubjectBinding,
    private val actionListener: HomeContentCallback
) : RecyclerView.ViewHolder(binding.root) {

    private val subjectAdapter = SubjectViewModel()
    /**
     * The screen width is read once, when the holder is created, and reused on every bind.
     */
    private val itemWidth: Int = ScreenUtils.getScreenWidth(binding.root.context)

    init {
        binding.viewModel = subjectAdapter
    }

    fun bind(subjectBean: HomeContentSubjectBean) {
        val layoutParams = binding.cardView.layoutParams
        // 35 * 2 + 14 is 84 dp. On a 1080 px screen at density 3, that is 1080 - 252 = 828 px of
        // card width.
        var padding = 35 * 2 + 14
        layoutParams.width = itemWidth - padding.dpToPx()
        binding.cardView.layoutParams = layoutParams
        subjectAdapter.bindSubject(subjectBean)
        binding.root.setOnClickListener {
            actionListener.onSubjectClick(position, cardName, subjectBean)
        }
    }
}
