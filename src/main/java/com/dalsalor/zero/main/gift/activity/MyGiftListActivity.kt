/*
 * Shows the user's own gifts as a paged vertical list. MyGiftViewModel supplies the paging data,
 * each emission is pushed into MyGiftPagingAdapter, and the adapter's load state is tied to the
 * list, the loading view and the refresh layout. Other screens open it through jump, which starts
 * it only after LoginHelper.checkLogin passes.
 */
package com.dalsalor.zero.main.gift.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.databinding.ActivityMygiftListBinding
import app.shared.client.main.gift.adapter.MyGiftPagingAdapter
import app.gift.viewmodel.MyGiftViewModel
import app.im.util.applyAppColors
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import app.util.LoginHelper
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.utils.paging.attachFooter
import com.dalsalor.zero.utils.paging.bindStateToView

class MyGiftListActivity : BaseBindingActivity<ActivityMygiftListBinding>() {
    private val viewModel: MyGiftViewModel by viewModels()
    /**
     * One adapter per activity: it receives each submitData call and is also the load-state source
     * handed to bindStateToView.
     */
    private var giftAdapter = MyGiftPagingAdapter()
    override fun createBinding(): ActivityMygiftListBinding {
        return ActivityMygiftListBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        binding.refreshLayout.applyAppColors()
        giftAdapter.bindStateToView(binding.rvGift, loadingView, binding.refreshLayout, emptyAction = ::showEmptyState)
        binding.rvGift.run {
            layoutManager = verticalLayoutManager()
            // The RecyclerView is given the result of attachFooter, not giftAdapter itself, while
            // state binding above uses the bare giftAdapter.
            adapter = giftAdapter.attachFooter()
        }
    }

    private fun showEmptyState() {
        showEmptyView(getStringRes(R.string.gift_empty), getDrawableRes(R.drawable.bg_empty))
        loadingView?.background = ContextCompat.getDrawable(this, R.color.color_f4f4f4)
    }

    override fun initData() {
        // Each new PagingData from the view model replaces the adapter's content. Observing with
        // this activity as owner ties those updates to its lifecycle.
        viewModel.getMyGiftPages().observe(this) { giftAdapter.submitData(lifecycle, it) }
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity) {
            // When checkLogin returns false, no activity is started.
            if (!LoginHelper.checkLogin(activity)) {
                return
            }
            activity.startActivity(Intent(activity, MyGiftListActivity::class.java))
        }
    }
}
