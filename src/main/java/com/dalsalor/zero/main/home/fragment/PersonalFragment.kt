/*
 * Runs the personal-centre screen: it binds its layout, sets itself as the layout's
 * HomeViewActions, and routes each click override to another screen, usually with a tracking
 * event. initData registers LiveData observers for user data, experience, invest card, message
 * status and the demand switch, then asks for fresh user info. Each user-data emission triggers
 * refreshes of experience, demand switch and invest card, whose observers then update the head
 * frame, the card pager and the pet-fund menu item. The message dot is re-requested whenever the
 * fragment becomes visible, either shown again or resumed while not hidden.
 */
package com.dalsalor.zero.main.home.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.qiyu.QiYuKit
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.main.MessageStatusBean
import com.dalsalor.zero.bean.userinfo.DemandSwitchBean
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.bean.userinfo.UserExperienceBean
import com.dalsalor.zero.bean.voucher.InvestCard
import com.dalsalor.zero.main.accountmanager.activity.ActivityAccountComplaints
import com.dalsalor.zero.main.coin.activity.MyCoinActivity
import com.dalsalor.zero.main.download.DownloadActivity
import com.dalsalor.zero.main.gift.activity.MyGiftListActivity
import com.dalsalor.zero.main.home.adapter.PersonalCardAdapter
import com.dalsalor.zero.main.home.viewmodel.MainViewModel
import com.dalsalor.zero.main.home.viewmodel.PersonalViewModel
import com.dalsalor.zero.main.im.activity.MyGroupChatActivity
import com.dalsalor.zero.main.login.activity.PhoneAuthActivity
import com.dalsalor.zero.main.message.activity.MessageActivity
import com.dalsalor.zero.main.setting.activity.SettingsActivity
import com.dalsalor.zero.main.user.activity.MyGameActivity
import com.dalsalor.zero.main.user.activity.MyVoucherActivity
import com.dalsalor.zero.main.user.activity.SubscribeInvestActivity
import com.dalsalor.zero.main.user.activity.UserInfoActivity
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.zero.manager.DemandManager
import com.dalsalor.zero.manager.InvestCardManager
import com.dalsalor.zero.manager.UserManager
import app.databinding.FragmentPersonalBinding
import app.databinding.ImageBindingAdapter
import app.home.callback.HomeViewActions
import app.im.util.getDrawableRes
import app.im.util.setOnClick
import app.util.LoginHelper
import app.util.ScreenUtils

/**
 * 个人中心
 */
class PersonalFragment : BaseBindingFragment<FragmentPersonalBinding>(), HomeViewActions {

    /**
     * Scoped to the host activity, so the message status is shared with that activity and its
     * other fragments.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val personalViewModel by viewModels<PersonalViewModel>()

    /**
     * Built at construction, before any view exists; the onClickCard reference only touches
     * mBinding when a card is tapped.
     */
    private val cardAdapter = PersonalCardAdapter(::onClickCard)

