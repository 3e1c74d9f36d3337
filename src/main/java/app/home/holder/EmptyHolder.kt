/*
 * Wraps an EmptyBinding root in a RecyclerView view holder with no binding logic.
 */
package app.home.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyBinding

class EmptyHolder(binding: EmptyBinding) : RecyclerView.ViewHolder(binding.root) {
}
