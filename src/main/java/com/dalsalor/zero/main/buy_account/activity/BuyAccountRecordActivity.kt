/*
 * Shows a paged list of account-purchase records: pages come from BuyAccountRecordViewModel
 * through LiveData and are merged into one mutable list that the adapter renders. Adapter
 * callbacks pass a row position, and each handler reads that row from the same list to open
 * details, pay, delete or show a dialog. Each loaded record starts a countdown whose ticks rebind
 * only its row and whose end reloads page one. initData uses recordAdapter, which is only assigned
 * in initViewProperty, so initViewProperty has to run first.
 */
package com.dalsalor.zero.main.buy_account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import app.buyaccount.adapter.BuyAccountRecordAdapter
import app.buyaccount.order.BuyAccountOrderCallback
import app.databinding.ActivityBuyAccountRecordBinding
import app.ui.callback.ActionCallback
import app.common.decoration.ItemSpaceDecoration
import app.util.ListUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.dialog.LoginSubAccountDialog
import com.dalsalor.zero.dialog.SecondPasswordDialog
import com.dalsalor.zero.main.buy_account.helper.BuyAccountCountDownHelper
import com.dalsalor.zero.main.buy_account.viewModel.BuyAccountRecordViewModel
import com.dalsalor.zero.main.web.WebActivity
import kotlin.Pair
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class BuyAccountRecordActivity : BaseBindingActivity<ActivityBuyAccountRecordBinding>(),
    BuyAccountOrderCallback {
    companion object {
        @JvmStatic
        fun jump(context: Context) {
            val intent = Intent(context, BuyAccountRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val viewModel: BuyAccountRecordViewModel by viewModels()
    private lateinit var recordAdapter: BuyAccountRecordAdapter
    /**
     * Shared by reference with the adapter, so every change here must be followed by a notify call
     * on recordAdapter.
     */
    private val records: MutableList<BuyAccountRecordBean> = mutableListOf()
    /**
     * Page number taken from the last successful response; the footer requests the page after it.
     */
    private var pageNo = 1
    /**
     * Set after the first successful page, so later failures keep the rows on screen and only show
     * a toast.
     */
    private var hasLoaded = false

    override fun createBinding() = ActivityBuyAccountRecordBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        recordAdapter = BuyAccountRecordAdapter(records, this)
        binding.recordList.apply {
            layoutManager = verticalLayoutManager()
            adapter = recordAdapter
            addItemDecoration(ItemSpaceDecoration(11))
        }
    }

    override fun initData() {
        // Load the next page when the list footer is reached
        recordAdapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                // For example, once page 2 has loaded, reaching the footer requests page 3.
                viewModel.getBuyAccountRecord(pageNo + 1)
            }
        })
        observeRecords()
        observeDeleteResults()
        viewModel.getBuyAccountRecord(1)
    }

    /**
     * Positions index records directly, so they must match the list the adapter is currently
     * showing.
     */
    override fun jumpAccountDetail(position: Int) {
        WebActivity.jump(
            this,
            "https://portal.example/small/recycle/detail?id=${records[position].recoveryAccountId}"
        )
    }

    override fun payBuyAccountOrder(position: Int) {
        BuyAccountPayActivity.start(this, records[position].buyTradeNo)
    }

    override fun deleteBuyAccountOrder(position: Int) {
        CommonDialog.Builder(this)
            .setTitle(getStringRes(R.string.delete_order))
            .setContent(getStringRes(R.string.delete_order_tips))
            .setNegative(getStringRes(R.string.cancel))
            .setPositive(getStringRes(R.string.confirm)) {
                // The countdown is stopped before the delete request so it cannot tick or trigger
                // a reload for a row that is being removed.
                BuyAccountCountDownHelper.cancelCountDown(records[position].accountBuyId)
                viewModel.deleteBuyAccountRecord(records[position].accountBuyId)
            }
            .show()
    }

    override fun showLoginMethod() {
        LoginSubAccountDialog(this, getStringRes(R.string.yiyuan_buy_account)).show()
    }

    override fun showSecondPassword(position: Int) {
        SecondPasswordDialog(this, records[position].twoPassword).show()
    }

    /**
     * A retry starts over from page 1, and that response replaces the whole list.
     */
    override fun onRetry() {
        super.onRetry()
        viewModel.getBuyAccountRecord(1)
    }

    override fun onDestroy() {
        BuyAccountCountDownHelper.clearCountDowns()
        super.onDestroy()
    }

    private fun observeRecords() {
        viewModel.recordLiveData.observe(this) { model -> onRecordsLoaded(model) }
    }

    private fun observeDeleteResults() {
        viewModel.accountLiveData.observe(this) { pair -> onOrderDeleted(pair) }
    }

    private fun onRecordsLoaded(model: BaseDataModel<PageData<BuyAccountRecordBean>>) {
        // Code 0 means success; a null body is handled the same way as an empty result.
        if (model.code == 0) {
            val pageData = model.data ?: run {
                showEmptyState()
                recordAdapter.setEndState(false)
                return
            }

            if (pageData.isFirstPageEmpty()) {
                showEmptyState()
                recordAdapter.setEndState(false)
                return
            }

            // The page number comes from the response, not the request, and page 1 clears the list
            // so a reload replaces the rows instead of adding to them.
            pageNo = pageData.pageNo
            if (pageNo == 1) {
                records.clear()
            }
            // A countdown is started for each new record before the record is added to the list.
            pageData.result.forEach {
                startCountDown(it)
            }
            records.addAll(pageData.result)
            recordAdapter.notifyDataSetChanged()
            recordAdapter.setLoading(pageData.isLast)

            hasLoaded = true
            binding.recordList.visibility = View.VISIBLE
            hideLoadingView()
        } else if (!hasLoaded) {
            showErrorView()
            recordAdapter.setEndState(false)
        } else {
            hideLoadingView()
            recordAdapter.setLoading(false)
            showToast(model.message)
        }
    }

    private fun onOrderDeleted(pair: Pair<BaseModel, String>) {
        if (pair.first.isSuccess) {
            // The row is found again by id because its position may have changed since the dialog
            // opened; indexOfFirst returns -1 when the id is missing, and hasIndex guards against
            // that.
            val position = records.indexOfFirst { it.accountBuyId == pair.second }
            if (ListUtils.hasIndex(records, position)) {
                records.removeAt(position)
                // Removing the last row switches the screen to the empty state instead of
                // animating the removal.
                if (records.size > 0) {
                    recordAdapter.notifyItemRemoved(position)
                } else {
                    recordAdapter.notifyDataSetChanged()
                    showEmptyState()
                }
            }
        } else {
            showToast(pair.first.message)
        }
    }

    /**
     * A main-thread event with this tag reloads the list from page 1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_sub_account_wait_pay")
    private fun refreshWaitPay(any: Any) {
        viewModel.getBuyAccountRecord(1)
    }

    private fun showEmptyState() {
        showEmptyView(getStringRes(R.string.empty), getDrawableRes(R.drawable.bg_empty))
        binding.container.background = ContextCompat.getDrawable(this, R.color.color_f4f4f4)
        binding.recordList.visibility = View.GONE
    }

    private fun startCountDown(model: BuyAccountRecordBean) {
        // Passes the scope, a tick callback, a finish callback and the record to the helper. Each
        // tick looks up the row by id because rows can move after a deletion, and when the
        // countdown finishes, page 1 is reloaded.
        BuyAccountCountDownHelper.startCountDown(lifecycleScope, { id ->
            val position = records.indexOfFirst { it.accountBuyId == id }
            if (position >= 0) {
                // Partial update with a payload so only the countdown is rebound
                recordAdapter.notifyItemChanged(position, Any())
            }
        }, { viewModel.getBuyAccountRecord(1) }, model)
    }
}
