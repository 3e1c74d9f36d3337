/*
 * Lists category games, mixing time-header rows and game rows under BaseFooterAdapter's footer. A
 * bean with a headerTimeType becomes a type 1 header row; all others become type 2 game rows.
 * onBindItemViewHolder tells the two apart by holder class. Game names are set with a width limit
 * taken from the first game row's name view after layout. Rows bound before that measurement runs
 * pass 0 as the limit.
 */
package app.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.holder.CategoryGameViewHolder2
import app.category.holder.TimeTypeViewHolder
import app.databinding.CategoryGameBindingBase
import app.databinding.ItemClassLayoutTopBinding
import app.im.util.setGameNameWithSize
import com.dalsalor.zero.bean.category.CategoryGameBean

class CategoryGameAdapter(private val gameList: List<CategoryGameBean>,
                          private val callback: (CategoryGameBean) -> Unit) :
    BaseFooterAdapter<RecyclerView.ViewHolder>() {

    /**
     * Name view width in pixels; 0 until the posted measurement runs.
     */
    private var textWidth = 0
    /**
     * Ensures only one measurement is posted for the adapter's whole life.
     */
    private var hasMeasuredWidth = false

    override fun getSize(): Int {
        return gameList.size
    }

    override fun getItemType(position: Int): Int {
        return if (gameList[position].headerTimeType == null) {
            2
        } else {
            1
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == 1) {
            TimeTypeViewHolder(ItemClassLayoutTopBinding.inflate(inflater, parent, false))
        } else {
            val binding = CategoryGameBindingBase.inflate(inflater, parent, false)

            // Only the first game holder created is measured, and all game rows reuse its width,
            // so every name view is assumed to be the same width.
            if (!hasMeasuredWidth) {
                hasMeasuredWidth = true
                // Posting waits until the view has been laid out, since its width reads 0 before
                // layout.
                binding.tvGameName.post {
                    measureTextWidth(binding)
                }
            }

            CategoryGameViewHolder2(binding, callback)
        }
    }

    private fun measureTextWidth(binding: CategoryGameBindingBase) {
        textWidth = binding.tvGameName.width
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryGame = gameList[position]
        when (holder) {
            is TimeTypeViewHolder -> {
                // The !! holds because a holder of this type is only created for type 1, which
                // needs a non-null headerTimeType.
                holder.bindTimeType(timeType = categoryGame.headerTimeType!!)
            }
            is CategoryGameViewHolder2 -> {
                holder.bind(categoryGame)
                // Pending binding updates are applied now, before the name is written directly
                // below, rather than at the next frame.
                holder.binding.executePendingBindings()

                holder.binding.tvGameName.setGameNameWithSize(
                    content = categoryGame.gameName,
                    isTeam = categoryGame.isBt(),
                    maxWidth = textWidth
                )
            }
        }
    }

}
