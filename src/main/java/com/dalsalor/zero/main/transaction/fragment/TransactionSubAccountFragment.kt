/*
 * Shows the games whose sub-accounts can be recycled, switching between a login prompt, a loading
 * view, an error view, an empty state and the list. Login state drives loading: once lazyLoad
 * subscribes, a logged-in state calls viewModel.loadGames, and the games observer refills
 * gameList, which the adapter renders. Tapping a game must pass the identity and age checks before
 * the recycle screen opens. The app bar's first child scrolls only while a non-empty list is
 * shown. The retry action and the "refresh_sub_account" event bus tag also reload the list.
 */
package com.dalsalor.zero.main.transaction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.recycle.RecycleGameBean
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.main.login.activity.PhoneAuthActivity
import com.dalsalor.zero.main.recycle.activity.RecycleSubAccountActivity
import com.dalsalor.zero.main.transaction.adapter.SubAccountAdapter
import com.dalsalor.zero.main.transaction.viewmodel.TransactionSubAccountViewModel
import com.dalsalor.zero.main.user.activity.VerifyIDActivity
import com.dalsalor.zero.main.web.WebActivity
import com.dalsalor.zero.manager.UserManager
import com.google.android.material.appbar.AppBarLayout
import app.databinding.FragmentTransactionSubaccountBinding
import app.common.decoration.ItemSpaceDecoration
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.util.LoginHelper
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 小号买卖Fragment
 */
class TransactionSubAccountFragment : BTBaseFragment() {

    companion object {
        fun newInstance(): TransactionSubAccountFragment = TransactionSubAccountFragment()
    }

    private lateinit var mBinding: FragmentTransactionSubaccountBinding

    /**
     * 游戏列表
     */
    private val gameList = mutableListOf<RecycleGameBean>()

    /**
     * gameList is handed to the adapter once and later changed in place (clear, addAll,
     * notifyDataSetChanged) rather than replaced; onClickGame is passed as the item click handler.
     */
    private val adapter = SubAccountAdapter(gameList, ::onClickGame)

    /**
     * viewModel
     */
    private val viewModel: TransactionSubAccountViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mBinding must be set before initView runs, since setAppBarScrollable and the
        // RecyclerView setup read it.
        mBinding = FragmentTransactionSubaccountBinding.inflate(inflater, container, false)

        initView()
        // Registering here, before any load, means the results of the first loadGames call
        // triggered by login state are caught.
        observeGameList()

