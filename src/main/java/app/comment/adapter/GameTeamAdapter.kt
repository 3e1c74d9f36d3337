/*
 * Lists team names without holding any data itself. The row count and each name are read from the
 * supplied functions at every call, and the callback is passed to each holder when it is created.
 */
package app.comment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGameTeamBinding2
import com.dalsalor.zero.main.game.adapter.viewholder.GameTeamViewHolder

class GameTeamAdapter(
    private val getSize: () -> Int,
    private val getName: (Int) -> String,
    private val callback: (Int) -> Unit
) : RecyclerView.Adapter<GameTeamViewHolder>() {

    /**
     * Because nothing is cached here, the caller must notify the adapter after the data behind
     * getSize or getName changes.
     */
    override fun onBindViewHolder(holder: GameTeamViewHolder, position: Int) {
        holder.bindData(getName(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameTeamViewHolder {
        val binding =
            ItemGameTeamBinding2.inflate(LayoutInflater.from(parent?.context), parent, false)
        return GameTeamViewHolder(binding, this.callback)
    }

    override fun getItemCount(): Int {
        return getSize()
    }
}
