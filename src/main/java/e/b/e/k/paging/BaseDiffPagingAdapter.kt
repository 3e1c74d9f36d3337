package e.b.e.k.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 基于DiffUtil的PagingAdapter基类
 *
 */

abstract class BaseDiffPagingAdapter<T: Any, V: RecyclerView.ViewHolder>(
    areItemsTheSame:  ((oldItem: T, newItem: T) -> Boolean)? = null,
    areContentsTheSame: ((oldItem: T, newItem: T) -> Boolean)? = null,

) : PagingDataAdapter<T, V>(
    diffCallback = DiffItemCallback(areItemsTheSame,areContentsTheSame)
)
