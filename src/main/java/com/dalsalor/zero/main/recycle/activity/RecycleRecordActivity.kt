/*
 * Shows a paged list of recycle records and lets the user redeem one. Pages from
 * RecycleRecordViewModel land in onRecords, which fills the records list that the adapter renders.
 * The adapter's footer asks for the page after pageNo, and pageNo only moves when a page arrives.
 * Redeeming goes through a confirmation dialog, then a request whose result sets the record to
 * status 1 in place and broadcasts refresh_sub_account on EventBus. hasLoaded decides whether a
 * failure replaces the screen with the error view or only shows a toast.
 */
package com.dalsalor.zero.main.recycle.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.decoration.ItemSpaceDecoration
import app.databinding.ActivityRecycleRecordBinding
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.ui.callback.ActionCallback
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.recycle.RecycleRecordBean
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.main.recycle.viewmodel.RecycleRecordViewModel
import org.simple.eventbus.EventBus
import ui.recycle.adapter.RecycleRecordAdapter

/**
 * 小号回收记录: the sub-accounts I recycled for coins, 20 a page; a record still in its
 * redemption period (status 0) can be bought back.
 */
class RecycleRecordActivity : BaseBindingActivity<ActivityRecycleRecordBinding>() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, RecycleRecordActivity::class.java))
        }
    }

    private val viewModel by viewModels<RecycleRecordViewModel>()

    /**
     * The adapter renders this same list, so every change here must be followed by a notify call.
     */
    private val records = mutableListOf<RecycleRecordBean>()

    /**
     * Row taps go to confirmRedeem, which ignores records whose status is not 0.
     */
    private val adapter = RecycleRecordAdapter(records) { confirmRedeem(it) }

    /**
     * Number of the last page received; a failed load-more asks for the same page again.
     */
    private var pageNo = 1

    /**
     * Set once a page has been shown; onRecords reads it to choose how a failure is shown.
     */
    private var hasLoaded = false

    override fun createBinding() = ActivityRecycleRecordBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                finish()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ItemSpaceDecoration())
        adapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                // Asks for the page after the last one received: after page 2 arrives this
                // requests 3; after a failure pageNo is unchanged, so the same page is asked for
                // again.
                viewModel.loadRecords(pageNo + 1)
            }
        })
    }

    override fun initData() {
        viewModel.recordsResult.observe(this) { onRecords(it) }
        viewModel.loadRecords(1)
    }

    private fun onRecords(model: BaseDataModel<PageData<RecycleRecordBean>>) {
        // Any non-zero code is a failure, whatever the page.
        if (model.code != 0) {
            // Before any page has loaded the error view replaces the list; after that only a
            // toast is shown and the rows stay.
            if (!hasLoaded) {
                showErrorView()
                adapter.setEndState(false)
            } else {
                hideLoadingView()
                adapter.setLoading(false)
                showToast(model.message)
            }
            return
        }
        val page = model.data
        // A null page or an empty first page means there are no records at all, so the list is
        // hidden behind the empty view.
        if (page == null || page.isFirstPageEmpty) {
            showEmptyState()
            adapter.setEndState(false)
            return
        }
        pageNo = page.pageNo
        // Page 1 replaces the rows, so loading from the start again does not duplicate them; later
        // pages append.
        if (pageNo == 1) {
            records.clear()
        }
        records.addAll(page.result)
        adapter.notifyDataSetChanged()
        // The last page ends the footer; otherwise the footer goes back to idle so it can ask for
        // more.
        if (page.isLast) adapter.setEndState(true) else adapter.setLoading(false)
        hasLoaded = true
        hideLoadingView()
    }

    /**
     * Redeeming buys the sub-account back; it is asked for once more before it is sent.
     */
    private fun confirmRedeem(record: RecycleRecordBean) {
        // Only status 0 records can be redeemed; taps on other rows do nothing.
        if (record.status != 0) return
        CommonDialog.Builder(this)
            .setTitle(getStringRes(R.string.redemption))
            .setContent(getStringRes(R.string.redeem_confirm_tips))
            .setNegative(getStringRes(R.string.cancel))
            .setPositive(getStringRes(R.string.confirm)) {
                it.dismiss()
                redeem(record)
            }
            .show()
    }

    private fun redeem(record: RecycleRecordBean) {
        showLoadingDialog()
        // The result is observed on the LiveData this call returns, tied to this activity's
        // lifecycle.
        viewModel.postRedeemAccount(record.recoveryTradeNo).observe(this) {
            hideLoadingDialog()
            if (it.code != 0) {
                showToast(it.message)
                return@observe
            }
            showToast(getStringRes(R.string.redeem_success))
            // The account is back among the recyclable ones.
            EventBus.getDefault().post(Any(), "refresh_sub_account")
            // The status is set locally instead of reloading, so the row updates without a request
            // and confirmRedeem ignores later taps on it.
            record.status = 1
            val index = records.indexOf(record)
            // If the record is no longer in the list, e.g. after a reload from page 1, indexOf
            // gives -1 and no row is refreshed.
            if (index >= 0) adapter.notifyItemChanged(index)
        }
    }

    private fun showEmptyState() {
        showEmptyView(getStringRes(R.string.recycle_record_empty), R.drawable.bg_empty.getDrawableRes())
        // The container gets a plain background while the empty view replaces the list.
        binding.container.background = ContextCompat.getDrawable(this, R.color.color_f4f4f4)
        binding.recyclerView.visibility = View.GONE
    }
}