    companion object {
        fun createFragment(): PersonalFragment {
            return PersonalFragment()
        }

        // JvmStatic lets Java callers reach this as a plain static method.
        @JvmStatic
        fun openSmCard(context: Context) {
            Tracker.personalSmcardButtonClickCount()

            //省钱卡
            if (LoginHelper.isLoggedIn()) {
                val userData = UserManager.getInstance().getUserData()
                // A missing user or missing card status counts as not valid, so
                // these users fall through to the subscribe page.
                val smCardStatusValid = userData?.investCardUserStatus?.isCardValid() == true
                // Only a logged-in user whose card status reports valid gets the detail page.
                if (smCardStatusValid) {
                    WebActivity.jump(context, "https://web.example/savemoney/card/detail")
                    return
                }
            }
            // Reached when logged out or when the card is missing or not valid.
            SubscribeInvestActivity.start(context, false)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_personal
    }

    /**
     * Tab switches by show/hide do not call onResume, so the refresh for a newly visible fragment
     * happens here; a logged-out user has any head frame cleared.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (UserManager.getInstance().isLoggedIn()) {
                personalViewModel.getUserExperience()
            } else {
                setHeadFrame(null)
            }

            mainViewModel.subscribeMessageStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden tab skips the request; onHiddenChanged covers the moment it becomes visible.
        if (!isHidden) {
            mainViewModel.subscribeMessageStatus()
        }
    }

    override fun initData() {
        observeUser()
        observeExperience()
        observeInvestCard()
        observeMessageStatus()
        observePetFund()

        // Runs after every observer is registered, so the fetched user data reaches
        // onUserDataChanged.
        UserManager.getInstance().fetchUserInfo()
    }

    override fun initView() {
        mBinding.viewActions = this
        // 我的群聊入口
        mBinding.root.findViewById<View>(R.id.ll_my_group_chat)!!.setOnClick {
            GGSMD.personalMyimEnterClicks()
            MyGroupChatActivity.jump(requireActivity())
        }

        mBinding.viewPager.apply {
            // Keeps up to two pages on each side of the current one alive.
            offscreenPageLimit = 2
            adapter = cardAdapter
            layoutParams = layoutParams.apply {
                val offset = resources.getDimensionPixelOffset(R.dimen.dp_10)
                // Height is 60/360 of the width left after both margins: with a 1080 px screen and
                // a 30 px offset, (1080 - 60) * 60 / 360 = 170 px.
                height = (ScreenUtils.getScreenWidth(context) - offset * 2) * 60 / 360
            }
            pageMargin = resources.getDimensionPixelOffset(R.dimen.dp_10)
        }
    }

    override fun showContent() {
        Tracker.personalCoinPageviewCount()
        MyCoinActivity.jump(requireContext())
    }

    override fun onClickMyGame() {
        MyGameActivity.startIfNetworkAvailable(requireActivity())
        GGSMD.track("personal_mygame_click_count", "个人中心-我的游戏-点击数")
    }

    override fun showLoading() {
        ApplyWelfareListActivity.jump(requireActivity())
    }

    override fun onClickService() {
        //客服点击数
        Tracker.personalServiceButtonClickCount()

        QiYuKit.JumoGD(requireActivity(), "APP个人中心-联系客服")
    }

    override fun onClickTransfer() {
        WebActivity.jump(requireActivity(), "https://web.example/transfer/game/center")

        GGSMD.personalGiftPageReplaceButtonClickCount()
    }

    override fun showEmpty() {
        Tracker.personalGiftPageviewCount()
        MyGiftListActivity.jump(requireActivity())
    }

    override fun onLoadMore() {
        ActivityAccountComplaints.launch(requireContext())
    }

    override fun onClickSettings() {
        SettingsActivity.jump(requireActivity())
    }

    override fun onClickRetry() {
        Tracker.personalCouponsPageviewCount()
        MyVoucherActivity.jump(requireActivity())
    }

    /**
     * Logged-in users open their profile; otherwise the phone login screen opens and the login
     * click is tracked.
     */
    override fun hideLoading() {
        if (LoginHelper.isLoggedIn()) {
            UserInfoActivity.jump(requireActivity())
        } else {
            PhoneAuthActivity.jump(requireActivity())
            Tracker.personalLoginButtonClickCount()
        }
    }

    override fun onClickDownload() {
        DownloadActivity.jump(requireActivity())
    }

    override fun onClickPetFund() {
        // The web page opens only when checkLogin returns true.
        if(LoginHelper.checkLogin(requireContext())) {
            WebActivity.jump(context, "https://web.example/active/pet-fund")
        }
    }

    override fun onRefreshComplete() {
        MessageActivity.start(requireContext())
    }

    /**
     * 宠物基金
     */
    private fun observePetFund() {
        DemandManager.instance.demandSwitch
                .observe(viewLifecycleOwner) { demandSwitchBean ->
                    updatePetFundVisibility(demandSwitchBean)
                }
    }

    /**
     * 省钱卡
     */
    private fun observeInvestCard() {
        InvestCardManager.getInstance().getInvestCardData()
                .observe(viewLifecycleOwner) { investCard ->
                    onInvestCardChanged(investCard)
                }
    }

    private fun observeMessageStatus() {
        mainViewModel.messageStatusLiveData
                .observe(viewLifecycleOwner) { messageStatus ->
                    updateMessagePoint(messageStatus)
                }
    }

    private fun observeExperience() {
        personalViewModel
            .userExperienceLiveData
            .observe(viewLifecycleOwner) {
                onExperienceLoaded(it)
            }
    }

    private fun observeUser() {
        UserManager.getInstance().getUserDataLiveData().observe(viewLifecycleOwner) { data ->
            onUserDataChanged(data)
        }
    }

    /**
     * Every emission, null included, re-requests the experience, demand switch and invest card
     * data, and resets the VIP card.
     */
    private fun onUserDataChanged(data: UserData?) {
        mBinding.userData = data

        personalViewModel.getUserExperience()
        DemandManager.instance.refresh()
        InvestCardManager.getInstance().fetchInvestCard()
        cardAdapter.releaseVipCard()
    }

    private fun onExperienceLoaded(baseDataModel: BaseDataModel<UserExperienceBean>) {
        // A failed request clears the frame instead of keeping one from an earlier load.
        if (baseDataModel.isFail) {
            setHeadFrame(null)
        } else {
            val headFrameImg = baseDataModel.data?.headFrameImg
            setHeadFrame(headFrameImg)
        }
    }

    private fun onInvestCardChanged(investCard: InvestCard?) {
        cardAdapter.releaseInvestCard()
    }

    private fun updateMessagePoint(messageStatus: MessageStatusBean?) {
        // Only data equal to 1 shows the dot; a null status, null data or any other value hides
        // it.
        mBinding.viewMessagePoint.visibility = if (messageStatus?.data == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setHeadFrame(headFrameImg: String?) {
        // Clearing on null or empty stops a previous user's frame from staying visible.
        if (headFrameImg.isNullOrEmpty()) {
            mBinding.ivHeadFrame.setImageDrawable(null)
        } else {
            // A transparent placeholder stays in place while the frame image loads.
            val drawable = getDrawableRes(R.color.transparent)

            ImageBindingAdapter.loadImage(mBinding.ivHeadFrame, headFrameImg, drawable)
        }
    }

    fun onClickCard(position: Int) {
        // Tapping the card already shown does nothing, so no scroll animation restarts.
        if (mBinding.viewPager.currentItem != position) {
            mBinding.viewPager.setCurrentItem(position, true)
        }
    }

    /**
     * 宠物基金开关，开启则展示
     */
    private fun updatePetFundVisibility(demandSwitchBean: DemandSwitchBean?) {
        // A null switch or a false or null petStatus hides the item.
        mBinding.fifthMenuItem.visibility =
                if (demandSwitchBean?.petStatus == true) View.VISIBLE else View.GONE
    }
}
