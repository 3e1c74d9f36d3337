/*
 * Gives DiffUtil two list snapshots and compares items by equals, both for identity and for
 * contents.
 */
package invest.list

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T>(private val currentList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {


    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = currentList.size


    /**
     * Identity uses the same equals test as contents, so an item whose equals result changes is
     * treated as removed and inserted, not as changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            currentList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            currentList[oldItemPosition] == newList[newItemPosition]

}
