/*
 * Binds one string into the team item layout. Tapping clRoot runs the callback with the position
 * from invokeWithAdapterPosition when the tap happens.
 */
package com.dalsalor.zero.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGameTeamBinding2
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick

class GameTeamViewHolder(
    private val binding: ItemGameTeamBinding2,
    private val callback: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(data: String) {
        binding.data = data
        binding.clRoot.setOnClick {
            invokeWithAdapterPosition(callback)
        }
    }
}
