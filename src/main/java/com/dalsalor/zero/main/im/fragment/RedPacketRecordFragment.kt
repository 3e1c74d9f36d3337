/*
 * Shows a paged list of red-packet records, either received or sent depending on the arguments,
 * with a total-coin header item at the top. Loading starts with page 1 from lazyLoad or onRetry,
 * and the adapter footer asks the view model for the next page. Each result arrives through the
 * view model's LiveData in onRecordResult, which changes the items list shared with the adapter
 * and then notifies it. The fields pageNo and loaded carry state from one result to the next.
 */
package com.dalsalor.zero.main.im.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.FragmentRedPacketRecordBinding
import app.im.adapter.RedPacketRecordAdapter
import app.im.util.verticalLayoutManager
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.im.RedPacketRecordBean
import com.dalsalor.zero.bean.im.RedPacketRecordHeaderBean
import com.dalsalor.zero.main.im.viewmodel.RedPacketRecordViewModel

class RedPacketRecordFragment : BTBaseFragment() {
    /**
     * Read once on first access. A missing argument counts as a sent-records list, and initView
     * passes the inverse of this value to the adapter.
     */
    private val isReceive by lazy { arguments?.getBoolean("is_receive") ?: false }
    /**
     * Single header item kept at index 0 of items; showEmptyState sets its showEmpty flag instead
     * of adding a separate empty row.
     */
    private val headerBean by lazy { RedPacketRecordHeaderBean(arguments?.getInt("total_coin") ?: 0) }
    private lateinit var mBinding: FragmentRedPacketRecordBinding
    private val viewModel by viewModels<RedPacketRecordViewModel>()
    private lateinit var mRecordAdapter: RedPacketRecordAdapter
    /**
     * Last page number reported by the server; the footer requests pageNo + 1.
     */
    private var pageNo = 1
    /**
     * True after any successful page, so later failures show a toast instead of replacing the list
     * with the error view.
     */
    private var loaded = false
    /**
     * Same list instance the adapter renders, so it is changed here and the adapter is notified
     * afterwards.
     */
    private val items = ArrayList<Any>()

    companion object {
        fun newInstance(isReceive: Boolean, totalCoin: Int): RedPacketRecordFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_receive", isReceive)
            bundle.putInt("total_coin", totalCoin)

            val fragment = RedPacketRecordFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun newReceiveInstance(totalCoin: Int) = newInstance(true, totalCoin)

        fun newSendInstance(totalCoin: Int) = newInstance(false, totalCoin)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentRedPacketRecordBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because initLoadMore uses the lateinit adapter that initView
        // creates.
        initView()
        initLoadMore()
        observeData()
    }

    private fun initLoadMore() {
        mRecordAdapter.setFooterCallback { viewModel.loadRecordList(pageNo + 1, isReceive) }
    }

    private fun observeData() {
        viewModel.recordListLiveData.observe(viewLifecycleOwner) {
            onRecordResult(it)
        }
    }

    private fun onRecordResult(it: BaseDataModel<PageData<RedPacketRecordBean>>) {
        if (it.code == 0) {
            val results = it.data
            // A null payload or an empty first page leaves only the header, marked as empty.
            if (results == null || results.isFirstPageEmpty) {
                showEmptyState() // 只显示数据为空的标题
                mRecordAdapter.setEndState(false)
                return
            }

            pageNo = results.pageNo
            // Page 1 rebuilds the list and later pages append. Example: header plus 20 records is
            // 21 items, so a 20-record page 2 is reported as inserted at 21 with count 20.
            if (pageNo == 1) {
                items.clear() // 重置列表
                items.add(headerBean) // 将标题添加进数据
                items.addAll(results.result)
                mRecordAdapter.notifyDataSetChanged()
            } else {
                val positionStart = items.size
                val itemCount = results.result.size
                items.addAll(results.result)
                mRecordAdapter.notifyItemRangeInserted(positionStart, itemCount)
            }
            // Hands the page's isLast flag to the adapter's footer state.
            mRecordAdapter.setLoading(results.isLast)
            loaded = true
            hideLoadingView()
        } else {
            if (!loaded) {
                showErrorView()
                mRecordAdapter.setEndState(false)
            } else {
                hideLoadingView()
                mRecordAdapter.setLoading(false)
                showToast(it.message)
            }
        }
    }

    private fun showEmptyState() {
        hideLoadingView()
        items.clear()
        headerBean.showEmpty = true
        items.add(headerBean)
        mRecordAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        mRecordAdapter = RedPacketRecordAdapter(items, !isReceive)
        mBinding.recyclerView.apply {
            layoutManager = verticalLayoutManager()
            adapter = mRecordAdapter
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.loadRecordList(1, isReceive)
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadRecordList(1, isReceive)
    }
}
