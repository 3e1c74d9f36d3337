/*
 * Shows a fixed list of share targets, one ShareTargetViewHolder per entry. The same callback is
 * handed to every holder, and each holder gets its target through bindData. The list is never
 * changed, so the item count is always its size.
 */
package e.b.e.k.share.target

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemShareTargetBinding
import com.dalsalor.zero.utils.share.ShareTarget
import com.dalsalor.zero.utils.share.ui.ShareTargetViewHolder

class ShareTargetAdapter(
    private val targets: List<ShareTarget>,
    private val callback: (ShareTarget) -> Unit
) :
    RecyclerView.Adapter<ShareTargetViewHolder>() {

    override fun onBindViewHolder(holder: ShareTargetViewHolder, position: Int) {
        holder.bindData(targets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareTargetViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding =
            ItemShareTargetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShareTargetViewHolder(binding,callback)
    }

    override fun getItemCount(): Int {
        return targets.size
    }
}
