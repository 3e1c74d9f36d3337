/*
 * Shows the user's collected transaction listings as a paged vertical list with load-more and
 * per-item uncollect. Page results and uncollect results arrive through two view-model observers,
 * which are registered before the first page is requested. Both observers edit the shared
 * collectionList that backs the adapter. pageNo follows the page number in each successful
 * response, and the footer callback asks for the next one. hasLoaded decides whether a failure
 * replaces the screen or only shows a toast.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityTransactionCollectionBinding
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.transaction.adapter.TransactionCollectionAdapter
import app.common.decoration.ItemSpaceDecoration
import app.ui.callback.ActionCallback
import app.util.ListUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.transaction.TransactionBean
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.transaction.viewmodel.TransactionCollectionViewModel
import com.dalsalor.zero.main.web.WebActivity
import org.simple.eventbus.EventBus

/**
 * 我的账号交易收藏
 */
class TransactionCollectionActivity : BaseBindingActivity<ActivityTransactionCollectionBinding>() {

    private val viewModel by viewModels<TransactionCollectionViewModel>()

    /**
     * Becomes true after the first successful page and is never reset, so later failures keep the
     * list on screen.
     */
    private var hasLoaded = false

    private val collectionList = mutableListOf<TransactionBean>()
    private val collectionAdapter = TransactionCollectionAdapter(collectionList)

    /**
     * Only updated from a successful response, so after a failed load-more the footer asks for the
     * same page again.
     */
    private var pageNo = 1

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            val intent = Intent(context, TransactionCollectionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        observePageData()
        observeDeleteResult()

        viewModel.getTransactionCollections(pageNo)
    }

    override fun initViewProperty() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = collectionAdapter
        binding.recyclerView.addItemDecoration(ItemSpaceDecoration(9))

        initListeners()
    }


    private fun initListeners() {
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                finish()
            }
        })

        // Both callbacks receive an adapter position into collectionList: the first opens the
        // listing's detail page in WebActivity by id, and the second starts an uncollect whose
        // loading dialog is closed in observeDeleteResult.
        collectionAdapter.setClickListeners({
            val id = collectionList[it].id
            WebActivity.jump(this, "https://portal.example/accountTradeSale/detail/${id}")
        }, {
            //取消收藏
            showLoadingDialog()
            viewModel.cancelCollect(collectionList[it].id)
        })

        //加载更多
        collectionAdapter.setFooterCallback(object : ActionCallback {

            override fun execute() {
                // For example, after page 2 has loaded, pageNo is 2 and this requests page 3.
                viewModel.getTransactionCollections(pageNo + 1)
            }
        })
    }

    /**
     * 监听加载数据结果
     */
    private fun observePageData() {
        viewModel.pageResult.observe(
            this
        ) {
            if (it.code == 0) {
                if (it.data == null || it.data.isFirstPageEmpty) {
                    showEmptyState()
                    collectionAdapter.setEndState(false)
                    return@observe
                }
                pageNo = it.data.pageNo
                // Page 1 replaces the list, so a reload from the start does not duplicate items;
                // later pages append.
                if (pageNo == 1) {
                    collectionList.clear()
                }
                collectionList.addAll(it.data.result)
                collectionAdapter.notifyDataSetChanged()
                collectionAdapter.setLoading(it.data.isLast)
                hasLoaded = true
                hideLoadingView()
            } else {
                if (!hasLoaded) {
                    showErrorView()
                    collectionAdapter.setEndState(false)
                } else {
                    hideLoadingView()
                    collectionAdapter.setLoading(false)
                    showToast(it.message)
                }
            }
        }
    }

    /**
     * 监听删除结果
     */
    private fun observeDeleteResult() {
        viewModel.cancelResult.observe(
            this
        ) {
            hideLoadingDialog()
            if (it.second.isSuccess) {
                // Other screens subscribed to this tag are told to refresh after a successful
                // uncollect.
                EventBus.getDefault().post(Any(), "refresh_transaction")
                //查找要删除的item索引
                val index = collectionList.indexOfFirst { bean -> bean.id == it.first }

                if (ListUtils.hasIndex(collectionList, index)) {
                    collectionList.removeAt(index)

                    // A single removal animates just that row; removing the last row redraws
                    // everything and switches to the empty state.
                    if (collectionList.size > 0) {
                        collectionAdapter.notifyItemRemoved(index)
                    } else {
                        collectionAdapter.notifyDataSetChanged()
                        //当前条目为0时，展示空状态
                        showEmptyState()
                    }
                }
            } else {
                showToast(it.second.message)
            }
        }
    }

    /**
     * 设置展示空状态
     */
    private fun showEmptyState() {
        showEmptyView(
            R.string.empty_transaction_collection.getStringRes(),
            R.drawable.bg_empty.getDrawableRes()
        )

        binding.container.background =
            ContextCompat.getDrawable(this, R.color.color_f4f4f4)
        // Hiding the list leaves the empty view with the given background as the only content.
        binding.recyclerView.visibility = View.GONE
    }

    override fun createBinding(): ActivityTransactionCollectionBinding {
        return ActivityTransactionCollectionBinding.inflate(layoutInflater)
    }
}
