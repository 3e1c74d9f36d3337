/*
 * Runs the flow for claiming a gift, from the user's click to the claim result. An entry call
 * first checks login. Gifts of the transform type open a web page instead of being claimed. Gifts
 * that need a game role get that role from a given id, from the default in the cached role list,
 * or from a selection dialog. A sliding verification comes before each claim request. The view
 * model's LiveData results return to observers registered in init, and these show dialogs, log
 * tracking events and call the constructor callbacks. The fields gameId, sourcePage and
 * subAccounts are shared between the entry calls and those later observers, so each entry call
 * must set them first.
 */
package com.dalsalor.zero.main.gift.helper

import android.view.Gravity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.im.util.getColorRes
import app.im.util.getStringRes
import app.common.core.account.AccountRepository
import app.util.LoginHelper
import app.util.PackageUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.bean.gift.GiftDetailBean
import com.dalsalor.zero.bean.gift.GiftInfoBean
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean
import com.dalsalor.zero.bean.gift.ReceiveGiftResultBean
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.dialog.GiftCopyDialog
import com.dalsalor.zero.dialog.ReceiveSubAccountDialog
import com.dalsalor.zero.dialog.SlidingVerifyDialog
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.gift.activity.GiftDetailActivity
import com.dalsalor.zero.main.gift.enums.GiftType
import com.dalsalor.zero.main.gift.viewmodel.ReceiveGiftViewModel
import com.dalsalor.zero.main.home.activity.MainActivity
import com.dalsalor.zero.main.web.WebActivity
import org.simple.eventbus.EventBus

/**
 * 领取礼包的Helper
 */
