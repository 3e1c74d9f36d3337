/*
 * Shows the user's buy records as a paged list and keeps each row's countdown and deletion state
 * in step with the server. Pages are requested through the view model and arrive through LiveData
 * observers tied to the view lifecycle. Page 1 replaces the shared buyBeans list and later pages
 * are appended to it. Each loaded record starts a countdown: each tick repaints that row and the
 * end of the countdown reloads page 1. Deleting a record first asks for confirmation and cancels
 * that record's countdown; on success the row is removed and a refresh event is posted.
 */
package com.dalsalor.zero.main.transaction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentTransactionBuyBinding
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import app.transaction.adapter.TransactionBuyAdapter
import app.common.decoration.ItemSpaceDecoration
import app.transaction.listener.TransactionBuyClickListener
import app.ui.callback.ActionCallback
import app.util.ListUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.transaction.TransactionBuyBean
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.dialog.LoginSubAccountDialog
import com.dalsalor.zero.dialog.SecondPasswordDialog
import com.dalsalor.zero.main.transaction.activity.TransactionPayActivity
import com.dalsalor.zero.main.transaction.helper.CountDownHelper
import com.dalsalor.zero.main.transaction.viewmodel.TransactionRecordViewModel
import com.dalsalor.zero.main.web.WebActivity
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 买入记录 Fragment
 */
class TransactionBuyFragment : BTBaseFragment(), TransactionBuyClickListener {

    companion object {
        fun newInstance(): TransactionBuyFragment = TransactionBuyFragment()
    }

    /**
     * Fragment-scoped view model; the load calls and both observers use this one instance.
     */
    private val viewModel: TransactionRecordViewModel by viewModels()

