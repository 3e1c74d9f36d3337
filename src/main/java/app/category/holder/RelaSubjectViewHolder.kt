/*
 * Shows one related-subject row with a title, a relative creation time and an image loaded by
 * Glide, and passes taps on the info area to an item click listener. formatTime works out the age
 * of an epoch-millisecond time and picks a years, months or days string from fixed period lengths.
 */
package app.category.holder

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RelaSubjectItemBinding
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.util.OnItemClickListener
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.details.RelaSubjectBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import java.util.Date

/**
 * 相关专题
 *
 */
class RelaSubjectViewHolder(var mBinding: RelaSubjectItemBinding) :
    RecyclerView.ViewHolder(
        mBinding.root
    ) {
    private val minuteMillis = (60 * 1000).toLong()
    private val hourMillis = 60 * minuteMillis
    private val dayMillis = 24 * hourMillis
    /**
     * A month counts as 31 days and a year as 12 such months, that is 372 days.
     */
    private val monthMillis = 31 * dayMillis
    private val yearMillis = 12 * monthMillis
    fun formatTime(time: Long?): String? {
        if (time == null) {
            return null
        }
        // The age is measured against the device clock; a future time gives a negative diff, which
        // passes no threshold and falls through to the nowadays string.
        val diff = Date().time - time
        var value: String?
        if (diff > yearMillis) {
            value = getFormattedString(
                R.string.some_years_ago,
                (diff / yearMillis)
            )
            return value
        }
        // Integer division rounds down: an age of 40 days is not over 372 days but is over 31, so
        // this gives 1 with some_month_ago.
        if (diff > monthMillis) {
            value = getFormattedString(
                R.string.some_month_ago,
                (diff / monthMillis)
            )
            return value
        }
        if (diff > dayMillis) {
            return getFormattedString(
                R.string.some_day_ago,
                (diff / dayMillis)
            )
        }
        // Any age of one day or less gives the same nowadays string, whatever the hours or
        // minutes.
        if (diff > hourMillis) return getStringRes(R.string.nowadays)
        return if (diff > minuteMillis) getStringRes(R.string.nowadays)
        else getStringRes(R.string.nowadays)
    }

    fun bind(bean: RelaSubjectBean?, listener: OnItemClickListener?) {
        val infoRoot = mBinding.infoRoot
        mBinding.tvTitle.text = bean?.title
        // createTime is multiplied by 1000, so it is read as seconds, while formatTime expects
        // milliseconds.
        mBinding.tvTime.text = formatTime(bean?.createTime!! * 1000)
        Glide.with(itemView.context)
            .load(bean.url)
            .into(object : ImageViewTarget<Drawable?>(mBinding.ivImage) {
                override fun setResource(resource: Drawable?) {
                    // A null resource leaves the image view's current drawable in place.
                    if (resource != null) mBinding.ivImage.setImageDrawable(resource)
                }
            })
        // adapterPosition is read when the tap happens, so the listener gets the holder's position
        // at that moment, not at bind time.
        infoRoot.setOnClickListener { v ->
            listener?.onItemClick(infoRoot, adapterPosition)
        }
    }
}
