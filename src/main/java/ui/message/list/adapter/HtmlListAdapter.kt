/*
 * Shows a list of HTML strings in a RecyclerView, one HtmlViewHolder per string, with each adapter
 * position used directly as an index into the given list.
 */
package ui.message.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WebContentBinding
import ui.message.list.holder.HtmlViewHolder

class HtmlListAdapter(private val data: ArrayList<String>) :
    RecyclerView.Adapter<HtmlViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HtmlViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        val inflate = WebContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HtmlViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HtmlViewHolder, position: Int) {
        holder.loadHtml(data[position])
    }

    override fun getItemCount(): Int {
        // The count reads the list live, so callers that change it must notify the adapter.
        return data.size
    }
}
