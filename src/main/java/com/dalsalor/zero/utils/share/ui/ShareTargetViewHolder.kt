/*
 * Binds one share target's icon and name into a grid cell and reports taps on the cell through
 * callback.
 */
package com.dalsalor.zero.utils.share.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemShareTargetBinding
import app.im.util.setOnClick
import com.dalsalor.zero.utils.share.ShareTarget

class ShareTargetViewHolder(
    private val binding: ItemShareTargetBinding,
    val callback: (ShareTarget) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(shareTarget: ShareTarget) {
        binding.run {
            ivTarget.setImageResource(shareTarget.drawableRes)
            tvTarget.text = shareTarget.targetName
            // The listener is set again on every bind, replacing the old one, so a recycled holder
            // reports the target it currently shows.
            rootLayout.setOnClick {
                callback.invoke(shareTarget)
            }
        }
    }

}
