/*
 * Shows a searchable, paged list of accounts for purchase, filtered by a row of sections and a
 * sort choice. The filter state (game name, section, sort rule) lives in BuyAccountMainViewModel,
 * and each UI action writes it there and calls loadAccountPage. Three LiveData observers set up in
 * initData then rebuild the local lists and adapters from the results. lazyLoad fetches rules and
 * sections, and the section result triggers the first account page, so accounts load only after
 * sections arrive. Later pages are appended, and pageNo records the last page received.
 */
package com.dalsalor.zero.main.buy_account.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import app.buyaccount.adapter.BuyAccountMainAdapter
import app.buyaccount.adapter.BuyAccountSectionAdapter
import app.buyaccount.decoration.BuyAccountItemDecoration
import app.buyaccount.order.OrderStatusCallback
import app.common.decoration.ItemSpaceDecoration
import app.databinding.FragmentBuyAccountBinding
import app.im.util.applyAppColors
import app.im.util.dpToPx
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.gridLayoutManager
import app.im.util.verticalLayoutManager
import app.ui.callback.ActionCallback
import app.util.KeyboardUtils
import app.util.LoginHelper
import app.util.SpUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseBindingFragment
import com.dalsalor.zero.bean.buy_account.BuyAccountBean
import com.dalsalor.zero.bean.buy_account.BuyAccountSectionBean
import com.dalsalor.zero.bean.transaction.TransactionSortBean
import com.dalsalor.zero.main.buy_account.dialog.BuyAccountRuleDialog
import com.dalsalor.zero.main.buy_account.viewModel.BuyAccountMainViewModel
import com.dalsalor.zero.main.transaction.view.TransactionSortPopupView
import com.dalsalor.zero.main.web.WebActivity
import com.google.android.material.appbar.AppBarLayout
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class BuyAccountFragment : BaseBindingFragment<FragmentBuyAccountBinding>(), OrderStatusCallback {

    companion object {

        fun newInstance() : BuyAccountFragment {
            return BuyAccountFragment()
        }
    }

    private val viewModelLazy by viewModels< BuyAccountMainViewModel>()

    /**
     * Backing list shared with accountAdapter, so it must be changed in place and then followed by
     * a notify call; replacing the list would leave the adapter showing stale rows.
     */
    private val accounts = arrayListOf<BuyAccountBean>()
    private val accountAdapter = BuyAccountMainAdapter(accounts)

    private val sections = arrayListOf<BuyAccountSectionBean>()
    private val sectionAdapter = BuyAccountSectionAdapter(sections)

    /**
     * Sort options with ids 0 to 2; initData appends the ids 3 and 4 below them, so the popup
     * shows five entries, and the chosen id becomes viewModelLazy.sortRule.
     */
    private val sortItems = mutableListOf(
        TransactionSortBean(getStringRes(R.string.latest_on_self), 0, true),
        TransactionSortBean(getStringRes(R.string.price_desc), 1, false),
        TransactionSortBean(getStringRes(R.string.price_asc), 2, false)
    )

    private val secondarySortItems = mutableListOf(
        TransactionSortBean(getStringRes(R.string.game_played), 3, false),
        TransactionSortBean(getStringRes(R.string.my_collection), 4, false)
    )

    /**
     * Page number from the latest successful response; the footer callback requests pageNo + 1.
     */
    private var pageNo = 1

    /**
     * Becomes true after the first successful page and decides whether a later failure replaces
     * the screen with the error view or keeps the current list.
     */
    private var loaded = false

    /**
     * EventBus handler for the "refresh_buy_account" tag; it reloads page 1 with whatever filters
     * the view model already holds.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_buy_account")
    private fun refreshAccount(nothing: Any?) {
        viewModelLazy.loadAccountPage(1)
    }

    override fun initData() {
        sortItems.addAll(secondarySortItems)
        observeAccounts()
        observeSections()
        observeRules()
    }

    override fun initView() {
        GGSMD.oneBuyCount()

        mBinding.clickProxy = this

        mBinding.rootView.background = getDrawableRes(R.color.color_f4f4f4)

        // The header stays pinned until an observer reports data; the account observer turns
        // scrolling on or off depending on the result.
        setAppBarScrollable(false)

        initRecycler()
        initSwipeRefresh()
        initListener()
    }

    override fun onChangeSort() {
        val sortPopupView = TransactionSortPopupView(sortItems, requireContext())
        // Returns false when a secondary option is picked without a login, so the label and sort
        // rule stay unchanged; otherwise it applies the new sort and reloads page 1.
        sortPopupView.setSelectListener {
            GGSMD.oneBuySelectButtonCount(it.id)
            sortPopupView.dismiss()

            //选择二级菜单时 判断是否已登录
            if (secondarySortItems.contains(it)) {
                if (!LoginHelper.checkLogin(requireContext())) {
                    return@setSelectListener false
                }
            }

            mBinding.tvSortName.text = it.value
            viewModelLazy.sortRule = it.id
            viewModelLazy.loadAccountPage(1)

            return@setSelectListener true
        }
        sortPopupView.setOnDismissListener { mBinding.ivArrow.rotation = 0F }
        // Shifts the popup right by the label width minus 56dp; for a label 100dp wide, the offset
        // is 44dp.
        val dx = mBinding.tvSortName.width - dpToPx(56)
        val dy = -dpToPx(6)
        // The arrow stays flipped while the popup is open, and the dismiss listener above resets
        // it to 0.
        mBinding.ivArrow.rotation = 180F
        PopupWindowCompat.showAsDropDown(sortPopupView, mBinding.tvSortName, dx, dy, Gravity.CENTER_VERTICAL)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModelLazy.loadRules()
        viewModelLazy.loadSections()
    }

    private fun setAppBarScrollable(flag: Boolean) {
        val child = mBinding.appBar.getChildAt(0)
        if (child == null) return
        // Scroll flag 0 keeps the header from collapsing. Assigning layoutParams back is needed
        // for the new flags to take effect. If the app bar has no child, nothing changes.
        val params = child.layoutParams as AppBarLayout.LayoutParams
        if (flag) {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        } else {
            params.scrollFlags = 0
        }
        child.layoutParams = params
    }

    /**
     * 显示空页面
     */
    private fun showEmptyState() {
        showEmptyView(getStringRes(R.string.empty_transaction), getDrawableRes(R.drawable.bg_empty))
    }

    override fun onRetry() {
        super.onRetry()

        // Only sections are reloaded here; the section observer then requests account page 1
        // itself.
        viewModelLazy.loadSections()
    }

    private fun initListener() {

        mBinding.etAccountSearch.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as an empty name. Every keystroke reloads page 1 with
                // the current text.
                viewModelLazy.gameName = s?.toString() ?: ""
                viewModelLazy.loadAccountPage(1)
            }
        })

        mBinding.etAccountSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mBinding.flContainer.requestFocus()
                KeyboardUtils.hideKeyboard(mBinding.etAccountSearch)
                viewModelLazy.loadAccountPage(1)
            }
            false
        }

        // The position indexes the same accounts list the adapter displays, for both the tracking
        // call and the detail page id.
        accountAdapter.setItemClickCallback {
            GGSMD.oneBuyCardCount(accounts[it].gameName, accounts[it].gameId)
            WebActivity.jump(requireContext(), "https://mobile.shop.example/small/recycle/detail?id=${accounts[it].id}")
        }
        accountAdapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                viewModelLazy.loadAccountPage(pageNo + 1)
            }

        })

        sectionAdapter.setItemClickCallback {
            // Keeps exactly one section selected and notifies only the rows that change. Example:
            // with row 0 selected, clicking row 2 sets and notifies row 2, then clears and
            // notifies row 0. Clicking the already selected row returns before any reload.
            for (i in sections.indices) {
                // the clicked section is already selected: nothing to reload
                if (i == it && sections[it].isSelected) {
                    return@setItemClickCallback
                }
                if (i == it) {
                    sections[it].isSelected = true
                    sectionAdapter.notifyItemChanged(it)
                    continue
                }

                if (sections[i].isSelected) {
                    sections[i].isSelected = false
                    sectionAdapter.notifyItemChanged(i)
                }
            }


            viewModelLazy.section = sections[it]
            viewModelLazy.loadAccountPage(1)
        }
    }

    private fun initRecycler() {
        mBinding.rvAccount.run {
            layoutManager = verticalLayoutManager()
            adapter = accountAdapter
            addItemDecoration(ItemSpaceDecoration())
        }

        mBinding.gridRecyclerView.run {
            // Four columns match the at most four sections kept by observeSections.
            layoutManager = gridLayoutManager(4)
            adapter = sectionAdapter
            addItemDecoration(BuyAccountItemDecoration())
        }
    }

    private fun initSwipeRefresh() {
        mBinding.refreshLayout.setOnRefreshListener {
            refreshFirstPage()
        }
        mBinding.refreshLayout.applyAppColors()
    }

    /**
     * 加载第一页
     */
    private fun refreshFirstPage() {
        viewModelLazy.loadAccountPage(1)
    }

    /**
     * 观察账号数据
     */
    private fun observeAccounts() {
        viewModelLazy.accountLiveData.observe(this) {
            val data = it.data
            // A non-zero code is a failure. Before any success, the whole screen shows the error
            // view and pull-to-refresh is disabled. After a success, the existing list stays and
            // only the refresh and loading state are reset. The message is toasted in both cases.
            if (it.code != 0) {
                if (!loaded) {
                    setAppBarScrollable(false)
                    showErrorView()

                    mBinding.refreshLayout.isEnabled = false
                    accountAdapter.setEndState(false)
                } else {
                    setAppBarScrollable(true)
                    mBinding.refreshLayout.isEnabled = true
                    mBinding.refreshLayout.isRefreshing = false
                    accountAdapter.setLoading(true)
                    hideLoadingView()
                }
                showToast(it.message)
                return@observe
            }

            // A missing body or an empty first page shows the empty state and pins the header
            // again.
            if (data == null || data.isFirstPageEmpty) {
                setAppBarScrollable(false)
                showEmptyState()
                mBinding.refreshLayout.isRefreshing = false
                accountAdapter.setEndState(false)
                return@observe
            }

            pageNo = data.pageNo
            // Page 1 replaces the list and higher pages append. For example, a response with
            // pageNo 2 adds its results after those of page 1.
            if (pageNo == 1) accounts.clear()
            accounts.addAll(data.result)
            accountAdapter.notifyDataSetChanged()
            // The response's last-page flag goes to the adapter's footer state.
            accountAdapter.setLoading(data.isLast)

            loaded = true

            //启用下拉刷新
            mBinding.refreshLayout.isEnabled = true
            mBinding.refreshLayout.isRefreshing = false

            setAppBarScrollable(true)
            hideLoadingView()
        }
    }

    /**
     * 观察板块数据
     */
    private fun observeSections() {
        viewModelLazy.sectionLiveData.observe(this) {
            val data = it.data
            // On failure or an empty list, a single default section is created and selected.
            // Either branch then loads page 1, so the account list always loads after sections
            // resolve.
            if (it.code != 0 || data.isNullOrEmpty()) {
                sections.clear()
                sections.add(BuyAccountSectionBean("全部"))
                sections[0].isSelected = true
                viewModelLazy.section = sections[0]
                sectionAdapter.notifyDataSetChanged()
                //默认加载第一页
                viewModelLazy.loadAccountPage(1)
                return@observe
            }
            sections.clear()
            // Sections beyond the first four are dropped, and the first one is selected by
            // default.
            sections.addAll(data.take(4))
            sections[0].isSelected = true
            viewModelLazy.section = sections[0]
            sectionAdapter.notifyDataSetChanged()

            //默认加载第一页
            viewModelLazy.loadAccountPage(1)
        }
    }

    /**
     * 观察规则数据
     */
    private fun observeRules() {
        viewModelLazy.ruleLiveData.observe(this) {
            // The rule dialog opens automatically only after a successful load and only while the
            // stored remind flag is false.
            if (!it.isSuccess) return@observe

            if (SpUtils.getBoolean(BTApp.getContext(), "key_remind_buy_account_rule")) return@observe

            BuyAccountRuleDialog(requireContext(), it.data)
                .show()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_buy_account

    override fun onClose() {
        GGSMD.oneBuyDescriptionButtonCount()

        // Reuses the last rule result held by the LiveData without reloading. Nothing is shown if
        // that result is missing, failed or empty.
        val data = viewModelLazy.ruleLiveData.value
        if (data != null && data.isSuccess) {
            data.data?.let {
                if (it.isNotEmpty()) {
                    BuyAccountRuleDialog(requireContext(), it).show()
                }
            }
            return
        }
    }
}
