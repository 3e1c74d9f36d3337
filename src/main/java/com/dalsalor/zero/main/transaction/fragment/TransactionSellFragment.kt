/*
 * Shows a paged list of the user's sell orders and handles the actions on each row. The view
 * model's sellRecords LiveData fills sellList, which the adapter shares and displays; the
 * adapter's footer callback asks for the next page. Row clicks arrive through
 * SellItemClickListener, open confirm dialogs, and call view model operations. Their outcomes come
 * back through operationResult, which either reloads page 1 or removes the row locally, and then
 * posts a refresh_transaction event. lazyLoad and onRetry start loading at page 1.
 */
package com.dalsalor.zero.main.transaction.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.databinding.TransactionBinding
import app.ui.callback.ActionCallback
import app.transaction.adapter.TransactionSellAdapter
import app.common.decoration.ItemSpaceDecoration
import app.transaction.listener.SellItemClickListener
import app.util.ListUtils
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.transaction.TransactionSellBean
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.dialog.TransactionChangePriceDialog
import com.dalsalor.zero.main.coin.activity.MyCoinActivity
import com.dalsalor.zero.main.transaction.viewmodel.TransactionRecordViewModel
import com.dalsalor.zero.main.web.WebActivity
import org.simple.eventbus.EventBus

class TransactionSellFragment : BTBaseFragment(), SellItemClickListener {

    companion object {
        fun create() = TransactionSellFragment()
    }

