/*
 * Shows a paged, searchable and sortable list of account-trade listings, with pull-to-refresh and
 * a load-more footer. Retry, refresh, search edits, the IME search key, a sort choice, the footer
 * and a "refresh_transaction" event each call vm.loadPage. The one observer of vm.listResult
 * merges each result into the transactions list the adapter shows. pageNo holds the page the last
 * successful result carried, which sets the footer's next request, and hasLoaded decides how a
 * failure is shown. The sell, mine and favorites buttons run a login check before navigating.
 */
package com.dalsalor.zero.main.transaction.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import app.databinding.FragmentTransactionListBinding
import app.ui.callback.ActionCallback
import app.transaction.adapter.TransactionAdapter
import app.common.decoration.ItemSpaceDecoration
import app.core.shared.ui.transaction.listener.TransactionListActions
import app.util.KeyboardUtils
import app.util.LoginHelper
import app.im.util.applyAppColors
import app.im.util.dpToPx
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.transaction.TransactionBean
import com.dalsalor.zero.bean.transaction.TransactionSortBean
import com.dalsalor.zero.main.transaction.activity.TransactionCollectionActivity
import com.dalsalor.zero.main.transaction.activity.TransactionGameActivity
import com.dalsalor.zero.main.transaction.activity.TransactionRecordActivity
import com.dalsalor.zero.main.transaction.view.TransactionSortPopupView
import com.dalsalor.zero.main.transaction.viewmodel.TransactionListViewModel
import com.dalsalor.zero.main.web.WebActivity
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class TransactionListFragment : BTBaseFragment(), TransactionListActions {

    private lateinit var mBinding: FragmentTransactionListBinding
    private val vm by viewModels<TransactionListViewModel>()
    /**
     * Filled only by the observer, which follows each change with notifyDataSetChanged; item
     * clicks index into it by adapter position.
     */
    private val transactions = mutableListOf<TransactionBean>()
    private val adapter = TransactionAdapter(transactions)
    /**
     * The middle argument is the id handed to vm.setSortId, 0 to 3; the selection handler gates
     * the last entry, id 3, behind login.
     */
    private val sortItems = mutableListOf(
        TransactionSortBean(getStringRes(R.string.latest_release), 0, true),
        TransactionSortBean(getStringRes(R.string.price_desc), 1, false),
        TransactionSortBean(getStringRes(R.string.price_asc), 2, false),
        TransactionSortBean(getStringRes(R.string.game_played), 3, false),
    )
    /**
     * Starts at 1 and is then set from each non-empty successful result, so lazyLoad repeats it
     * and the footer asks for pageNo + 1.
     */
    private var pageNo = 1
    /**
     * Set after the first non-empty success; until then a failed load replaces the screen with the
     * error view.
     */
    private var hasLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTransactionListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onRetry() {
        super.onRetry()
        // Retry always restarts from page 1, whatever pageNo holds.
        vm.loadPage(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setups run before observeData, so any result arriving later finds the adapter,
        // refresh layout and listeners in place.
        mBinding.setActions(this)
        setupRecyclerView()
        setupRefresh()
        setupSearch()
        observeData()
    }

    override fun onSellClick() {
        GGSMD.accountTransactionSellButtonCount()
        if (!LoginHelper.checkLogin(requireContext())) {
            return
        }
        TransactionGameActivity.jump(requireContext())
    }

    override fun onMineClick() {
        GGSMD.accountTransactionMineButtonCount()
        if (!LoginHelper.checkLogin(requireContext())) {
            return
        }
        TransactionRecordActivity.launch(requireContext())
    }

    override fun onFavoritesClick() {
        GGSMD.accountTransactionFavoritesButtonCount()
        if (!LoginHelper.checkLogin(requireContext())) {
            return
        }
        TransactionCollectionActivity.jump(requireContext())
    }

    override fun onChangeSort() {
        val sortPopupWindow = TransactionSortPopupView(sortItems, requireContext())
        // The popup is dismissed first in every case; a failed login check returns false before
        // the label, sort id or request change. For example, picking id 3 while logged out leaves
        // the old sort in place.
        sortPopupWindow.setSelectListener { item ->
            sortPopupWindow.dismiss()
            // Choosing the played-games option (the last one) requires a logged-in user
            if (item.id == sortItems.last().id) {
                if (!LoginHelper.checkLogin(requireContext())) {
                    return@setSelectListener false
                }
            }
            mBinding.tvSortName.text = item.value
            vm.setSortId(item.id)
            GGSMD.accountTransactionSelectButtonCount(item.id)
            vm.loadPage(1)
            return@setSelectListener true
        }
        sortPopupWindow.setOnDismissListener {
            mBinding.ivSortArrow.rotation = 0f
        }
        val anchor = mBinding.tvSortName
        // Moves the popup right by the anchor's width less 56dp; a 200px anchor at 3x density
        // (168px) gives 32px.
        val xOffset = anchor.width - dpToPx(56)
        val yOffset = -dpToPx(6)
        // The arrow stays flipped while the popup is open; the dismiss listener sets it back to 0.
        mBinding.ivSortArrow.rotation = 180f
        PopupWindowCompat.showAsDropDown(
            sortPopupWindow,
            anchor,
            xOffset,
            yOffset,
            Gravity.CENTER_VERTICAL
        )
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Uses pageNo, so the first visible load asks for page 1 and later calls reload the last
        // page received.
        vm.loadPage(pageNo)
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.run {
            layoutManager = verticalLayoutManager()
            adapter = this@TransactionListFragment.adapter
            addItemDecoration(ItemSpaceDecoration())
        }
    }

    private fun setupRefresh() {
        mBinding.refreshLayout.apply {
            setOnRefreshListener { vm.loadPage(1) }
            applyAppColors()
        }
    }

    private fun setupSearch() {
        mBinding.etTransactionSearch.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    // Every edit stores the keyword and reloads page 1; a null Editable yields an
                    // empty keyword.
                    vm.setKeyword(p0?.toString().orEmpty())
                    vm.loadPage(1)
                }
            })
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Moves focus to focusView and hides the keyboard, then counts the search and
                    // reloads page 1; returning false leaves the action unconsumed.
                    mBinding.focusView.requestFocus()
                    KeyboardUtils.hideKeyboard(mBinding.etTransactionSearch)
                    GGSMD.accountTransactionFindButtonCount(vm.currentKeyword())
                    vm.loadPage(1)
                }
                false
            }
        }
        adapter.setOnItemClickListener {
            // The click position is used directly as the index into transactions.
            val bean = transactions[it]
            GGSMD.accountTransactionCardCount(bean.gameid.toString(), bean.gameName)
            WebActivity.jump(
                requireContext(),
                "https://trade.portal.example/accountTradeSale/detail/${transactions[it].id}"
            )
        }
        adapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                // Asks for the page after the last one received.
                vm.loadPage(pageNo + 1)
            }
        })
    }

    private fun observeData() {
        vm.listResult.observe(viewLifecycleOwner) { data ->
            if (data.code == 0) {
                // A null or empty-first-page result shows the empty view and stops the spinner
                // without clearing the current list.
                if (data.data == null || data.data!!.isFirstPageEmpty) {
                    showEmpty()
                    adapter.setEndState(false)
                    mBinding.refreshLayout.isRefreshing = false
                    return@observe
                }
                // Page 1 replaces the list and later pages append; a page-2 result adds its items
                // after page 1's.
                pageNo = data.data!!.pageNo
                if (pageNo == 1) {
                    transactions.clear()
                }
                transactions.addAll(data.data!!.result)
                adapter.notifyDataSetChanged()
                // A last page locks the footer into its end state; otherwise the footer leaves
                // loading so it can fetch again.
                if (data.data!!.isLast) adapter.setEndState(true) else adapter.setLoading(false)
                hasLoaded = true
                mBinding.refreshLayout.isEnabled = true
                mBinding.refreshLayout.isRefreshing = false
                hideLoadingView()
            } else {
                // Before any success, a failure shows the error view and disables refresh;
                // afterwards the list stays, the spinner stops and the footer ends. Both paths
                // show the message as a toast.
                if (!hasLoaded) {
                    showErrorView()
                    mBinding.refreshLayout.isEnabled = false
                    adapter.setEndState(false)
                } else {
                    mBinding.refreshLayout.isEnabled = true
                    mBinding.refreshLayout.isRefreshing = false
                    adapter.setEndState(true)
                    hideLoadingView()
                }
                showToast(data.message)
            }
        }
    }

    private fun showEmpty() {
        showEmptyView(getStringRes(R.string.empty_transaction), getDrawableRes(R.drawable.bg_empty))
        // Gives the empty state a flat background color behind the empty view.
        mBinding.container.background = ContextCompat.getDrawable(requireContext(), R.color.color_f4f4f4)
    }

    @Subscriber(tag = "refresh_transaction", mode = ThreadMode.MAIN)
    private fun refreshTransaction(data: Any?) {
        vm.loadPage(1)
    }

    companion object {
        /**
         * Builds the fragment with no arguments.
         */
        fun newInstance() = TransactionListFragment()
    }
}
