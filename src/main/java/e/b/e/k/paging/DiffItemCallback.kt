/*
 * A DiffUtil callback whose item check and content check each use the supplied lambda when there
 * is one, and otherwise fall back to equals. So with both lambdas null, two equal data objects
 * count as the same item with unchanged contents.
 */
package e.b.e.k.paging

import androidx.recyclerview.widget.DiffUtil

class DiffItemCallback<T : Any>(
    val itemsTheSameCallback : ((oldItem: T, newItem: T) -> Boolean)?,
    private val contentsTheSameCallback: ((oldItem: T, newItem: T) -> Boolean)?)
    : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return itemsTheSameCallback?.invoke(oldItem,newItem)?:(oldItem == newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return contentsTheSameCallback?.invoke(oldItem,newItem)?:(oldItem == newItem)
    }

}
