/*
 * Lets the user send a red packet to a group with a chosen total and count, checked against their
 * balance and fixed limits. initData loads user info through a one-shot observer, which sets the
 * usable balance and reads the team extension from TeamRepository. Each edit to either field
 * reruns validateInput, which is the only place that enables or disables the send button. Tapping
 * send checks phone binding and pay password setup, then opens the password dialog. The entered
 * password drives sendRedPacket, whose one-shot observer closes the dialog and finishes the screen
 * on success.
 */
package com.dalsalor.zero.main.im.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.chat.helper.TeamRepository
import app.databinding.ActivitySendRedPacketBinding
import app.im.util.getFormattedString
import app.im.util.getStringRes
import app.im.util.teamExtension
import app.im.util.setOnClick
import app.util.NumberUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.TeamExtension
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.dialog.InputPayPasswordDialog
import com.dalsalor.zero.main.im.viewmodel.SendRedPacketViewModel
import com.dalsalor.zero.main.user.activity.BindPhoneActivity
import com.dalsalor.zero.main.withdraw.activity.SetPayPasswordActivity
import com.dalsalor.zero.manager.UserManager

/**
 * 发送红包
 */
class SendRedPacketActivity : BaseBindingActivity<ActivitySendRedPacketBinding>() {

    /**
     * Read lazily from the intent extra; an absent extra becomes an empty string, which is then
     * passed to TeamRepository and to the send request.
     */
    private val teamId by lazy { intent.getStringExtra(TEAM_ID).orEmpty() }
    /**
     * Stays 0 until user info arrives, so before then any positive total falls into the
     * insufficient-balance branch of validateInput.
     */
    private var usableCoin : Int = 0
    private val viewModel: SendRedPacketViewModel by viewModels()
    /**
     * Replaced on every showPayPasswordDialog call and kept so that a successful send can dismiss
     * it.
     */
    private var payPasswordDialog: InputPayPasswordDialog? = null
    // 群拓展参数
    private var teamExtension: TeamExtension? = null

    companion object {
        const val TEAM_ID = "team_id"
        @JvmStatic
        fun jump(context: Context, teamId: String) {
            val intent = Intent(context, SendRedPacketActivity::class.java)
            intent.putExtra(TEAM_ID, teamId)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        loadData()
    }

    override fun createBinding(): ActivitySendRedPacketBinding = ActivitySendRedPacketBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        initTitle()
        addInputWatchers()
        // The GGSMD call runs only once teamExtension has been filled in by UserInfoObserver, and
        // it runs even when the dialog is not shown.
        binding.tvSend.setOnClick {
            showPayPasswordDialog()
            teamExtension?.let { ext ->
                GGSMD.impagePacketpageSetClicks(ext.gameName, ext.gameId)
            }
        }
    }

    /**
     * Called from initData and onRetry, and each call observes a fresh LiveData from the view
     * model.
     */
    fun loadData() {
        val userInfo = viewModel.getUserInfo()
        userInfo.observe(this, UserInfoObserver(userInfo, this))
    }

    /**
     * Holds its own LiveData so that it can detach after the first value, which stops later
     * emissions from resetting the balance or the views.
     */
    private class UserInfoObserver(
        private val data: LiveData<BaseDataModel<UserData>>,
        private val activity: SendRedPacketActivity
    ) : Observer<BaseDataModel<UserData>> {

        override fun onChanged(it: BaseDataModel<UserData>) {
            data.removeObserver(this)
            // A failed load shows the message and the error view; onRetry then calls loadData
            // again.
            if (it.isFail()) {
                activity.showToast(it.message)
                activity.showErrorView()
                return
            }
            // On a non-failed result, data is read without a null check.
            activity.usableCoin = it.data.ttbAmount.toInt()
            activity.binding.tvUsableCoin.text = getFormattedString(R.string.usable_0_coin, activity.usableCoin.toString())
            activity.hideLoadingView()

            // 获取群拓展参数
            TeamRepository.getTeam(activity.teamId)?.let { team ->
                activity.teamExtension = team.teamExtension
            }
        }
    }

