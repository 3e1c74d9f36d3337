/*
 * Binds one account row. It shows the recent-login marker only when isRecentLogin is set, shows
 * the nickname, and sends row clicks to onItemClick through invokeWithAdapterPosition.
 */
package com.dalsalor.zero.main.welfare.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.databinding.RcvAccountItemBinding
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick

import com.dalsalor.zero.bean.welfare.GetAccountResult

class AccountViewHolder(
    private val binding: RcvAccountItemBinding,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: GetAccountResult) {
        binding.loginStatus.isVisible = data.isRecentLogin
        binding.tvNickName.text = data.nickName
        binding.root.setOnClick {
            invokeWithAdapterPosition(onItemClick)
        }
    }
}