    private lateinit var buyAdapter: TransactionBuyAdapter
    /**
     * List handed to the adapter in initView; every change to it here is followed by a notify
     * call.
     */
    private val buyBeans = mutableListOf<TransactionBuyBean>()
    /**
     * Page number from the last successful response; the footer asks for pageNo + 1 and a retry
     * asks for pageNo again.
     */
    private var pageNo = 1
    /**
     * Becomes true after the first successful page and decides whether a later failure shows the
     * full error view or only a toast.
     */
    private var loaded = false
    private lateinit var binding: FragmentTransactionBuyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransactionBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView must run before setupLoadMore, because it creates the lateinit buyAdapter that
     * setupLoadMore uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupLoadMore()
        observeBuyList()
        observeDeleteResult()
    }

    /**
     * The first load always asks for page 1, so the list starts from a clean state.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.loadBuyRecords(1)
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadBuyRecords(pageNo)
    }

    private fun initView() {
        buyAdapter = TransactionBuyAdapter(buyBeans, this)
        binding.recyclerView.apply {
            layoutManager = verticalLayoutManager()
            adapter = buyAdapter
            addItemDecoration(ItemSpaceDecoration())
        }
    }

    /**
     * pageNo changes only when a response arrives, so footer triggers before that ask for the same
     * next page.
     */
    private fun setupLoadMore() {
        buyAdapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                viewModel.loadBuyRecords(pageNo + 1)
            }
        })
    }

    private fun observeBuyList() {
        viewModel.buyRecords.observe(viewLifecycleOwner) { model ->
            onBuyListLoaded(model)
        }
    }

    private fun observeDeleteResult() {
        viewModel.deleteBuyResult.observe(viewLifecycleOwner) { pair ->
            onDeleteResult(pair)
        }
    }

    private fun onBuyListLoaded(model: BaseDataModel<PageData<TransactionBuyBean>>) {
        // A code of 0 counts as success; any other code goes to the failure branch.
        if (model.code == 0) {
            val pageData = model.data
            // A null page or an empty first page shows the empty state and ends the footer instead
            // of touching the list.
            if (pageData == null || pageData.isFirstPageEmpty) {
                showEmptyState()
                buyAdapter.setEndState(false)
                return
            }
            pageNo = pageData.pageNo
            // For example, a page-1 response clears the old rows, while a page-2 response keeps
            // them and appends.
            if (pageNo == 1) buyBeans.clear()
            pageData.result.forEach {
                startCountDown(it)
            }
            buyBeans.addAll(pageData.result)
            buyAdapter.notifyDataSetChanged()
            // The page's isLast flag is passed to the footer's loading state.
            buyAdapter.setLoading(pageData.isLast)
            loaded = true
            hideLoadingView()
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            // Before any page has loaded there is nothing to keep on screen, so the whole view
            // switches to the error state.
            if (!loaded) {
                showErrorView()
                buyAdapter.setEndState(false)
            } else {
                hideLoadingView()
                buyAdapter.setLoading(false)
                showToast(model.message)
            }
        }
    }

    private fun onDeleteResult(pair: Pair<BaseModel, String>) {
        if (pair.first.isSuccess) {
            EventBus.getDefault().post(Any(), "refresh_transaction")
            // The deleted record is found by the id carried in pair.second, because positions may
            // have shifted since the dialog opened.
            val index = buyBeans.indexOfFirst { it.accountBuyId == pair.second }
            // If the id is no longer in the list, the index is -1 and nothing is removed.
            if (ListUtils.hasIndex(buyBeans, index)) {
                buyBeans.removeAt(index)
                // Removing the last row needs a full refresh plus the empty state rather than a
                // single-item removal.
                if (buyBeans.size > 0) {
                    buyAdapter.notifyItemRemoved(index)
                } else {
                    buyAdapter.notifyDataSetChanged()
                    showEmptyState()
                }
            }
        } else {
            showToast(pair.first.message)
        }
    }

    /**
     * Event-bus handler that runs on the main thread and reloads page 1.
     */
    @Subscriber(tag = "refresh_transaction_wait_pay", mode = ThreadMode.MAIN)
    private fun refreshWaitPay(any: Any) {
        viewModel.loadBuyRecords(1)
    }

    private fun showEmptyState() {
        showEmptyView(
            getStringRes(R.string.empty),
            getDrawableRes(R.drawable.bg_empty)
        )
        binding.container.background = ContextCompat.getDrawable(requireContext(), R.color.color_f4f4f4)
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * 开始倒计时 - 使用协程实现
     */
    private fun startCountDown(bean: TransactionBuyBean) {
        // Ticks report the record's accountBuyId to notifyAdapter, and the end of the countdown
        // calls onCountDownFinish.
        CountDownHelper.startCountDown(
            lifecycleScope = lifecycleScope,
            updateId = ::notifyAdapter,
            refresh = ::onCountDownFinish,
            buyBean = bean
        )
    }

    /**
     * 通知适配器更新指定项
     */
    private fun notifyAdapter(accountBuyId: String) {
        // The row is looked up by id on every tick, since reloads and deletions can move or remove
        // it.
        val index = buyBeans.indexOfFirst { it.accountBuyId == accountBuyId }
        if (index >= 0) {
            // Passing a payload makes RecyclerView deliver a partial update instead of a full
            // rebind of the row.
            buyAdapter.notifyItemChanged(index, Any())
        }
    }

    /**
     * 倒计时结束回调
     */
    private fun onCountDownFinish() {
        // Reloading page 1 replaces the list, so records whose countdown ended show their new
        // state.
        viewModel.loadBuyRecords(1)
    }

    /**
     * The position indexes buyBeans directly, so it must match the adapter's current ordering.
     */
    override fun openDetail(position: Int) {
        WebActivity.jump(
            requireContext(),
            "https://www.tradesite.example/accountTradeSale/detail/${buyBeans[position].id}"
        )
    }

    override fun deleteTransaction(position: Int) {
        // The id is read before the dialog opens, so confirming acts on this record even if the
        // list changes meanwhile.
        val accountBuyId = buyBeans[position].accountBuyId
        CommonDialog.Builder(requireContext())
            .setTitle(getStringRes(R.string.delete_order))
            .setContent(getStringRes(R.string.delete_order_tips))
            .setNegative(getStringRes(R.string.cancel))
            .setPositive(getStringRes(R.string.confirm)) {
                // The countdown is cancelled first, so it cannot tick or trigger a reload for a
                // record that is being deleted.
                CountDownHelper.cancel(accountBuyId)
                viewModel.deleteBuyTransactionRecord(accountBuyId)
            }
            .show()
    }

    override fun goToPay(position: Int) {
        // Only the record's buy trade number is passed to the payment screen.
        val bean = buyBeans[position].buyTradeNo
        TransactionPayActivity.jump(requireContext(),bean)

    }

    override fun showLoginMethod() {
        LoginSubAccountDialog(requireActivity(), getStringRes(R.string.account_transaction)).show()
    }

    override fun showSecondPassword(position: Int) {
        // The dialog receives the record's twoPassword value.
        SecondPasswordDialog(requireContext(), buyBeans[position].twoPassword).show()
    }
}
