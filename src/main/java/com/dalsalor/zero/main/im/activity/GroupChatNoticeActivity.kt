/*
 * Shows a team's group notices as a paged vertical list: page 1 loads on start, and the adapter's
 * footer callback asks for the next page. One observer handles every reply from the view model. It
 * keeps pageNo in step with the server, clears the list on page 1 and appends on later pages. A
 * failure shows a full error view or only a toast, depending on whether any page has loaded, and
 * start-up also reports a page view for the team's game.
 */
package com.dalsalor.zero.main.im.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityGroupChatNoticeBinding
import app.im.adapter.NoticeAdapter
import chat.decoration.ListSpacingDecoration
import app.chat.helper.TeamRepository
import app.ui.callback.ActionCallback
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.teamExtension
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.im.NoticeBean
import com.dalsalor.zero.main.im.viewmodel.GroupChatNoticeViewModel
import kotlinx.coroutines.launch

class GroupChatNoticeActivity : BaseBindingActivity<ActivityGroupChatNoticeBinding>() {

    companion object {

        @JvmStatic
        fun jump(context: Context, teamId: String) {
            val intent = Intent(context, GroupChatNoticeActivity::class.java)
            intent.putExtra("team_id", teamId)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<GroupChatNoticeViewModel>()
    /**
     * Read from the extra that jump puts in; the !! throws if the activity is started without it,
     * so start it through jump.
     */
    private val mTeamId: String by lazy { intent.getStringExtra("team_id")!! }
    private val notices = mutableListOf<NoticeBean>()
    private val noticeAdapter = NoticeAdapter(notices)

    /**
     * Last page number the server returned; it changes only in the observer, so footer requests
     * sent before a reply repeat the same page.
     */
    private var pageNo = 1
    /**
     * False means nothing is on screen yet, so a failure must show the full error view instead of
     * keeping the list.
     */
    private var hasLoadedData = false

    override fun createBinding(): ActivityGroupChatNoticeBinding {
        return ActivityGroupChatNoticeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.noticeLiveData.observe(this, createObserver())

        showLoadingView()
        viewModel.getNoticeData(mTeamId, pageNo)

        /** 上报埋点-页面展示 */
        lifecycleScope.launch {
            // Uses the cached team first and fetches only when none is cached; with no team or no
            // extension nothing is reported.
            val team = TeamRepository.getTeam(mTeamId) ?: TeamRepository.fetchTeam(mTeamId)
            if (team != null) {
                team?.teamExtension?.let { GGSMD.impagesetpagenoticepageviewsShow(it.gameId, it.gameName) }
            }
        }
    }

    override fun initViewProperty() {
        binding.rvNotice.apply {
            layoutManager = LinearLayoutManager(
                this@GroupChatNoticeActivity, RecyclerView.VERTICAL, false
            )
            adapter = noticeAdapter
            addItemDecoration(ListSpacingDecoration())
        }

        noticeAdapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                // Asks one page past the last returned one: with pageNo 2 it requests page 3, and
                // the reply's pageNo 3 becomes the new value.
                viewModel.getNoticeData(mTeamId, pageNo + 1)
            }
        })
    }

    override fun onRetry() {
        super.onRetry()

        // A page 1 reply clears the list before adding results, so a retry replaces old items
        // instead of duplicating them.
        viewModel.getNoticeData(mTeamId, 1)
    }

    private fun createObserver(): Observer<BaseDataModel<PageData<NoticeBean>>> {
        return Observer { model ->
            if (model.code == 0) {
                // Keeps the current number when the reply has no data, so a null body leaves
                // paging where it was.
                pageNo = model.data?.pageNo ?: pageNo
                if (model.data == null || model.data!!.isFirstPageEmpty) {
                    showEmptyNotice()
                    noticeAdapter.setEndState(false)
                } else {
                    if (pageNo == 1) notices.clear()
                    notices.addAll(model.data!!.result)
                    noticeAdapter.notifyDataSetChanged()
                    noticeAdapter.setLoading(model.data!!.isLast)
                    hasLoadedData = true
                    hideLoadingView()
                }
            } else {
                showToast(model.message)
                if (!hasLoadedData) {
                    showErrorView()
                    noticeAdapter.setEndState(false)
                } else {
                    // With items already shown, a failed page keeps the list and sets the footer
                    // with the same call a last page makes.
                    noticeAdapter.setLoading(true)
                }
            }
        }
    }

    private fun showEmptyNotice() {
        showEmptyView(getStringRes( R.string.empty_group_chat_notice), getDrawableRes(R.drawable.bg_empty))
        binding.layoutRoot.background = ContextCompat.getDrawable(this, R.color.transparent)
        binding.rvNotice.visibility = View.GONE
    }

}
