package app.core.lib.ui.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.category.adapter.BaseFooterAdapter
import app.databinding.ItemMyGameInfoBinding
import com.dalsalor.zero.bean.game.MyGameResult
import com.dalsalor.zero.main.user.adapter.viewholder.GameViewHolder

/**
 * My games: one row per played game, each with its nested role list, and the load-more footer.
 * The rows share one pool for their role items.
 */
class MyGameAdapter(private val games: List<MyGameResult>) : BaseFooterAdapter<GameViewHolder>() {

    private val rolePool = RecyclerView.RecycledViewPool()

    override fun getSize(): Int = games.size

    override fun onBindItemViewHolder(holder: GameViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = ItemMyGameInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameViewHolder(binding, rolePool)
    }
}
