/*
 * Shows a group chat's settings screen and acts on it: it lists the members, toggles silent mode,
 * clears the message record and leaves the group, all keyed by the team id passed in through jump.
 * initData subscribes observers to the GroupChatSettingViewModel results before asking it for the
 * settings, and each observer turns a result code into UI changes or toasts. A coroutine in
 * parallel loads the team's extension, holding gameId and gameName, which every click handler
 * passes to GGSMD calls. Until that load finishes, teamExtension is null and those GGSMD calls are
 * skipped, but the actions themselves still run.
 */
package com.dalsalor.zero.main.im.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.chat.helper.TeamRepository
import app.databinding.ActivityGroupChatSettingBinding
import app.im.adapter.TeamMemberAdapter2
import app.im.util.getStringRes
import app.im.util.teamExtension
import app.im.util.gridLayoutManager
import app.im.util.setOnClick
import app.util.ToastUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.GroupSettingBean
import com.dalsalor.zero.bean.im.TeamExtension
import com.dalsalor.zero.bean.im.TeamMemberBean
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.main.im.viewmodel.GroupChatSettingViewModel
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

class GroupChatSettingActivity : BaseBindingActivity<ActivityGroupChatSettingBinding>() {
    private val viewModel: GroupChatSettingViewModel by viewModels()
    private var teamExtension: TeamExtension? = null
    /**
     * Backing list shared with adapter; it is filled in place, so the adapter must be told of
     * every change.
     */
    private val members = mutableListOf<TeamMemberBean>()

    private val adapter = TeamMemberAdapter2(members)

    /**
     * Throws if the intent lacks the extra; jump always sets it.
     */
    private val teamId by lazy { intent.getStringExtra(EXTRA_TEAM_ID)!! }

    /**
     * On code 0 it fills the bindings and the member grid. On any other code it shows the error
     * view, from which onRetry can fetch again.
     */
    private val settingObserver = Observer<BaseDataModel<GroupSettingBean>> {
        if (it.code == 0) {
            binding.setting = it.data
            // Sets the switch without firing its change listener, so showing the stored value does
            // not send an update back to the view model.
            binding.silentSwitch.setCheckedNoEvent(it.data.isSilent == true)
            hideLoadingView()
            members.addAll(it.data.memberList)
            adapter.notifyDataSetChanged()
        } else {
            showErrorView()
            showToast(it.message)
        }
    }

    // Reverts the switch when the silent setting could not be saved
    private val silentObserver = Observer<BaseDataModel<Boolean>> {
        // By the time this fires the switch already shows the new value, so reversing isChecked
        // restores the old one. The no-event setter keeps the revert from sending a second update.
        if (it.code != 0) {
            val isOn = binding.silentSwitch.isChecked
            binding.silentSwitch.setCheckedNoEvent(!isOn)
            ToastUtils.show(this, getStringRes(R.string.error_occurred))
        }
    }

    /**
     * Maps the exit result code: 0 means the group was left, 802 means the owner may not leave,
     * and null or any other code gets a generic error.
     */
    private val exitObserver = Observer<Int?> { code ->
        when (code) {
            0 -> {
                // Posts the game id, which can be null, under the tag "exit_group_chat", then
                // clears the record before the screen closes.
                EventBus.getDefault().post(teamExtension?.gameId, "exit_group_chat")
                viewModel.clearRecord(teamId, true)
                ToastUtils.show(this, getStringRes(R.string.exit_group_chat_successful))
                finish()
            }
            802 -> ToastUtils.show(this, getStringRes(R.string.owner_not_allow_exit_group_chat))
            else -> ToastUtils.show(this, getStringRes(R.string.error_occurred))
        }
    }

    /**
     * A null result counts as failure, the same as false.
     */
    private val deleteObserver = Observer<Boolean?> {
        if (it == true) {
            ToastUtils.show(this, getStringRes(R.string.delete_successfully))
        } else {
            ToastUtils.show(this, getStringRes(R.string.error_occurred))
        }
    }


