/*
 * Binds the personal page's VIP card to a VipViewModel filled from the current user. It is not a
 * RecyclerView holder, so its owner must call bindUserData to refresh it.
 */
package com.dalsalor.zero.main.home.adapter.viewholder

import app.databinding.ItemPersonalVipCardBinding
import app.home.content.viewmodel.VipViewModel
import app.util.LoginHelper
import app.im.util.setOnClick
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.manager.UserManager

class PersonalVipCardViewHolder(val binding: ItemPersonalVipCardBinding) {

    private val vipAdapter = VipViewModel()

    init {
        binding.setViewModel(vipAdapter)

        binding.tvMore.setOnClick {
            // A tap needs a non-null view and a passing login check before it is tracked and the
            // web page opens.
            if (it != null && LoginHelper.checkLogin(it.context)) {
                // 我的页面-我的会员卡片点击
                Tracker.personalPageviewVipMemberClickCount()
                WebActivity.jump(
                    it.context,
                    "https://portal.example/vip/interests"
                )
            }
        }
    }

    fun bindUserData() {
        val userData = UserManager.getInstance().getUserData()
        vipAdapter.bindUser(userData)
        // invalidateAll makes every binding expression re-evaluate after the view model changes.
        binding.invalidateAll()
    }
}
