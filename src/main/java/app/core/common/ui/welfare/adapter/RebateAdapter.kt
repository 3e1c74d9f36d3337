/*
 * Shows rebate results followed by one footer row, and turns each bind of that footer into a
 * request for more data. getItemCount adds the footer only when results is non-empty, and
 * getItemViewType puts it at index results.size. setLoadEnabled and setLastPage change two flags
 * that only the footer reads, then ask RecyclerView to rebind. While loading is on and the page is
 * not the last, every footer bind calls actionCallback, so the owner can append the next page and
 * notify.
 */
package app.core.common.ui.welfare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterLoadingBinding
import app.databinding.ItemRebateListBinding
import app.im.util.getStringRes
import app.ui.callback.ActionCallback
import app.ui.callback2.ActionListener
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.welfare.RebateListResult
import com.dalsalor.zero.main.welfare.adapter.viewholder.RebateListViewHolder

/**
 * My rebate applications with a load-more footer. When the footer is bound and loading is enabled
 * on a page that is not the last, the action callback asks for the next page.
 */
class RebateAdapter(
    private val results: List<RebateListResult>,
    private val listener: ActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setActionCallback is called; a footer bound before that asks for nothing.
     */
    private var actionCallback: ActionCallback? = null
    private var loadEnabled = true
    private var lastPage = false

    class FooterViewHolder(val binding: FooterLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    fun setActionCallback(callback: ActionCallback) {
        actionCallback = callback
    }

    /**
     * Off when the list is empty or failed to load: the footer is hidden and no page is asked for.
     */
    fun setLoadEnabled(enabled: Boolean) {
        loadEnabled = enabled
        notifyDataSetChanged()
    }

    fun setLastPage(isLast: Boolean) {
        lastPage = isLast
        // Rebinds only the footer row, which sits at index results.size.
        notifyItemChanged(results.size)
    }

    override fun getItemViewType(position: Int): Int =
        if (position == results.size) TYPE_FOOTER else TYPE_ITEM

    /**
     * With 3 results this is 4 and the footer is at position 3; with none it is 0, so neither
     * footer nor load request appears.
     */
    override fun getItemCount(): Int = if (results.isEmpty()) 0 else results.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FOOTER) {
            FooterViewHolder(FooterLoadingBinding.inflate(inflater, parent, false))
        } else {
            RebateListViewHolder(ItemRebateListBinding.inflate(inflater, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RebateListViewHolder -> holder.bindData(results[position])
            is FooterViewHolder -> {
                holder.binding.rootLayout.isVisible = loadEnabled
                holder.binding.loadingPb.isVisible = !lastPage
                holder.binding.tvMessage.text =
                    if (lastPage) getStringRes(R.string.not_more) else getStringRes(R.string.loading)
                // Runs on every bind of the footer, including the rebind caused by
                // setLoadEnabled(true), so a request can be issued again for the same page.
                if (loadEnabled && !lastPage) {
                    actionCallback?.execute()
                }
            }
        }
    }

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }
}