    override fun createBinding() = ActivityGroupChatSettingBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        // Lays out the member grid five per row.
        binding.rvMember.layoutManager = binding.rvMember.gridLayoutManager(5)
        binding.rvMember.adapter = adapter
        initListeners()
    }

    override fun initData() {
        viewModel.settingLiveData.observe(this, settingObserver)
        viewModel.silentUpdateResult.observe(this, silentObserver)
        viewModel.exitResult.observe(this, exitObserver)
        viewModel.clearRecordResult.observe(this, deleteObserver)
        // Observers are registered first, so the result of this request reaches them.
        viewModel.getSettingData(teamId)

        lifecycleScope.launch {
            // Uses the team from TeamRepository.getTeam and only calls fetchTeam when that returns
            // null.
            val team = TeamRepository.getTeam(teamId) ?: TeamRepository.fetchTeam(teamId)
            teamExtension = team?.teamExtension
            teamExtension?.let {
                GGSMD.impagesetpageveiwsShow(it.gameId, it.gameName)
            }
        }
    }

    /**
     * Fetches the settings again before the base class handles the retry.
     */
    override fun onRetry() {
        viewModel.getSettingData(teamId)
        super.onRetry()
    }

    private fun initListeners() {
        binding.clMember.setOnClick {
            teamExtension?.let {
                GGSMD.impagesetpagememberClicks(it.gameId, it.gameName)
            }

            GroupChatMemberActivity.jump(this, teamId)
        }

        binding.clNotice.setOnClick {
            teamExtension?.let {
                GGSMD.impagesetpagenoticeenterClicks(it.gameId, it.gameName)
            }

            GroupChatNoticeActivity.jump(this, teamId)
        }

        // Fires on user toggles only; programmatic changes go through setCheckedNoEvent.
        binding.silentSwitch.setOnCheckedChangeListener { _, isChecked ->
            teamExtension?.let {
                GGSMD.impagesetpagenodisturbClicks(it.gameId, it.gameName)
            }
            viewModel.updateMessageSilent(teamId, isChecked)
        }

        binding.tvClearRecord.setOnClick {
            teamExtension?.let { teamExtension ->
                GGSMD.impagesetpagecleanClicks(teamExtension.gameId, teamExtension.gameName)
            }
            // In this dialog the negative button clears the record and reports true, while the
            // positive button only reports false.
            CommonDialog.Builder(this)
                .setTitle(getStringRes(R.string.clear_message_record_tips))
                .setPositive(listener = {
                    teamExtension?.let {
                        GGSMD.impagesetpagecleanwindowResult(it.gameId, it.gameName, false)
                    }
                }).setNegative(listener = {
                    teamExtension?.let {
                        GGSMD.impagesetpagecleanwindowResult(it.gameId, it.gameName, true)
                    }
                    viewModel.clearRecord(teamId)
                }).build().also {
                    // Reports through GGSMD when the dialog is shown, separately from the result
                    // of either button.
                    it.setOnShowListener { dialog ->
                        teamExtension?.let { teamExtension ->
                            GGSMD.impagesetpagecleanwindowClicks(teamExtension.gameId, teamExtension.gameName)
                        }
                    }
                }.show()
        }

        binding.tvExitGroup.setOnClick {
            teamExtension?.let {
                GGSMD.impagesetpagequitClicks(it.gameId, it.gameName)
            }
            // Same button layout as the clear dialog: only the negative button calls exitGroup,
            // and exitObserver handles the outcome.
            CommonDialog.Builder(this)
                .setTitle(getStringRes(R.string.exit_group_chat_confirm))
                .setContent(getStringRes(R.string.exit_group_chat_tips))
                .setPositive(listener = {
                    teamExtension?.let {
                        GGSMD.impagesetpagequitwindowResult(it.gameId, it.gameName, false)
                    }
                }).setNegative(listener = {
                    teamExtension?.let {
                        GGSMD.impagesetpagequitwindowResult(it.gameId, it.gameName, true)
                    }
                    viewModel.exitGroup(teamId)
                })
                .build().also {
                    it.setOnShowListener {_ ->
                        teamExtension?.let { teamExtension ->
                            GGSMD.impagesetpagequitwindowClicks(teamExtension.gameId, teamExtension.gameName)
                        }
                    }
                }
                .show()
        }
    }

    companion object {
        /**
         * Key that jump writes and teamId reads; both must use the same value.
         */
        private const val EXTRA_TEAM_ID = "team_id"

        @JvmStatic
        fun jump(activity: Activity, teamId: String) {
            val intent = Intent(activity, GroupChatSettingActivity::class.java)
            intent.putExtra(EXTRA_TEAM_ID, teamId)
            activity.startActivity(intent)
        }
    }

}
