/*
 * Shows one ranking category as a paged list. newInstance stores the tag id and name, which are
 * read lazily once. lazyLoad and onRetry request page 1, and the adapter's footer callback
 * requests the page after the last one received. The observer from createListObserver updates the
 * results list the adapter was built on, tracks the current page, and chooses between the list, an
 * empty view, an error view and a toast.
 */
package com.dalsalor.zero.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import app.core.main.databinding.FragmentRankSubBinding
import app.home.adapter.RankListAdapter
import app.home.viewmodel.RankViewModel
import app.ui.callback.ActionCallback
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.main.RankListBean

class RankSubFragment : BTBaseFragment() {
    private lateinit var adapter: RankListAdapter

    private lateinit var binding: FragmentRankSubBinding

    private val viewModel: RankViewModel by viewModels()

    /**
     * Falls back to -1 when no id was supplied; this value is sent with every rank request.
     */
    private val tagId: Int by lazy {
        requireArguments().getInt("tagId", -1)
    }

    private val tagName: String by lazy {
        requireArguments().getString("tagName") ?: ""
    }

    /**
     * Stays false until a page succeeds. Before that, a failure replaces the screen with the error
     * view; afterwards it only resets the footer.
     */
    private var hasLoaded = false

    companion object {
        fun newInstance(tagId: Int, name: String): RankSubFragment {
            val args = Bundle()
            args.putInt("tagId", tagId)
            args.putString("tagName", name)
            val fragment = RankSubFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the last page number confirmed by the server, not the one requested; starts at 1.
     */
    private var page = 1

    /**
     * The adapter is built on this list, so the observer changes it in place and then notifies the
     * adapter.
     */
    private val results = arrayListOf<RankListBean.DataPage.Result>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRankSubBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RankListAdapter(results, tagId, tagName).apply {
            setFooterCallback(object : ActionCallback {
                override fun execute() {
                    // Requests the page after the last one received, e.g. page 2 when page is 1.
                    viewModel.loadRankGames(page + 1, tagId)
                }
            })
        }

        binding.recyclerView.apply {
            layoutManager = verticalLayoutManager()
            adapter = this@RankSubFragment.adapter
            itemAnimator = DefaultItemAnimator()
        }

        viewModel.rankList.observe(viewLifecycleOwner, createListObserver())
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.loadRankGames(1, tagId)
    }

    private fun createListObserver() = Observer<RankListBean> { rankList ->
        when (rankList.code) {
            0 -> {
                // Checks the stored page before it is updated, so an empty reply shows the empty
                // state only while no later page has been received.
                if (page == 1 && rankList.dataPage.result.isEmpty()) {
                    adapter.setEndState(false)
                    showEmptyState()
                    return@Observer
                }
                // Prevents appending the same page twice. For example, with page 3 stored, another
                // reply with pageNo 3 only refreshes the footer. Page 1 is excluded because a
                // page-1 reply clears the list instead.
                val isRepeat = hasLoaded && page != 1 && page == rankList.dataPage.pageNo
                page = rankList.dataPage.pageNo
                // A page-1 reply, as after onRetry, replaces the whole list.
                if (page == 1) {
                    results.clear()
                }

                if (!isRepeat) {
                    results.addAll(rankList.dataPage.result)
                }
                adapter.notifyDataSetChanged()
                // True once the last page is reached, e.g. totalPages 4 and pageNo 4.
                adapter.setLoading(rankList.dataPage.totalPages <= rankList.dataPage.pageNo)
                hasLoaded = true
                hideLoadingView()
            }
            else -> {
                if (!hasLoaded) {
                    showErrorView()
                    adapter.setEndState(false)
                } else {
                    hideLoadingView()
                    adapter.setLoading(true)
                }
                // Code -1 maps to the generic system error string; any other code shows the
                // server's message.
                if (rankList.code == -1) {
                    showToast(getStringRes(R.string.system_error))
                } else {
                    showToast(rankList.message)
                }
            }
        }
    }

    private fun showEmptyState() {
        showEmptyView(getStringRes(R.string.empty), getDrawableRes(R.drawable.bg_empty))
        binding.recyclerView.visibility = View.GONE
    }

    override fun onRetry() {
        super.onRetry()
        // Restarting at page 1 makes the reply clear results before refilling them.
        viewModel.loadRankGames(1, tagId)
    }
}
