/*
 * Shows a list of OpenData entries as rows, one inflated item binding per entry, and styles each
 * row's day, name and time text. getItemCount reports zero for a null list, so binding only runs
 * while entries exist. Each bind applies data binding first, then sets colors and day text in a
 * fixed order in which later calls win.
 */
package app.comment.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutGameInfoOpenServerItemBinding
import app.im.util.getColorRes
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.base.CommonVH
import com.dalsalor.zero.bean.details.OpenData

class OpenDayAdapter(val days: List<OpenData>?) : RecyclerView.Adapter<CommonVH<LayoutGameInfoOpenServerItemBinding>>() {

    override fun onBindViewHolder(holder: CommonVH<LayoutGameInfoOpenServerItemBinding>, position: Int) {
        val data = days?.get(position)
        holder.mbinding.setData(data)
        // Flushes data binding now, so anything it writes lands before the manual text and color
        // calls below rather than after them.
        holder.mbinding.executePendingBindings()
        val timeType = data?.timeType
        // Reset to the default color on every bind, because a recycled holder would otherwise keep
        // the colors of the row it showed before.
        holder.mbinding.tvDay.setTextColor(getColorRes(R.color.color_191B1B))
        holder.mbinding.tvName.setTextColor(getColorRes(R.color.color_191B1B))
        holder.mbinding.tvTime.setTextColor(getColorRes(R.color.color_191B1B))
        // With isFist 1 and timeType 2, name and time stay in color_35280B while the day text is
        // recolored again in the when below.
        if (data?.isFist == 1) {
            val context = holder.mbinding.root.context
            holder.mbinding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.color_35280B))
            holder.mbinding.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_35280B))
            holder.mbinding.tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_35280B))
        }
        // timeType 1 or 2 swaps in a localized word with a fixed color; any other value, including
        // null, keeps the day field from the data.
        when (timeType) {
            2 -> {
                holder.mbinding.tvDay.setText(getStringRes(R.string.tomorrow))
                holder.mbinding.tvDay.setTextColor(Color.parseColor("#ff5f1c"))
            }

            1 -> {
                holder.mbinding.tvDay.setText(getStringRes(R.string.today))
                holder.mbinding.tvDay.setTextColor(Color.parseColor("#ff5f1c"))
            }

            else -> {
                holder.mbinding.tvDay.text = data?.day
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<LayoutGameInfoOpenServerItemBinding> {
        return CommonVH(LayoutGameInfoOpenServerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return days?.size ?: 0
    }
}
