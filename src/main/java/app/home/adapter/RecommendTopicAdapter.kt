/*
 * Shows a list of topic subjects, one RecommendTopicViewHolder per entry, and lets callers swap
 * the whole list at once.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.zero.main.home.adapter.viewholder.RecommendTopicViewHolder
import com.dalsalor.zero.main.home.model.SubjectListBean

import app.databinding.RecommendTopicItemBinding
import app.home.callback.HomeContentCallback

class RecommendTopicAdapter(
    private var subjects: List<SubjectListBean>,
    private val actionListener: HomeContentCallback
) : RecyclerView.Adapter<RecommendTopicViewHolder>() {

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendTopicViewHolder {
        // 初始化专题推荐ui
        val binding = RecommendTopicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendTopicViewHolder(binding, actionListener)
    }

    override fun onBindViewHolder(holder: RecommendTopicViewHolder, position: Int) {
        // 绑定当前位置的数据
        holder.bindData(subjects[position])
    }

    // 更新数据并刷新列表
    fun updateData(newData: List<SubjectListBean>) {
        // The new list replaces the old reference without copying. notifyDataSetChanged then
        // rebinds every row, since no per-item difference is computed.
        this.subjects = newData
        notifyDataSetChanged()
    }

    override fun getItemCount() = subjects.size
}
