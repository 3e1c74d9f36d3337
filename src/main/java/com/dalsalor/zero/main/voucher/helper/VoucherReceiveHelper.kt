/*
 * Drives receiving a voucher for one game: it loads the player's sub-accounts through the view
 * model, finds the one marked default, and asks the view model to claim the voucher with it.
 * Observers registered in the constructor react to the sub-account, default-change and claim
 * results, and resume a waiting claim once the data it needs arrives. With no sub-accounts a
 * dialog offers to open or download the game; with no default a picker lets the user choose one,
 * which is saved as the new default before the claim goes on. gameId is shared state set by
 * loadVoucher or startReceive and used by every later request.
 */
package com.dalsalor.zero.main.voucher.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseActivity
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.dialog.ReceiveSubAccountDialog
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.user.activity.VoucherDetailActivity
import com.dalsalor.zero.main.voucher.viewmodel.VoucherReceiveViewModel
import app.common.core.account.AccountRepository
import app.im.util.getStringRes
import app.util.LoginHelper
import app.util.PackageUtils

/**
 * 代金券领取流程协助类。
 *
 * 负责子账号选择与默认账号逻辑。
 */
class VoucherReceiveHelper(
    private val activity: BTBaseActivity,
    private val receiveVoucherViewModel: VoucherReceiveViewModel,
    private val onGetSubAccounts: () -> Unit,
    private val onReceivedVoucher: (Int) -> Unit
) {

    private var gameId: Int = 0
    private var pendingGameUserId: String? = null

    /**
     * Null means the accounts have not loaded yet; an empty list means the player has none.
     * receiveWithDefault handles these two cases differently.
     */
    var subAccounts: List<ReceivableSubAccountBean>? = null
        private set

    /**
     * Recomputed by updateDefaultSubAccountId after each successful load or default change; it is
     * cleared through orEmpty when no account is marked default.
     */
    var defaultSubAccountId: String = ""
        private set

    init {
        observeLifecycle()
        observeReceiveResult()
        observeSubAccountsResult()
        observeUpdateDefault()
    }

    private fun observeLifecycle() {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Re-checks the game status on every resume, so the no-sub-account dialog reflects
                // an install made while the user was away. It uses the current gameId, which is 0
                // until loadVoucher or startReceive sets it.
                receiveVoucherViewModel.checkGameStatus(gameId)
            }
        })
    }

    private fun observeReceiveResult() {
        receiveVoucherViewModel.receiveResult.observe(activity) { (voucherId, result) ->
            when {
                result.isFail() -> activity.showToast(result.message)
                else -> {
                    onReceivedVoucher(voucherId)

                    // Only the voucher detail screen sends the change to AccountRepository; other
                    // hosts just get the callback and the toast.
                    if (activity is VoucherDetailActivity) {
                        AccountRepository.notifyVoucherChanged(gameId)
                    }

                    activity.showToast(getStringRes(R.string.received_successfully))
                }
            }
        }
    }

    private fun observeSubAccountsResult() {
        receiveVoucherViewModel.subAccountsResult.observe(activity) { (pendingVoucherId, response) ->
            when {
                response.isSuccess && response.data != null -> {
                    subAccounts = response.data
                    updateDefaultSubAccountId()
                }

                else -> if (pendingVoucherId != null) {
                    activity.showToast(response.message)
                }
            }

            onGetSubAccounts()

            // Resumes the waiting claim whenever accounts are known, even if this load failed but
            // an earlier one succeeded.
            if (pendingVoucherId != null && subAccounts != null) {
                receiveWithDefault(pendingVoucherId)
            }
        }
    }

    private fun observeUpdateDefault() {
        receiveVoucherViewModel.updateDefaultResult.observe(activity) { (result, selectedGameUserId, pendingVoucherId) ->
            activity.hideLoadingDialog()

            if (result.isFail()) {
                activity.showToast(result.message)
                return@observe
            }

            val accounts = subAccounts ?: return@observe

            // Marks the selected account as default and clears the flag on every other account.
            accounts.forEach { it.setDefault(it.gameUserId == selectedGameUserId) }

            // If the chosen id is not in the list, the handler stops here: the default id is not
            // refreshed and the waiting claim is not resumed.
            val newDefault = accounts.find { it.gameUserId == selectedGameUserId } ?: return@observe

            newDefault.setDefault()
            updateDefaultSubAccountId()
            onGetSubAccounts()

            if (activity is VoucherDetailActivity) {
                AccountRepository.notifyVoucherChanged(gameId)
            }

            if (pendingVoucherId != null) {
                receiveWithDefault(pendingVoucherId)
            }
        }
    }

    /**
     * 加载指定游戏的代金券。
     */
    fun loadVoucher(gameId: Int) {
        this.gameId = gameId
        receiveVoucherViewModel.getSubAccounts(gameId)
    }

    /**
     * 启动领取。
     */
    fun startReceive(voucherId: Int, gameId: Int, gameUserId: String?) {
        this.gameId = gameId
        this.pendingGameUserId = gameUserId

        if (!LoginHelper.checkLogin(activity)) return

        // If the user taps before loadVoucher has returned, the voucher id goes along with the
        // fetch so the sub-account observer can finish the claim.
        if (subAccounts == null) {
            receiveVoucherViewModel.getSubAccounts(gameId, voucherId)
        } else {
            receiveWithDefault(voucherId)
        }
    }

    /**
     * 按默认账号逻辑领取代金券。
     */
    fun receiveWithDefault(voucherId: Int) {
        val accounts = subAccounts ?: return

        if (accounts.isEmpty()) {
            showNoSubAccountDialog()
            return
        }

        // There are three outcomes here: with no accounts the create prompt is shown, with no
        // default the picker is shown, and otherwise the claim is sent right away.
        val defaultAccount = accounts.find { it.isDefaultAccount() }

        if (defaultAccount == null) {
            showSelectSubAccountDialog(accounts, voucherId)
            return
        }

        receiveVoucherViewModel.receiveVoucherWithSubAccount(voucherId, gameId, defaultAccount.id)
    }

    private fun showNoSubAccountDialog() {
        val installed = receiveVoucherViewModel.gameInstalled
        val btnName = if (installed) getStringRes(R.string.open_game) else getStringRes(R.string.download_game)
        // 0 for an installed game, 101 otherwise
        val autoDownloadFlag = if (installed) 0 else 101

        CommonDialog.Builder(activity)
            .setContent(getStringRes(R.string.no_sub_account_please_create))
            .setNegative(getStringRes(R.string.do_later))
            .setPositive(btnName) {
                // The button label is chosen when the dialog is built, but the click reads
                // gameInstalled again, so it follows any later status check.
                if (receiveVoucherViewModel.gameInstalled) {
                    PackageUtils.launchApp(receiveVoucherViewModel.statusMessage)
                } else {
                    GameInfoActivity.jump(activity, gameId, autoDownloadFlag, "")
                }
            }.show()
    }

    private fun showSelectSubAccountDialog(
        accounts: List<ReceivableSubAccountBean>,
        pendingVoucherId: Int? = null
    ) {
        // Picking an account does not claim the voucher here. It saves the account as the default,
        // and observeUpdateDefault then resumes the claim when pendingVoucherId is set.
        ReceiveSubAccountDialog(activity, accounts) { account ->
            activity.showLoadingDialog()
            receiveVoucherViewModel.updateDefaultAccount(gameId, account.gameUserId, pendingVoucherId)
        }.show()
    }

    /**
     * 显示子账号选择弹窗。
     */
    fun showSubAccountPicker() {
        val accounts = subAccounts ?: return

        // No voucher is passed, so choosing an account only changes the default.
        showSelectSubAccountDialog(accounts)
    }

    private fun updateDefaultSubAccountId() {
        val default = subAccounts?.find { it.isDefaultAccount() }

        defaultSubAccountId = default?.id.orEmpty()
    }
}
