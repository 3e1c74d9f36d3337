/*
 * Shows one paged list of consume or recharge records, chosen by the "is_consume" argument.
 * lazyLoad reads the flag and asks ConsumeViewModel for page 1, the adapter footer asks for pageNo
 * + 1, and onRetry asks for page 1 again. Each result on consumeData either replaces (page 1) or
 * extends consumeList, the list shared with ConsumeAdapter. pageNo and dataLoaded decide between
 * the empty page, the error page or a toast. initView must build the adapter before results
 * arrive, because the observer and the footer callback both use it.
 */
package com.dalsalor.zero.main.coin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.databinding.FragmentConsumeDetailBinding
import app.ui.callback.ActionCallback
import app.consume.adapter.ConsumeAdapter
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.coin.ConsumeBean
import com.dalsalor.zero.main.coin.viewmodel.ConsumeViewModel

/**
 * 消费明细？充值明细
 */
class ConsumeDetailFragment : BTBaseFragment() {
    companion object {
        fun newInstance(isConsume: Boolean): ConsumeDetailFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_consume", isConsume)
            return ConsumeDetailFragment().also {
                it.arguments = bundle
            }
        }
    }

    private lateinit var mBinding: FragmentConsumeDetailBinding
    private val viewModel: ConsumeViewModel by viewModels()
    private lateinit var mConsumeAdapter: ConsumeAdapter
    private val consumeList: MutableList<ConsumeBean> = arrayListOf()

    /**
     * Page number of the last successful response; after page 3 arrives the footer asks for page
     * 4.
     */
    private var pageNo = 1
    /**
     * Set after the first non-empty page; later failures then keep the list and show a toast
     * instead of the error page.
     */
    private var dataLoaded = false
    /**
     * Stays false until lazyLoad reads the argument, so loads made before that ask for recharge
     * records.
     */
    private var isConsume = false // true:消费, false:充值
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentConsumeDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        //加载更多监听
        setupLoadMore()
        observeData()
    }

    /**
     * Reuses the isConsume value set in lazyLoad.
     */
    override fun onRetry() {
        super.onRetry()
        //加载第一页数据
        viewModel.loadConsumePage(1, isConsume)
    }

    private fun setupLoadMore() {
        mConsumeAdapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                // pageNo is read when the footer fires, not when the callback is made, so it
                // always follows the latest page shown.
                viewModel.loadConsumePage(pageNo + 1, isConsume)
            }
        })
    }

    private fun observeData() {
        viewModel.consumeData.observe(viewLifecycleOwner) { result ->
            if (result.code == 0) {
                if (result.data == null
                    || result.data.isFirstPageEmpty) {  //第一页数据为空
                    showEmptyState()    //显示空态页
                    mConsumeAdapter.setEndState(false)   //加载结束
                } else {    //数据不为空
                    // Taken from the response rather than the request, so the next footer load
                    // continues from the page actually received.
                    pageNo = result.data.pageNo
                    // Clearing on page 1 lets a retry or reload replace the list instead of
                    // appending the same records again.
                    if (pageNo == 1) {
                        //第一页重置列表数据
                        consumeList.clear()
                    }
                    //列表添加数据
                    consumeList.addAll(result.data.result)
                    //刷新列表
                    mConsumeAdapter.notifyDataSetChanged()
                    //判断是否加载最后一页
                    mConsumeAdapter.setLoading(result.data.isLast)
                    // Set only here, after a non-empty page has been added.
                    dataLoaded = true
                    //隐藏加载页
                    hideLoadingView()
                }
            } else {
                // With nothing shown yet, a failure replaces the page with the error view;
                // otherwise the loaded rows stay.
                if (!dataLoaded) {
                    //显示错误页
                    showErrorView()
                    //加载完成
                    mConsumeAdapter.setEndState(false)
                } else {
                    hideLoadingView()
                    // Resets the footer loading state so the next load can be triggered.
                    mConsumeAdapter.setLoading(false)
                    showToast(result.message)
                }
            }
        }
    }

    private fun showEmptyState() {
        //显示空数据图片
        showEmptyView(
            if (isConsume) getStringRes(R.string.consume_detail_empty)
            else getStringRes(R.string.recharge_detail_empty),
            getDrawableRes(R.drawable.ic_coin_empty))
        //设置背景颜色
        mBinding.container.background = ContextCompat.getDrawable(requireContext(), R.color.white)
        //隐藏列表
        mBinding.recyclerView.visibility = View.GONE
    }

    /**
     * 初始化view
     */
    private fun initView() {
        //初始化适配器
        mConsumeAdapter = ConsumeAdapter(consumeList)
        //设置列表
        mBinding.recyclerView.apply {
            layoutManager = verticalLayoutManager()
            adapter = mConsumeAdapter
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // A missing argument bundle falls back to false, the recharge list.
        isConsume = arguments?.getBoolean("is_consume") ?: false
        //加载第一页数据
        viewModel.loadConsumePage(1, isConsume)
    }
}
