/*
 * Lists report reasons from ReportTypeBean entries. The click listener is held by the adapter and
 * passed to each holder at bind time, so setItemClickListener should run before rows are bound for
 * them to receive it.
 */
package app.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupChatReportBinding
import app.im.adapter.viewholder.ReportTypeViewHolder
import com.dalsalor.zero.bean.im.ReportTypeBean

class ReportTypeAdapter(private val reportTypes: List<ReportTypeBean>)
    : RecyclerView.Adapter<ReportTypeViewHolder>() {

    /**
     * This stays null until setItemClickListener is called. Rows bound before then are passed
     * null, and nothing here rebinds them when the listener is set.
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportTypeViewHolder {
        val binding =
            ItemGroupChatReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportTypeViewHolder, position: Int) {
        holder.bind(reportTypes[position], itemClickListener)
    }

    fun setItemClickListener(block: (Int) -> Unit) {
        itemClickListener = block
    }
    
    override fun getItemCount(): Int {
        return reportTypes.size
    }
}
