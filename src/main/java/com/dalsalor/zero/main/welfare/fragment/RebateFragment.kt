/*
 * Shows a paged list of rebate records for a single status read from the fragment arguments. Every
 * load goes through RebateViewModel.loadRebateList: lazyLoad, retry and pull-to-refresh ask for
 * page 1, and the adapter's load-more callback asks for pageNo + 1. Results come back through the
 * rebates LiveData, and observeData merges them into the results list the adapter shares, then
 * updates the refresh, last-page and empty states. Reapply actions from rows are forwarded to the
 * host activity.
 */
package com.dalsalor.zero.main.welfare.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.databinding.FragmentRebateBinding
import app.ui.callback.ActionCallback
import app.core.common.ui.welfare.adapter.RebateAdapter
import app.ui.callback2.ActionListener
import app.im.util.applyAppColors
import app.im.util.dpToPx
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.welfare.RebateListResult
import com.dalsalor.zero.enums.RebateType
import com.dalsalor.zero.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.zero.main.welfare.viewmodel.RebateViewModel
import org.simple.eventbus.EventBus

class RebateFragment : BTBaseFragment(), ActionListener {

    private lateinit var mBinding: FragmentRebateBinding

    private val viewModel by viewModels<RebateViewModel>()

    /**
     * Read once on first use; falls back to RebateType.ALL when arguments or the key are missing.
     */
    private val status by lazy {
        arguments?.getInt("status") ?: RebateType.ALL.status
    }

    /**
     * Separates a failed first load, which shows the empty state, from a failed later page, which
     * keeps the list and shows a toast.
     */
    private var dataLoaded: Boolean = false

    /**
     * Holds the page number of the last successful response, not the last request, so a failed
     * request does not advance it.
     */
    private var pageNo = 1
    private val results = mutableListOf<RebateListResult>()
    /**
     * These fields outlive the fragment's view, so a new viewLifecycleOwner can have the last
     * response delivered again. This identity check stops that same page object from being
     * appended twice.
     */
    private var lastAppended: Any? = null
    /**
     * The adapter holds this same list instance, so changing results and then notifying is how new
     * rows appear.
     */
    private val adapter = RebateAdapter(results, this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentRebateBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefresh()
        setupActionCallback()
        observeData()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.loadRebateList(1, status)
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadRebateList(1, status)
    }

    private fun setupRecyclerView() {
        mBinding.recyclerView.apply {
            layoutManager = verticalLayoutManager()
            adapter = this@RebateFragment.adapter
        }
    }

    private fun setupRefresh() {
        mBinding.refreshLayout.applyAppColors()
        mBinding.refreshLayout.setProgressViewOffset(false, 0, 24.dpToPx())
        mBinding.refreshLayout.setOnRefreshListener { viewModel.loadRebateList(1, status) }
        mBinding.refreshLayout.applyAppColors()
    }

    private fun setupActionCallback() {
        adapter.setActionCallback(object : ActionCallback {
            override fun execute() {
                // Asks for the page after the last one received, e.g. after page 2 arrives the
                // next request is for page 3.
                viewModel.loadRebateList(pageNo + 1, status)
            }
        })
    }

    private fun observeData() {
        viewModel.rebates.observe(viewLifecycleOwner) { model ->
            if (model.code == 0) {
                val data = model.data
                // Nothing to show, so load-more is turned off and the return skips the list update
                // entirely.
                if (null == data || data.isFirstPageEmpty) {
                    showEmptyState()
                    mBinding.refreshLayout.isRefreshing = false
                    adapter.setLoadEnabled(false)
                    return@observe
                }

                pageNo = data.pageNo
                // Page 1 means a fresh load or refresh, so old rows are dropped instead of
                // appended to, and the total count is sent out.
                if (pageNo == 1) {
                    results.clear()
                    notifyFreshRed(data.totalCount)
                }
                // For example, page 3 arrives as a new object and is appended, while the same
                // page-3 object delivered again is skipped.
                if (pageNo == 1 || data !== lastAppended) {
                    results.addAll(data.result)
                }
                lastAppended = data
                adapter.notifyDataSetChanged()
                // isLast tells the adapter whether to keep offering load-more.
                adapter.setLastPage(data.isLast)

                dataLoaded = true
                mBinding.refreshLayout.isEnabled = true
                mBinding.refreshLayout.isRefreshing = false
                hideLoadingView()
            } else {
                // No page has loaded yet, so there is no list to keep and the empty state replaces
                // it.
                if (!dataLoaded){
                    showEmptyState()
                    mBinding.refreshLayout.isRefreshing = false
                    adapter.setLoadEnabled(false)
                    return@observe
                }

                mBinding.refreshLayout.isEnabled = true
                mBinding.refreshLayout.isRefreshing = false
                // After an error, load-more stops until a later successful load calls setLastPage
                // again.
                adapter.setLastPage(true)
                hideLoadingView()
                showToast(model.message)
            }
        }
    }

    private fun notifyFreshRed(count: Int) {
        // The total is posted under the "fresh_red" tag only for the two review statuses.
        if (status == RebateType.REVIEW_GAME.status || status == RebateType.REVIEW_PLATFORM.status) {
            EventBus.getDefault().post(count, "fresh_red")
        }
    }

    private fun showEmptyState() {
        showEmptyView(getStringRes(R.string.no_records), getDrawableRes(R.drawable.bg_empty))
        mBinding.rootLayout.background = ContextCompat.getDrawable(requireContext(), R.color.color_f4f4f4)
    }

    /**
     * Requires the host to be ApplyWelfareListActivity, since the cast fails for any other
     * activity.
     */
    override fun handleAction(intent: Intent, orderId: String, view: TextView?) {
        (requireActivity() as ApplyWelfareListActivity).reapplyWelfare(intent, orderId, view)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: RebateType): RebateFragment {
            val fragment = RebateFragment()
            val bundle = Bundle()
            // The key must match the one the status property reads, or the list falls back to ALL.
            bundle.putInt("status", type.status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
