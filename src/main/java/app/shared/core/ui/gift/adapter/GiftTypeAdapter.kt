package app.shared.core.ui.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GiftTypeItemBinding
import com.dalsalor.zero.bean.gift.GiftTypeSelectBean
import com.dalsalor.zero.main.gift.adapter.viewholder.GiftTypeViewHolder

/**
 * The strip of gift types; a tap reports the tapped position to the listener.
 */
class GiftTypeAdapter(
    private val types: List<GiftTypeSelectBean>
) : RecyclerView.Adapter<GiftTypeViewHolder>() {

    private var onTypeClick: ((position: Int) -> Unit)? = null

    fun setOnTypeClickListener(listener: (position: Int) -> Unit) {
        onTypeClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftTypeViewHolder {
        val binding = GiftTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder reads the listener when clicked, so one set later still reaches it.
        return GiftTypeViewHolder(binding) { position -> onTypeClick?.invoke(position) }
    }

    override fun onBindViewHolder(holder: GiftTypeViewHolder, position: Int) {
        holder.bindData(types[position])
    }

    override fun getItemCount(): Int = types.size
}
