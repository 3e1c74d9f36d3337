/*
 * Shows the user's groups and a list of recommended groups, both loaded through
 * MyChatGroupViewModel. Each list is a mutable list that its adapter holds by reference. The
 * observers set up in initData clear that list, refill it and then notify the adapter. onResume
 * starts both loads each time the screen is shown. Tapping a group opens ChatActivity for it.
 * Tapping a recommended group asks the view model to join it, and that result either opens a chat
 * or shows the server message.
 */
package com.dalsalor.zero.main.im.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityMyGroupChatBinding
import app.im.adapter.TeamAdapter
import app.util.ToastUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.im.RecommendGroupBean
import com.dalsalor.zero.bean.im.TeamBean
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.im.adapter.RecommendGroupChatAdapter
import com.dalsalor.zero.main.im.viewmodel.MyChatGroupViewModel

/**
 * 我的群聊：已加入的群（按最近消息排序）和推荐的群
 */
class MyGroupChatActivity : BaseBindingActivity<ActivityMyGroupChatBinding>() {

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            context.startActivity(Intent(context, MyGroupChatActivity::class.java))
        }
    }

    private val viewModel: MyChatGroupViewModel by viewModels()

    private val teams = mutableListOf<TeamBean>()
    private val recommendGroups = mutableListOf<RecommendGroupBean>()

    /**
     * The adapter gets this same list object, so the observers must change teams in place and
     * never reassign it. A clicked position is looked up in that list.
     */
    private val teamAdapter = TeamAdapter(teams) { position ->
        ChatActivity.jump(this, teams[position].team.id)
    }

    /**
     * Nothing is shown from here; the outcome of the join comes back through enterTeamsLiveData.
     */
    private val recommendAdapter = RecommendGroupChatAdapter(recommendGroups) { group ->
        viewModel.joinGameTeam(group.gameId.toString(), group.tid)
    }

    override fun createBinding(): ActivityMyGroupChatBinding =
        ActivityMyGroupChatBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        binding.titleLayout.setTitleText(R.string.im_my_group_chat)
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() = finish()
        })
        binding.rvTeam.layoutManager = LinearLayoutManager(this)
        binding.rvTeam.adapter = teamAdapter
        binding.rvRecommend.layoutManager = LinearLayoutManager(this)
        binding.rvRecommend.adapter = recommendAdapter
    }

    override fun initData() {
        viewModel.teamsLiveData.observe(this) { list ->
            teams.clear()
            teams.addAll(list)
            // The whole list is refreshed because the new list can differ in both length and
            // order.
            teamAdapter.notifyDataSetChanged()
        }
        viewModel.recommendGroupsLiveData.observe(this) { model ->
            recommendGroups.clear()
            // On a failed response, or one without data, the list stays cleared, so old
            // recommendations do not linger.
            if (model.isSuccess && model.data != null) {
                recommendGroups.addAll(model.data)
            }
            // The header is hidden whenever no recommendation is left, including after a failure.
            binding.tvRecommendTitle.visibility = if (recommendGroups.isEmpty()) View.GONE else View.VISIBLE
            recommendAdapter.notifyDataSetChanged()
        }
        viewModel.enterTeamsLiveData.observe(this) { model ->
            // Joining opens the first team the server returns.
            if (model.code == 0 && !model.data.isNullOrEmpty()) {
                ChatActivity.launch(this, model.data[0])
            } else {
                // This runs for any non-zero code, and also for code 0 when no group came back.
                ToastUtils.show(this, model.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so the order and unread counts follow the latest messages and
        // a room joined meanwhile leaves the recommended ones.
        viewModel.getGroups()
        viewModel.getRecommendRoom()
    }
}
