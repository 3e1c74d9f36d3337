/*
 * Shows one selectable tag tab. The holder owns one GameTagViewModel that is attached to the
 * binding at creation, and each bind refreshes it from a GameTagBean.
 */
package app.category.tag.holder

import androidx.recyclerview.widget.RecyclerView
import app.category.model.GameTagViewModel
import app.databinding.RankTabBinding
import com.dalsalor.zero.bean.category.GameTagBean

class GameTagViewHolder(private var mBinding: RankTabBinding) : RecyclerView.ViewHolder(
    mBinding.root
) {
    private val viewModel = GameTagViewModel()

    init {
        mBinding.setItem(viewModel)
    }

    fun bind(dataListBean: GameTagBean) {
        // An isSelect of 1 means selected; any other value shows the tag unselected.
        viewModel.bindData(dataListBean, dataListBean.isSelect == 1)
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // show the old tag.
        mBinding.executePendingBindings()
    }
}