        return mBinding.root
    }

    override fun onRetry() {
        super.onRetry()
        // Reloads without checking login state, unlike refreshGame.
        viewModel.loadGames()
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // 监听登录状态变化
        observeLoginState()
    }

    // ==================== 初始化方法 ====================

    /**
     * 初始化 view
     */
    private fun initView() {
        // 设置默认不可滚动
        setAppBarScrollable(false)

        // 初始化 RecyclerView
        initRecyclerView()

        // 设置点击事件
        initClickListeners()
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        mBinding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvContent.adapter = adapter
        mBinding.rvContent.addItemDecoration(ItemSpaceDecoration(requireContext()))
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        mBinding.tvLogin.setOnClick {
            PhoneAuthActivity.jump(requireContext())
        }

        mBinding.ivRecycleRule.setOnClick {
            WebActivity.jump(context, "https://www.portal.example/small/recycle/rule")
        }
    }

    // ==================== 数据观察方法 ====================

    /**
     * 监听游戏列表
     */
    private fun observeGameList() {
        viewModel.games.observe(viewLifecycleOwner) {
            // On failure, the error view replaces the screen only when no games are held;
            // otherwise the previous list stays and only the toast shows.
            if (it.isFail) {
                if (gameList.isEmpty()) {
                    showErrorView()
                }
                setAppBarScrollable(false)
                showToast(it.message)
            } else {

                // A success result with an empty list still clears earlier rows before
                // showEmptyState takes over.
                gameList.clear()
                gameList.addAll(it.data)
                adapter.notifyDataSetChanged()

                if (gameList.isEmpty()) {
                    showEmptyState()
                } else {
                    hideLoadingView()
                    setAppBarScrollable(true)
                    mBinding.tvChoseGame.visibility = View.VISIBLE
                    mBinding.rvContent.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 监听登录状态
     */
    private fun observeLoginState() {
        UserManager.getInstance().getLoggedInLiveData().observe(viewLifecycleOwner) {
            updateLoginState(it)
        }
    }

    // ==================== 实名与年龄检查 ====================

    /**
     * 检查是否实名认证
     */
    private fun checkUnauthenticated(): Boolean {
        // Returns true when the user is not authenticated, so the caller stops. The dialog's
        // positive button opens VerifyIDActivity with the argument 1.
        val unauthenticated = !LoginHelper.isAuth()
        if (unauthenticated) {
            CommonDialog.Builder(requireContext())
                .setTitle(getStringRes(R.string.identity_authentication))
                .setContent(getStringRes(R.string.please_identity_authentication_hint))
                .setPositive(getStringRes(R.string.go_authentication)) {
                    VerifyIDActivity.jump(requireActivity(), 1)
                }
                .show()
        }

        return unauthenticated
    }

    /**
     * 检查是否未达年龄限制
     */
    private fun checkUnderAgeLimit(): Boolean {
        // Returns true when the user is under the age limit. The dialog only informs: its negative
        // button is cleared and its positive button has no action.
        val underAgeLimit = LoginHelper.isUnderAge()
        if (underAgeLimit) {
            CommonDialog.Builder(requireContext())
                .setTitle(getStringRes(R.string.hint))
                .setContent(getStringRes(R.string.account_recycle_under_age_limit))
                .setPositive(getStringRes(R.string.confirm))
                .clearNegative()
                .show()
        }

        return underAgeLimit
    }

    // ==================== UI 更新方法 ====================

    /**
     * 更新登录状态相关的 UI
     */
    private fun updateLoginState(loggedIn: Boolean) {
        if (loggedIn) {
            // 已登录
            mBinding.cardLogin.visibility = View.GONE
            // The loading view stays until observeGameList gets a result and shows the list, the
            // empty state or the error.
            showLoadingView()
            viewModel.loadGames()
        } else {
            // 未登录
            setAppBarScrollable(false)
            mBinding.cardLogin.visibility = View.VISIBLE
            mBinding.rvContent.visibility = View.GONE
            showEmptyView(getStringRes(R.string.recycle_account_with_login), getDrawableRes(R.drawable.ic_recycle_login_hint))

            // Logging out drops any games held from before. notifyDataSetChanged runs only when
            // there was something to remove.
            if (gameList.isNotEmpty()) {
                gameList.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 显示空状态
     */
    private fun showEmptyState() {
        showEmptyView(getStringRes(R.string.recycle_account_empty), getDrawableRes(R.drawable.ic_recycle_empty))
        setAppBarScrollable(false)

        mBinding.tvChoseGame.visibility = View.GONE
        mBinding.rvContent.visibility = View.GONE
    }

    /**
     * 设置 AppBarLayout 是否可滚动
     */
    private fun setAppBarScrollable(scrollable: Boolean) {
        // Does nothing if the app bar has no child yet. The cast assumes the first child uses
        // AppBarLayout.LayoutParams.
        val child = mBinding.appBarLayout.getChildAt(0) ?: return
        val params = child.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = if (scrollable) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        // Assigning the params back makes the view lay out again, so the new scroll flag takes
        // effect.
        child.layoutParams = params
    }

    // ==================== 点击事件处理方法 ====================

    /**
     * 开始回收小号
     */
    private fun onClickGame(item: RecycleGameBean) {

        // The identity check runs before the age check. Each shows its own dialog, so at most one
        // dialog appears per tap.
        if (checkUnauthenticated()) {
            return
        }

        if(checkUnderAgeLimit()){
            return
        }

        // Passes the game name and the id as a string to GGSMD. It then opens
        // RecycleSubAccountActivity with the same id and name.
        GGSMD.trumpetRecyclingGameCount(item.gameName, item.gameId.toString())
        RecycleSubAccountActivity.jump(requireContext(), item.gameId.toString(), item.gameName)
    }

    // ==================== 其他方法 ====================

    /**
     * 侦听回收游戏账号列表刷新
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_sub_account")
    private fun refreshGame(any: Any) {
        // Reloads only when logged in, so an event received while logged out does not replace the
        // login prompt.
        if (LoginHelper.isLoggedIn()) {
            viewModel.loadGames()
        }
    }

}
