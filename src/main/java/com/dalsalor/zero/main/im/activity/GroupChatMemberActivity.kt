/*
 * Shows a team's member list, either for browsing or, in @ mode, for picking one member whose
 * account is returned to the caller. The view model publishes items through liveItems.
 * updateMembers diffs each new list against mMemberList and dispatches the changes to the adapter,
 * which reads that same mutable list. Text typed in the search field goes to the view model, and
 * its results come back through the same observer. Touching the side indicator scrolls to the
 * header with the touched initial.
 */
package com.dalsalor.zero.main.im.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.im.TeamMemberAllItemBean
import com.dalsalor.zero.bean.im.TeamMemberBean
import com.dalsalor.zero.bean.im.TeamMemberHeaderBean
import com.dalsalor.zero.main.im.viewmodel.GroupChatMemberViewModel
import com.dalsalor.zero.main.im.widget.RecyclerViewIndicator
import app.databinding.ActivityGroupChatMemberBinding
import app.im.adapter.TeamMemberAdapter
import app.chat.helper.TeamMemberDiffCallback
import app.chat.helper.TeamRepository
import app.im.util.teamExtension
import app.im.util.setOnClick
import app.im.util.verticalLayoutManager
import app.util.KeyboardUtils
import chat.decoration.DividerDecoration
import kotlinx.coroutines.launch

/**
 * 群聊成员列表
 */
class GroupChatMemberActivity : BaseBindingActivity<ActivityGroupChatMemberBinding>() {
    companion object {
        const val REQUEST_AT = 10001
        const val MEMBER_ACCOUNT = "member_account"
        /**
         * 进入聊天成员列表
         */
        @JvmStatic
        fun jump(activity: Activity, teamId: String) {
            val intent = Intent(activity, GroupChatMemberActivity::class.java)
            // mIsAtMode and mTeamId read these two extras back lazily.
            intent.putExtra("is_a_mode", false)
            intent.putExtra("team_id", teamId)
            activity.startActivity(intent)
        }

        /**
         * 选择@成员，选中的账号通过 MEMBER_ACCOUNT 返回
         */
        @JvmStatic
        fun jumpFromAt(activity: Activity, id: String) {
            val intent = Intent(activity, GroupChatMemberActivity::class.java)
            intent.putExtra("is_a_mode", true)
            intent.putExtra("team_id", id)
            // The caller gets the chosen account under MEMBER_ACCOUNT in onActivityResult, with
            // request code REQUEST_AT.
            activity.startActivityForResult(intent, REQUEST_AT)
        }
    }

    private val viewModel: GroupChatMemberViewModel by viewModels()
    private val mMemberList : MutableList<Any> = mutableListOf()
    /**
     * The adapter keeps a reference to mMemberList, so updateMembers changes that list in place
     * instead of replacing it.
     */
    private val adapter: TeamMemberAdapter = TeamMemberAdapter(mMemberList)
    private val mTeamId by lazy {
        // Both jump methods set team_id; starting this screen without it throws here.
        intent.getStringExtra("team_id")!!
    }
    private val mIsAtMode by lazy {
        intent.getBooleanExtra("is_a_mode", false)
    }

    override fun initData() {
        // Only the cached team is read here; if none is found, a null title is passed.
        val team = TeamRepository.getTeam(mTeamId)
        binding.titleLayout.setTitleText(team?.name)
        viewModel.liveItems.observe(this) {
            updateMembers(it)
        }

        //游戏成员列表页面画像
        lifecycleScope.launch {
            // Falls back to fetchTeam when the team is not cached; the page view is reported only
            // if a team and its teamExtension are both non-null.
            val getTeam = TeamRepository.getTeam(mTeamId)
                ?: TeamRepository.fetchTeam(mTeamId)

            getTeam?.let {
                it.teamExtension?.run {
                    GGSMD.impagesetpagememberpageviewsShow(gameId, gameName)
                }
            }
        }

        viewModel.getMembers(mTeamId, mIsAtMode)
    }

    override fun initViewProperty() {
        binding.rvMember.apply {
            layoutManager = verticalLayoutManager()
            adapter = this@GroupChatMemberActivity.adapter
            addItemDecoration(DividerDecoration())
        }
        initListener()
    }

    override fun createBinding(): ActivityGroupChatMemberBinding {
        return ActivityGroupChatMemberBinding.inflate(layoutInflater)
    }

    private fun updateMembers(list: List<Any>) {
        // The diff must be taken before the old contents are cleared; once mMemberList holds the
        // new items, both sides would match and no change would be dispatched.
        val result = DiffUtil.calculateDiff(TeamMemberDiffCallback(mMemberList, list))
        this.mMemberList.clear()
        this.mMemberList.addAll(list)
        result.dispatchUpdatesTo(adapter)
        // Every update, including one per search keystroke, returns the list to the top.
        binding.rvMember.scrollToPosition(0)
        hideLoadingView()
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.root.requestFocus()
            KeyboardUtils.hideSoftInput(binding.etMemberSearch)
            // Returns false in both branches, so the editor's default action handling still runs
            // after the keyboard is hidden.
            return false
        }
        return false
    }

    private fun initListener() {
        adapter.setItemClickListener {
            if (mIsAtMode) {
                // The click position indexes straight into mMemberList. A TeamMemberBean supplies
                // member.account, and any other item is treated as a TeamMemberAllItemBean.
                // Outside @ mode, clicks do nothing.
                val `val`= mMemberList[it]
                val account = if (`val` is TeamMemberBean) {
                    `val`.member.account
                } else {
                    (`val` as TeamMemberAllItemBean).account
                }
                val intent = Intent()
                intent.putExtra(MEMBER_ACCOUNT, account)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        binding.ivClearEt.setOnClick {
            binding.etMemberSearch.setText("")
        }

        binding.etMemberSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null or empty text hides the clear button; the text, possibly null, is still
                // passed on to searchMember.
                val hasText: Boolean = !(s == null || s.length <= 0)
                binding.ivClearEt.visibility = if (hasText) View.VISIBLE else View.GONE
                val text = s?.toString()
                viewModel.searchMember(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etMemberSearch.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(v, actionId, event) }
        binding.indicator.setOnTouchListener(object : RecyclerViewIndicator.OnIndicatorListener {
            override fun onItemSelected(text: String) {
                binding.tvIndicator.text = text
                binding.tvIndicator.visibility = View.VISIBLE
                // The loop does not stop at a match, so if several headers share the initial, the
                // last one decides the final position.
                for ((index, item) in mMemberList.withIndex()) {
                    if (item is TeamMemberHeaderBean && item.groupInitial == text) {
                        binding.rvMember.scrollToPosition(index)
                        val manager = binding.rvMember.layoutManager as LinearLayoutManager
                        // scrollToPosition only brings the item into view, possibly at the bottom.
                        // An offset of 0 puts it at the top edge: a "B" header at index 7 becomes
                        // the first visible row.
                        manager.scrollToPositionWithOffset(index, 0)
                    }
                }
            }

            override fun onCancel() {
                // Hides the letter bubble that onItemSelected showed.
                binding.tvIndicator.visibility = View.GONE
            }
        })
    }
}
