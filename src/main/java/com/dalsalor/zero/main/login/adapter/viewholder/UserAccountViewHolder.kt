/*
 * Shows one UserAccountData row through its data binding and hands row taps to onItemClick, which
 * receives the position from invokeWithAdapterPosition.
 */
package com.dalsalor.zero.main.login.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BindAccountBindingBase
import app.im.util.invokeWithAdapterPosition
import app.im.util.setOnClick
import com.dalsalor.zero.bean.login.LoginData.UserAccountData

class UserAccountViewHolder(val binding: BindAccountBindingBase, val onItemClick: (position: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: UserAccountData){

        binding.setAccount(data)

        binding.root.setOnClick {
            // This runs inside the click handler, so the position is looked up when the row is
            // tapped, not when it is bound.
            invokeWithAdapterPosition(onItemClick)
        }
    }
}
