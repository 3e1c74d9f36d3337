/*
 * Shows a ranked game list under BaseFooterAdapter's footer and also keeps the tag that the list
 * belongs to. setTag stores the tag's id as a string and its name, and records whether its weight
 * equals 1. getTagId and getTagName read those values back and return null until setTag has been
 * called. Binding uses only the game bean, so changing the tag does not redraw any rows.
 */
package app.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemCategoryRankBinding
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.bean.category.GameTagBean
import com.dalsalor.zero.main.category.adapter.viewholder.CategoryRankViewHolder

class CategoryRankAdapter(
    private val rankList: List<CategoryGameBean>,
    private val callback: (CategoryGameBean) -> Unit,
) : BaseFooterAdapter<CategoryRankViewHolder>() {

    private var isHighlighted = false
    private var tagName: String? = null
    private var tagId: String? = null

    override fun getSize(): Int {
        return rankList.size
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): CategoryRankViewHolder {
        val binding: ItemCategoryRankBinding = ItemCategoryRankBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return CategoryRankViewHolder(binding, callback)
    }

    override fun onBindItemViewHolder(holder: CategoryRankViewHolder, position: Int) {
        holder.bind(rankList[position])
    }




    /**
     * 设置tag
     */
    fun setTag(tag: GameTagBean){
        // Only a weight of exactly 1 sets this; any other value clears it.
        this.isHighlighted = tag.weight == 1
        // The id is kept as text, so callers compare it as a String.
        this.tagId = tag.tagId.toString()
        this.tagName = tag.tagName
    }

    fun getTagId():String?{
        return tagId
    }

    fun getTagName():String?{
        return tagName
    }
}
