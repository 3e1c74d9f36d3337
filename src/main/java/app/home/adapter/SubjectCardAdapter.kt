/*
 * Shows the subject entries of one card, giving each SubjectCardViewHolder the card's id and name
 * along with actionListener, so every row carries the card it belongs to.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.zero.bean.home.HomeContentSubjectBean

import app.databinding.CardSubjectBinding
import app.home.callback.HomeContentCallback
import app.home.holder.SubjectCardViewHolder

/**
 * 专题卡片适配器
 */
class SubjectCardAdapter(
    private val cardId: Int,
    private val cardName: String,
    private val recommends: List<HomeContentSubjectBean>,
    private val actionListener: HomeContentCallback
) : RecyclerView.Adapter<SubjectCardViewHolder>() {

    /**
     * The card id and name are the same for every holder. Only the entry bound in onBindViewHolder
     * varies per row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectCardViewHolder {
        val binding = CardSubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubjectCardViewHolder(cardId, cardName, binding, actionListener)
    }

    override fun onBindViewHolder(holder: SubjectCardViewHolder, position: Int) {
        holder.bind(recommends[position])
    }

    override fun getItemCount(): Int {
        return recommends.size
    }
}