class ReceiveGiftHelper (
    private val activity : BaseBindingActivity<*>,
    private val receiveGiftViewModel: ReceiveGiftViewModel,
    private val onGetSubAccounts:()->Unit,
    private val onReceivedGift:(giftId: Int)->Unit
) {


    /**
     * Null means the role list has not loaded yet, and an empty list means it loaded with no
     * roles. Only the sub-account observer assigns it, and only on a successful load.
     */
    var subAccounts:List<ReceivableSubAccountBean>? = null
        private set

    /**
     * The last entry call sets this value, and every later observer callback and resume check
     * reads it. It stays 0 until an entry call runs.
     */
    private var gameId = 0

    /**
     * Holds the gameUserId of the first role flagged as default, or "" when there is no list or no
     * default.
     */
    var defaultGameUserId = ""
        private set

    private fun registerLifecycleObserver() {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Runs on every resume of the activity. It refreshes the game status that
                // showNoSubAccountDialog reads through gameInstalled.
                receiveGiftViewModel.checkGameStatus(gameId)
            }
        })
    }

    init {
        // The observers are registered once, in the constructor, so results from requests made
        // through this view model reach this helper for the activity's lifetime.
        registerLifecycleObserver()
        observeReceiveResult()
        observeSubAccountsLoaded()
        observeSubAccountSelection()
    }

    /**
     * 接收礼包
     * @param giftInfo [GiftInfoBean] 礼包信息
     * @param [goodsId] 商品id
     * @param [gameId] 游戏id
     * @param [sourcePage] 来源页面
     * @param [targetGameUserId] 指定某个游戏角色领取（如果指定，则不需要弹出选择游戏角色窗口）
     * @param [isForceReceive] 是否强制领取（不获取数据，直接领取）
     */
    private fun receiveGift(giftInfo: GiftInfoBean, goodsId: Int, gameId:Int, sourcePage: String?, targetGameUserId:String? = null, isForceReceive: Boolean = false){
        // gameId and sourcePage are stored before the login check, so a call that fails login
        // still replaces them.
        this.gameId = gameId
        this.sourcePage = sourcePage
        if (!LoginHelper.checkLogin(activity)) return

        // Transform-type gifts skip verification and the claim request entirely. They only open
        // the page for goodsId and log a GGSMD count.
        if (giftInfo.giftType == GiftType.TRANSFORM_GAME.type) {
            WebActivity.jump(activity, "https://portal.example/transfer/game/detail/${goodsId}")
            GGSMD.detailsPageGiftPageReplaceButtonClickCount(sourcePage, gameId, goodsId)
            return
        }
        // With isForceReceive set, role resolution is skipped and the claim is sent with a null
        // gameUserId.
        if (!isForceReceive && GiftType.Companion.fromType(giftInfo.giftType).isSubAccountGift()) {
            if (targetGameUserId != null) { // 选择指定的游戏角色领取
                showVerifyDialog(giftInfo, targetGameUserId)
                return
            }
            // On the first claim the list is requested together with giftInfo.
            // observeSubAccountsLoaded then continues the claim once the list arrives.
            if (subAccounts == null) {
                // 未请求接口时，则请求接口获取游戏角色
                receiveGiftViewModel.getSubAccounts(gameId, giftInfo)
            }else{
                receiveWithDefaultAccount(giftInfo)
            }
            return
        }
        // 直接领取
        showVerifyDialog(giftInfo)
    }

    private var sourcePage: String? = null

    /**
     * 子游戏号的默认领取方式
     */
    private fun receiveWithDefaultAccount(giftInfo: GiftInfoBean){
        // Returns without feedback if the list has not loaded.
        val subAccounts = this@ReceiveGiftHelper.subAccounts ?: return
        if (subAccounts.isEmpty()){
            // 没有游戏角色
            // 提示前往创建游戏角色
            showNoSubAccountDialog()
            return
        }
        // 查询默认账号
        // 有默认账号，直接显示滑动验证
        val defaultSubAccount = subAccounts.find { it.isDefaultAccount() }
        if (defaultSubAccount == null){
            // 显示游戏角色列表，选择一个领取
            showSelectSubAccountDialog(subAccounts, giftInfo)
            return
        }
        showVerifyDialog(giftInfo, defaultSubAccount.gameUserId)
    }

    private fun showNoSubAccountDialog() {
        val positiveText: String
        val autoDownloadFlag: Int
        // The label and flag are fixed when the dialog is built. The click handler checks
        // gameInstalled again, so the action follows the status at click time, which may differ.
        if (receiveGiftViewModel.gameInstalled) {
            // 有安装游戏，提示去开游戏
            positiveText = getStringRes(R.string.open_game)
            autoDownloadFlag = 0
        }else {
            positiveText = getStringRes(R.string.download_game)
            autoDownloadFlag = 101
        }
        CommonDialog.Builder(activity)
            .setContent(getStringRes(R.string.no_sub_account_please_create))
            .setNegative(getStringRes(R.string.do_later))
            .setPositive(positiveText) {
                if (receiveGiftViewModel.gameInstalled) {
                    // 已安装直接开游戏
                    PackageUtils.launchApp(receiveGiftViewModel.gameAccountName)
                }else{
                    // 未安装，前往游戏详情页下载游戏
                    GameInfoActivity.jump(activity, gameId, autoDownloadFlag, "")
                }
            }
            .show()
    }

    /**
     * 选择游戏角色领取
     */
    private fun showSelectSubAccountDialog(accounts:List<ReceivableSubAccountBean>, giftInfo: GiftInfoBean? = null) {
        // The selected role is not claimed with directly. It is first saved as the default, and
        // observeSubAccountSelection then reruns receiveWithDefaultAccount, which finds it as the
        // default.
        ReceiveSubAccountDialog(activity, accounts) { selected ->
            activity.showLoadingDialog()
            receiveGiftViewModel.updateDefaultAccount(gameId, selected.gameUserId, giftInfo)
        }.show()
    }

    /**
     * 滑动验证
     */
    private fun showVerifyDialog(giftInfo: GiftInfoBean, gameUserId: String? = null) {
        // A failed slide sends no request and leaves the dialog open.
        SlidingVerifyDialog(activity) { dialog, pass ->
            if (pass) {
                receiveGiftViewModel.receiveGift(giftInfo, gameId, gameUserId)
                dialog.dismiss()
            }
        }.show()
    }

    fun updateDefaultGameUserId() {
        defaultGameUserId = subAccounts?.find { it.isDefaultAccount() }?.gameUserId ?: ""
    }

    private fun observeReceiveResult() {
        // Codes 51 and 52 return before tracking, so those outcomes are never logged.
        receiveGiftViewModel.receiveResult.observe(activity) { (giftInfo, result) ->
            if (result.code == 51) {
                // 未参与评论
                showNoCommentDialog()
                return@observe
            }
            if(result.code == 52){
                // 等级不足
                showLevelLowDialog()
                return@observe
            }

            // 领取礼包的数据统计
            if (giftInfo.isDetailPage) {
                Tracker.detailsPageGiftDetailsReceiveButtonClickCount(
                    gameId, sourcePage ?: "",
                    result.isSuccess,giftInfo.giftId, giftInfo.giftType)
            }else{
                Tracker.detailsPageGiftPageReceiveButtonClickCount(
                    gameId, sourcePage ?: "",
                    result.isSuccess,giftInfo.giftId, giftInfo.giftType)
            }

            if (!result.isSuccess) {
                activity.showToast(result.message)
                return@observe
            }

            // A success with null data is still tracked, but it shows no copy dialog and does not
            // call onReceivedGift.
            if (result.data == null) {
                return@observe
            }
            showGiftCopyDialog(giftInfo, result.data)
            onReceivedGift(giftInfo.giftId)
            // The account refresh runs only when the host is GiftDetailActivity.
            if (activity is GiftDetailActivity) {
                AccountRepository.refresh(gameId)
            }
        }
    }

    private fun showGiftCopyDialog(
        giftInfo:GiftInfoBean,
        result: ReceiveGiftResultBean,
    ) {
        GiftCopyDialog(activity, result.code) {
            // 礼包复制按钮的数据埋点
            if (giftInfo.isDetailPage) {
                Tracker.detailsPageGiftDetailsCopyButtonClickCount(gameId,
                    sourcePage ?: "",
                    giftInfo.giftId, giftInfo.giftType)
            }else{
                Tracker.detailsPageGiftPageCopyButtonClickCount(gameId,
                    sourcePage ?: "",
                    giftInfo.giftId, giftInfo.giftType)
            }
        }.show()
    }

    private fun showLevelLowDialog() {
        CommonDialog.Builder(activity)
            .setTitle(getStringRes(R.string.gift_level_insufficient))
            .setContent(getStringRes(R.string.gift_level_insufficient_tips))
            .setNegative(getStringRes(R.string.i_know))
            .setPositive(getStringRes(R.string.go_to_open)) {
                MainActivity.jump(activity)
                // 跳转到首页福利中心
                EventBus.getDefault().post("", "home_welfare")
            }
            .setBindingBlock {
                it.tvContent.gravity = Gravity.START
                it.tvPositive.setTextColor(getColorRes(R.color.color_ae9064))
            }
            .show()
    }

    private fun showNoCommentDialog() {
        CommonDialog.Builder(activity)
            .setTitle(getStringRes(R.string.not_participate_comment))
            .setPositive(getStringRes(R.string.go_to_comment)){
                GameInfoActivity.jump(activity, gameId)
            }
            .show()
    }

    /**
     * 请求子游戏号
     */
    fun receiveSubAccounts(gameId: Int){
        // The request carries no gift info, so the observer only caches the list and never starts
        // a claim.
        this.gameId = gameId
        receiveGiftViewModel.getSubAccounts(gameId)
    }


    private fun observeSubAccountsLoaded() {
        receiveGiftViewModel.subAccounts.observe(activity) { (giftInfoBean, result) ->
            if (result.isSuccess && result.data != null) {
                // 请求子游戏成功
                val subGameAccounts = result.data
                // On failure the previous list is kept, and onGetSubAccounts is still called.
                subAccounts = subGameAccounts
                updateDefaultGameUserId()
            } else if (giftInfoBean != null) {
                // 礼包请求，提示错误toast
                activity.showToast(result.message)
            }
            onGetSubAccounts()
            // If an earlier load succeeded and this one failed, the claim goes on with the older
            // list. If no load has ever succeeded, the claim stops here.
            if (giftInfoBean != null && subAccounts != null) {
                receiveWithDefaultAccount(giftInfoBean)
            }
        }
    }

    private fun observeSubAccountSelection() {
        receiveGiftViewModel.defaultAccountResult.observe(activity) { (result, defaultAccountId, giftInfoBean) ->
            activity.hideLoadingDialog()
            // On failure the cached flags stay unchanged and no claim resumes.
            if (result.isFail) {
                activity.showToast(result.message)
                return@observe
            }
            // Every role's flag is rewritten, so exactly the roles matching defaultAccountId stay
            // default. For example, with roles a and b and an id of b, a is cleared and b is set.
            subAccounts?.forEach {
                it.setDefault(it.gameUserId == defaultAccountId)
            }
            // If the id is not in the cached list, the method returns before the callbacks and
            // before the claim resumes.
            val defaultSubAccount = subAccounts?.find { it.gameUserId == defaultAccountId } ?: return@observe
            defaultSubAccount.setDefault()
            updateDefaultGameUserId()
            onGetSubAccounts()
            if (activity is GiftDetailActivity) {
                AccountRepository.refresh(gameId)
            }

            // giftInfoBean is non-null only when the selection came from a claim, so a plain role
            // change does not claim anything.
            if (giftInfoBean != null) {
                receiveWithDefaultAccount(giftInfoBean)
            }
        }
    }

    fun receiveGift(gift: GiftBean, gameId: Int, sourcePage: String?) {
        // isDetailPage = false chooses the gift-page tracking events. The detail entry below sets
        // it to true and chooses the details events.
        val giftInfo = GiftInfoBean(gift.id, gift.giftType, isDetailPage = false)
        receiveGift(giftInfo, gift.goodsId, gameId, sourcePage)
    }

    fun receiveGiftFromDetail(gift: GiftDetailBean, gameId: Int, sourcePage: String?, targetGameUserId:String?, isForceReceive: Boolean){
        val giftInfo = GiftInfoBean(gift.id, gift.giftType, isDetailPage = true)
        receiveGift(giftInfo, gift.goodsId, gameId, sourcePage, targetGameUserId, isForceReceive)
    }

    /**
     * 显示子游戏号弹窗
     */
    fun showSubAccountDialogIfAvailable() {
        // Does nothing until the list has loaded. The dialog gets no gift info, so a selection
        // there only changes the default role.
        subAccounts?.let { showSelectSubAccountDialog(it) }
    }
}