    private lateinit var mBinding: TransactionBinding
    private val viewModel by viewModels<TransactionRecordViewModel>()
    private lateinit var mSellAdapter: TransactionSellAdapter
    /**
     * The adapter holds this same list instance, so any change to it must be followed by a notify
     * call on mSellAdapter.
     */
    private val sellList = ArrayList<TransactionSellBean>()
    /**
     * The page number of the last page the view model returned, not the last one requested.
     */
    private var pageNo = 1
    /**
     * Set after the first successful page. A later failure then shows a toast instead of replacing
     * the list with the error view.
     */
    private var isLoaded = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TransactionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initLoadMore()
        observeSellList()
        observeOperationResult()
    }

    private fun initView() {
        mSellAdapter = TransactionSellAdapter(sellList, this)
        mBinding.recyclerView.run {
            layoutManager = verticalLayoutManager()
            adapter = mSellAdapter
            addItemDecoration(ItemSpaceDecoration())
        }
    }

    /**
     * 初始化加载更多
     */
    private fun initLoadMore() {
        mSellAdapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                // Asks for the page after the last one received. For example, once page 2 has
                // arrived, the footer requests page 3.
                viewModel.loadSellRecords(pageNo + 1)
            }
        })
    }

    /**
     * 观察卖出列表
     */
    private fun observeSellList() {
        viewModel.sellRecords.observe(viewLifecycleOwner) {
            when (it.code) {
                0 -> {
                    val pageData = it.data
                    // A missing or empty first page shows the empty state and stops here, so the
                    // list and pageNo stay as they were.
                    if (pageData == null || pageData.isFirstPageEmpty()) {
                        showEmptyState()
                        mSellAdapter.setEndState(false)
                        return@observe
                    }
                    pageNo = pageData.pageNo
                    // A page-1 response replaces the list rather than appending to it. This is how
                    // the reloads after cancel, off-shelf and price changes refresh the rows.
                    if (pageNo == 1) {
                        sellList.clear()
                    }
                    sellList.addAll(pageData.result)
                    mSellAdapter.notifyDataSetChanged()
                    // Passes the page's isLast() result to the adapter's loading state.
                    mSellAdapter.setLoading(pageData.isLast())
                    isLoaded = true
                    mBinding.recyclerView.visibility = View.VISIBLE
                    hideLoadingView()
                }
                else -> {
                    // If nothing has loaded yet, the error view replaces the list. Otherwise the
                    // current rows stay, the footer's loading state is reset, and the server
                    // message is shown.
                    if (!isLoaded) {
                        showErrorView()
                        mSellAdapter.setEndState(false)
                    } else {
                        hideLoadingView()
                        mSellAdapter.setLoading(false)
                        showToast(it.message)
                    }
                }
            }
        }
    }

    /**
     * 观察操作结果（取消挂售/删除/下架/价格修改）
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeOperationResult() {
        viewModel.operationResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                // Expects the view model to post a Pair holding the order id and an operation code
                // (1 cancel review, 2 delete, 3 off shelf, 4 price change). Any other data type
                // fails at this cast.
                val result = it.data as Pair<String, Int>
                when (result.second) {
                    1 -> {
                        // Falls back to a local success string when the server message is null or
                        // empty. Codes 3 and 4 work the same way.
                        showToast(if (it.message.isNullOrEmpty()) getStringRes(R.string.cancel_review_success) else it.message)
                        viewModel.loadSellRecords(1)
                    }
                    2 -> {
                        // Deletion updates the list in place with no reload. indexOfFirst returns
                        // -1 when no row has that id, and the hasIndex check gates the removal.
                        val index = sellList.indexOfFirst { orderBean ->
                            orderBean.id == result.first
                        }
                        if (ListUtils.hasIndex(sellList, index)) {
                            sellList.removeAt(index)
                            // Removing the last row triggers a full refresh and the empty state
                            // instead of an item-removal animation.
                            if (sellList.size > 0) {
                                mSellAdapter.notifyItemRemoved(index)
                            } else {
                                mSellAdapter.notifyDataSetChanged()
                                showEmptyState()
                            }
                        }
                    }
                    3 -> {
                        showToast(if (it.message.isNullOrEmpty()) getStringRes(R.string.set_off_success) else it.message)
                        viewModel.loadSellRecords(1)
                    }
                    4 -> {
                        showToast(if (it.message.isNullOrEmpty()) getStringRes(R.string.change_price_success) else it.message)
                        viewModel.loadSellRecords(1)
                    }
                }
                // Posted after every successful result, including codes not handled above.
                EventBus.getDefault().post(Any(), "refresh_transaction")
            } else {
                showToast(it.message)
            }
        }
    }

    override fun openDetail(position: Int) {
        // The web detail page is addressed by the order id of the tapped row.
        val orderId = sellList[position].id
        WebActivity.jump(requireContext(), "https://share.trade.example/accountTradeSale/detail/${orderId}")
    }

    override fun openMyCoin(position: Int) {
        MyCoinActivity.jump(requireActivity())
    }

    override fun confirmCancelReview(position: Int) {
        CommonDialog.Builder(requireContext())
            .setTitle(getStringRes(R.string.cancel_review_title))
            .setContent(getStringRes(R.string.cancel_review_tips))
            .setPositive(getStringRes(R.string.confirm_cancel)) {
                // The row is looked up by position when the button is pressed, not when the dialog
                // opens.
                viewModel.cancelSale(sellList[position].id)
            }
            .setNegative(getStringRes(R.string.close))
            .show()
    }

    override fun confirmSetOffShelf(position: Int) {
        CommonDialog.Builder(requireContext())
            .setTitle(getStringRes(R.string.set_order_off_shelf))
            .setContent(getStringRes(R.string.set_order_off_shelf_tips))
            .setPositive(getStringRes(R.string.cancel))
            .setNegative(getStringRes(R.string.confirm)) {
                viewModel.cancelListing(sellList[position].id)
            }.show()
    }

    override fun confirmDelete(position: Int) {
        CommonDialog.Builder(requireContext())
            .setTitle(getStringRes(R.string.delete_sell_order))
            .setContent(getStringRes(R.string.delete_sell_order_tips))
            .setPositive(getStringRes(R.string.cancel))
            .setNegative(getStringRes(R.string.confirm)) {
                viewModel.cancelSaleOrder(sellList[position].id)
            }.show()
    }

    override fun showChangePriceDialog(position: Int) {
        TransactionChangePriceDialog(requireContext()) {
            // The dialog passes the entered price as it, which goes with the order id to
            // changeOrderPrice.
            viewModel.changeOrderPrice(sellList[position].id, it)
        }.show()
    }

    /**
     * 显示缺省布局
     */
    private fun showEmptyState() {
        showEmptyView(getStringRes(R.string.empty), getDrawableRes(R.drawable.bg_empty))
        // Gives the root a plain colour background behind the empty view, and hides the list.
        mBinding.root.background = ContextCompat.getDrawable(requireContext(), R.color.color_f4f4f4)
        mBinding.recyclerView.visibility = View.GONE
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first visible load always starts from page 1, so the page-1 branch clears sellList.
        viewModel.loadSellRecords(1)
    }

    override fun onRetry() {
        super.onRetry()
        // Retrying from the error view also restarts at page 1.
        viewModel.loadSellRecords(1)
    }
}
