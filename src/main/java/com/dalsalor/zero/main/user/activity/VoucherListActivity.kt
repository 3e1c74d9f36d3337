/*
 * Shows the vouchers for one game under the user's default sub-account, lets the user claim one,
 * and shows an invest-card row in the same list. initData registers observers, then builds a
 * VoucherReceiveHelper whose callbacks reload the list through voucherViewModel using the helper's
 * current default sub-account id. Account changes and login events restart the helper's loading
 * through loadVoucher. The invest card loads on resume only while shouldRefresh is set. A gameId
 * of 0 means no work: start refuses to launch and initData returns at once.
 */
package com.dalsalor.zero.main.user.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.databinding.ActivityVoucherListBinding
import app.common.core.account.AccountRepository
import app.voucher.adapter.VoucherAdapter
import app.ui.callback.CardClickListener
import user.viewmodel.InvestCardViewModel
import user.viewmodel.VoucherListViewModel
import app.util.LoginHelper
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.im.util.verticalLayoutManager
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.bean.voucher.InvestCard
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.main.voucher.helper.VoucherReceiveHelper
import com.dalsalor.zero.main.voucher.viewmodel.VoucherReceiveViewModel
import com.dalsalor.zero.main.web.WebActivity
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class VoucherListActivity : BaseBindingActivity<ActivityVoucherListBinding>() {

    /**
     * Reads 0 when the extra is missing, which the guards in initData and start treat as no game.
     */
    val gameId by lazy {
        intent.getIntExtra("gameID", 0)
    }

    /**
     * May be null; it is handed to the adapter unchanged.
     */
    val gameName by lazy {
        intent.getStringExtra("gameName")
    }

    val cardViewModel by viewModels<InvestCardViewModel>()
    val voucherViewModel by viewModels<VoucherListViewModel>()
    val receiveViewModel by viewModels<VoucherReceiveViewModel>()

    lateinit var voucherListAdapter: VoucherAdapter

    /**
     * The same list instance is given to the adapter, so the observer edits it in place and then
     * notifies the adapter rather than replacing it.
     */
    val vouchers = arrayListOf<VoucherBase>()

    lateinit var voucherReceiveHelper: VoucherReceiveHelper

    /**
     * Starts true so the first onResume loads the card. It is cleared after loading and set again
     * by a card click, so the card reloads once when the user comes back.
     */
    var shouldRefresh = true

    fun observeVouchers() {
        voucherViewModel.voucherList.observe(this) { baseModel ->
            if (!baseModel.isFail) {
                hideLoadingView()
                if (baseModel.data.isEmpty()) {
                    vouchers.clear()
                    voucherListAdapter.notifyDataSetChanged()
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                    vouchers.clear()
                    vouchers.addAll(baseModel.data)
                    voucherListAdapter.notifyDataSetChanged()
                }
            } else {
                showToast(baseModel.message)
                if (vouchers.isEmpty()) {
                    showErrorView()
                }
            }
        }
    }

    fun observeAccountChanges() {
        AccountRepository.accountChanges.observe(this) {
            // 账号变化时，更新显示并重新加载
            updateAccountView()
            voucherReceiveHelper.loadVoucher(gameId)
        }
    }

    /**
     * The event bus calls this on the main thread after a login, so the helper's loading chain
     * runs again.
     */
    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private fun loginSuccess(userData: UserData) {
        voucherReceiveHelper.loadVoucher(gameId)
    }

    fun receiveVoucher(voucherId: Int) {
        // Stops here when checkLogin returns false; the helper then receives the voucher id, the
        // game id and a null third argument.
        if (!LoginHelper.checkLogin(this)) return
        voucherReceiveHelper.startReceive(voucherId, gameId, null)
    }

    fun handleInvestCard(baseModel: BaseDataModel<InvestCard>) {
        // On a failed load the adapter keeps whatever card it already had.
        if (baseModel.isFail) return

        voucherListAdapter.setInvestCard(baseModel.data)
    }

    fun updateAccountView() {
        // Takes the first sub-account marked as default. A null list or no default shows the hint
        // text, shows the tips icon and hides the switch button.
        val subAccount = voucherReceiveHelper.subAccounts?.firstOrNull { it.isDefaultAccount() }
        if (subAccount != null) {
            binding.tvAccountName.text = subAccount.nickName
            binding.ivTips.visibility = View.GONE
            binding.tvSwitchAccount.visibility = View.VISIBLE
        } else {
            binding.tvAccountName.text = getStringRes(R.string.coupon_support_sub_account)
            binding.ivTips.visibility = View.VISIBLE
            binding.tvSwitchAccount.visibility = View.GONE
        }
    }

    override fun initData() {
        if (gameId == 0) return
        observeVouchers()
        observeInvestCard()
        observeAccountChanges()
        // 初始化账号数据
        voucherReceiveHelper = VoucherReceiveHelper(this, receiveViewModel, {
            updateAccountView()
            voucherViewModel.loadVouchers(gameId, voucherReceiveHelper.defaultSubAccountId)
        }, {
            voucherViewModel.loadVouchers(gameId, voucherReceiveHelper.defaultSubAccountId)
        })
        voucherReceiveHelper.loadVoucher(gameId)
    }

    override fun initViewProperty() {
        initRecyclerView()

        binding.tvSwitchAccount.setOnClick {
            voucherReceiveHelper.showSubAccountPicker()
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            cardViewModel.loadInvestCard(gameId)
            shouldRefresh = false
        }
    }

    override fun onRetry() {
        super.onRetry()
        // Retry reloads only the voucher list; the invest card is left as it is.
        voucherViewModel.loadVouchers(gameId, voucherReceiveHelper.defaultSubAccountId)
    }

    fun initRecyclerView() {
        val cardClickListener = CardClickListener {
            receiveVoucher(it)
        }
        voucherListAdapter = VoucherAdapter(
            cardClickListener,
            vouchers,
            gameId,
            gameName,
            { card ->
                if (card.openCard) {
                    WebActivity.jump(this, "https://share.portal.example/savemoney/card/detail")
                } else {
                    SubscribeInvestActivity.launch(this)
                }
                Tracker.detailsPageSmcardButtonClickCount()
                shouldRefresh = true
            }
        )
        binding.rvVoucher.apply {
            layoutManager = verticalLayoutManager()
            adapter = voucherListAdapter
        }
    }

    fun observeInvestCard() {
        cardViewModel.investCard.observe(this) {
            handleInvestCard(it)
        }
    }

    override fun createBinding(): ActivityVoucherListBinding {
        return ActivityVoucherListBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Lets Java callers write VoucherListActivity.jump without naming Companion.
         */
        @JvmStatic
        fun jump(activity: Activity, gameID: Int, gameName: String?) = start(activity, gameID, gameName)

        fun start(activity: Activity, gameID: Int, gameName: String?) {
            // A game id of 0 returns without starting anything.
            if (gameID == 0) return
            val intent = Intent(activity, VoucherListActivity::class.java).apply {
                putExtra("gameID", gameID)
                putExtra("gameName", gameName)
            }
            activity.startActivity(intent)
        }
    }
}