    /**
     * 验证用户输入
     */
    private fun validateInput() {
        // 红包个数
        val number = NumberUtils.parseInt(binding.etRedPacketNumber.text.toString())
        // 红包总额
        val totalMoney = NumberUtils.parseInt(binding.etRedPacketTotal.text.toString())

        var sendEnable = false
        // Branch order decides which hint wins. For example, with count 600, total 1000 and
        // balance 5000, the balance, per-packet and total-limit checks pass, so the count-limit
        // hint shows. With total 2000000 and balance 1000000, the balance hint shows first.
        when {
            // An empty or zero field hides the hint and leaves sending disabled.
            number == 0 || totalMoney == 0 -> {
                // 未输入时隐藏提示
                binding.llyHint.isVisible = false
            }

            totalMoney > usableCoin -> {
                // 金币不足
                binding.llyHint.isVisible = true
                binding.tvHint.text = getStringRes(R.string.usable_coin_insufficient)
            }

            // Each packet must receive at least one coin, so total 5 with count 6 is rejected.
            totalMoney < number -> {
                // 总额小于个数
                binding.llyHint.isVisible = true
                binding.tvHint.text = getStringRes(R.string.single_packet_coin_insufficient)
            }

            totalMoney > 1000000 -> {
                // 总额超过1000000
                binding.llyHint.isVisible = true
                binding.tvHint.text = getStringRes(R.string.single_red_packet_total_limit)
            }

            number > 500 -> {
                // 总个数超过500
                binding.llyHint.isVisible = true
                binding.tvHint.text = getStringRes(R.string.single_red_packet_number_limit)
            }

            else -> {
                // 满足条件
                binding.llyHint.isVisible = false
                sendEnable = true
            }
        }

        // sendEnable becomes true only in the else branch, so every other case disables the
        // button.
        binding.tvSend.isEnabled = sendEnable
    }

    /**
     * Reloads user info after the base class handles the retry.
     */
    override fun onRetry() {
        super.onRetry()
        loadData()
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        // The right icon opens RedPacketRecordActivity.
        binding.titleLayout.setRightIcon(R.drawable.ic_group_more, "")
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {

            override fun onBackClick() {
                finish()
            }

            override fun onRightClick() {
                RedPacketRecordActivity.jump(this@SendRedPacketActivity)
            }
        })
    }

    /**
     * 初始化Edit
     */
    private fun addInputWatchers() {
        // Both fields run validation from onTextChanged, so the button state tracks every
        // keystroke in either field.
        binding.let {
            it.etRedPacketTotal.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateInput()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            it.etRedPacketNumber.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateInput()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }

    }

    /**
     * 调用接口发送红包，有结果之后需要移除观察，不再监听返回结果
     */
    private fun sendRedPacket(payPassword: String) {
        // The raw field text is sent as strings, not the integers used by validateInput.
        val totalMoney = binding.etRedPacketTotal.text.toString()
        val number = binding.etRedPacketNumber.text.toString()

        val sendRedPacketLiveData = viewModel.postSendRedPacket(totalMoney, number, payPassword, teamId)
        // The observer removes itself on the first result, so one result is handled per send
        // attempt. The loading dialog is hidden before the outcome is checked.
        sendRedPacketLiveData.observe(this, object : Observer<BaseDataModel<*>> {
            override fun onChanged(it: BaseDataModel<*>) {
                hideLoadingDialog()
                sendRedPacketLiveData.removeObserver(this)
                // On failure, the password dialog stays open and the screen remains, so the user
                // can enter a password again.
                if (it.isFail()) {
                    showToast(it.message)
                    // 群拓展数据，统计用
                    teamExtension?.let { ext ->
                        GGSMD.impagePacketpagePasswordResult(ext.gameName, ext.gameId, 0)
                    }
                    return
                }
                // finish() does not stop this callback, so the GGSMD call below still runs after
                // it.
                payPasswordDialog?.dismiss()
                showToast("发送红包成功")
                finish()

                // 群拓展数据，统计用
                teamExtension?.let { ext ->
                    GGSMD.impagePacketpagePasswordResult(ext.gameName, ext.gameId, 1)
                }
            }
        })
    }

    /**
     * 显示发送红包密码弹窗
     */
    private fun showPayPasswordDialog() {
        // With no cached user, tapping send does nothing.
        val user = UserManager.getInstance().getUserData() ?: return
        // Phone binding is checked before the pay password, so a user missing both is sent to
        // BindPhoneActivity first.
        if (!user.bindPhone()) {
            BindPhoneActivity.jump(this, "2", null)
            return
        }
        if (!user.hasSetPayPassword()) {
            SetPayPasswordActivity.jump(this, "")
            return
        }

        val remainCount = binding.etRedPacketTotal.text.toString()
        // The entered total text is passed to the dialog. Its callback receives the password,
        // shows the loading dialog and then starts the request.
        payPasswordDialog = InputPayPasswordDialog(this,"  狐狸币", remainCount) {
            showLoadingDialog()
            sendRedPacket(it)
        }.apply {
            show()
        }

        // 群拓展数据，统计用
        teamExtension?.let {
            GGSMD.impagePacketpagePasswordViews(it.gameName, it.gameId)
        }

    }
}
