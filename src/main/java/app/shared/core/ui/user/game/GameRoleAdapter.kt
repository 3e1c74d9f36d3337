/*
 * Binds each MyGameRoleResult in the caller's list to a RoleViewHolder built from an inflated
 * ItemGameUserBinding. The count and the bound item are read from the list at each call, so after
 * refilling it the caller must notify the adapter for the rows to update.
 */
package app.shared.core.ui.user.game

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGameUserBinding
import com.dalsalor.zero.bean.game.MyGameRoleResult
import com.dalsalor.zero.main.user.adapter.viewholder.RoleViewHolder

/**
 * The roles of one game in "my games"; the list is the caller's, refilled in place.
 */
class GameRoleAdapter(
    private val roles: List<MyGameRoleResult>
) : RecyclerView.Adapter<RoleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        val binding = ItemGameUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        // An index outside the list throws, so the list must not shrink before the adapter is
        // told.
        holder.bind(roles[position])
    }

    override fun getItemCount(): Int = roles.size
}
