/*
 * Lists ranked games from rankData inside a BaseFooterAdapter, handing each RankItemHolder the
 * rank type and tag name given at construction.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalsalor.zero.bean.main.RankListBean

import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemRankGameBinding
import app.home.holder.RankItemHolder

/**
 * 榜单游戏列表适配器
 */
class RankListAdapter(
    private val rankData: ArrayList<RankListBean.DataPage.Result>,
        private val rankType: Int,
        private val tagName: String
) : BaseFooterAdapter<RankItemHolder>() {

        /**
         * Reports only the ranked entries. The list is held by reference, so changes to rankData
         * show after the caller notifies the adapter.
         */
        override fun getSize(): Int {
        return rankData.size
    }

    override fun onBindItemViewHolder(holder: RankItemHolder, position: Int) {
        holder.bindItem(rankData[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RankItemHolder {
        val binding = ItemRankGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankItemHolder(binding, rankType, tagName)
    }

}
