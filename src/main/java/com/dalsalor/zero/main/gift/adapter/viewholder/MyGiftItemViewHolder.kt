/*
 * Shows one of the user's own gifts. Tapping the row opens GiftDetailActivity for the gift's id
 * and gameUserId, and tapping copy puts its code on the clipboard and shows a toast.
 */
package com.dalsalor.zero.main.gift.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MyGiftItemBinding
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.util.ToastUtils
import com.dalsalor.common.utils.ClipKit
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.gift.MyGiftBean
import com.dalsalor.zero.main.gift.activity.GiftDetailActivity

class MyGiftItemViewHolder(var binding: MyGiftItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are attached once per holder and read binding.gift only when tapped, so they act
     * on the last bound gift. Before any bind the gift is null and taps do nothing.
     */
    init {
        initListeners()
    }

    private fun initListeners() {
        binding.root.setOnClick {
            binding.gift?.let { gift ->
                GiftDetailActivity.jump(it!!.context, gift.id, gift.gameUserId)
            }
        }
        binding.copy.setOnClick {
            binding.gift?.let { gift ->
                ClipKit.copyToClipboard(it!!.context, gift.code)
                ToastUtils.show(it.context, getStringRes(R.string.copy_successfully))
            }
        }
    }

    fun bindData(data: MyGiftBean) {
        binding.gift = data
        binding.executePendingBindings()
    }

}
