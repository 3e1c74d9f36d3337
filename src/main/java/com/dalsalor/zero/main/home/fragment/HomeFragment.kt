/*
 * Builds a home screen whose tabs and pager pages come from a template list fetched through
 * HomeViewModel. loadLazyData subscribes to the template and login LiveData and requests data.
 * Each delivered template rebuilds the fragments and titles lists, installs a new pager adapter,
 * and tries to keep the previously selected template selected. Pager scrolling feeds onPageOffset,
 * which fades the header and switches the status bar style. Hide, show, pause, resume and
 * orientation changes reach home-page autoplay, web pages, the shared video player and the
 * floating views of both managers, which is why the lateinit managers from initFloatViews must
 * exist before loadLazyData or onHiddenChanged run.
 */
package com.dalsalor.zero.main.home.fragment

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentHomeBinding
import app.home.adapter.FragmentListPagerAdapter
import app.home.callback.ItemCountProvider
import app.home.player.VideoPlayerController
import app.im.util.dpToPx
import app.im.util.getColorRes
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.setOnClick
import app.util.FloatingView
import app.util.ListUtils
import app.util.StatusBarUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.base.BaseBindingFragment
import com.dalsalor.zero.bean.home.HomeTemplateBean
import com.dalsalor.zero.custom.tabs.TabLayout
import com.dalsalor.zero.main.download.DownloadActivity
import com.dalsalor.zero.main.home.helper.RecommendVideoHelper
import com.dalsalor.zero.main.home.helper.RedPacketManager
import com.dalsalor.zero.main.home.helper.RookieManager
import com.dalsalor.zero.main.home.viewmodel.HomeViewModel
import com.dalsalor.zero.main.home.viewmodel.MainViewModel
import com.dalsalor.zero.main.search.activity.SearchActivity
import com.dalsalor.zero.manager.InitManager
import com.dalsalor.zero.manager.UserManager
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    private val homeViewModel: HomeViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Becomes true after the first successful delivery, so later failures leave the existing tabs
     * in place instead of showing the error view.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Written by the loadedCallback of both managers, so whichever reports last decides; it gates
     * restoring the floating view.
     */
    private var isFloatShown: Boolean = false
    /**
     * Last applied status bar mode, letting updateHeaderAlpha restyle only when alpha crosses 0.5.
     */
    private var isDarkStatus: Boolean = false

    /**
     * fragments and titles are parallel lists where title i labels page i. The adapter receives
     * these same instances, and populateTabs refills them in place.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val titles: MutableList<String> = mutableListOf()
    private var homeBean: HomeTemplateBean? = null

    /**
     * Saved on pause and on every scroll state change, restored when the activity resumes, and
     * used as the start page for header interpolation.
     */
    private var currentPage = 0

    lateinit var rookieManager: RookieManager
    lateinit var redPacketManager: RedPacketManager

    private val statusBarHeight: Int by lazy { BTApp.getStatusBarHeight(requireContext()) }
    /**
     * Status bar height plus 28dp; for example a 72px status bar at 3x density gives 72 + 84 =
     * 156px.
     */
    private val tabBarHeight: Int by lazy { statusBarHeight + 28.dpToPx() }

    private val floatViewHelper: FloatingView by lazy { FloatingView() }

    override fun getLayoutRes(): Int = R.layout.fragment_home

    override fun initData() {
        observeLifecycle()
    }

    override fun initView() {
        initTabs()
        initListeners()
        initFloatViews()
    }

    override fun loadLazyData() {
        super.loadLazyData()
        observeHomeData()
        observeUserInfo()
        homeViewModel.getHomeData()
        redPacketManager.reset()
    }

    override fun onPause() {
        super.onPause()
        currentPage = mBinding.viewPager.currentItem
    }

    override fun onRetry() {
        super.onRetry()
        homeViewModel.getHomeData()
    }

    /**
     * Hiding stops autoplay, pauses the shared player, disables both floats, hides a shown float
     * and pauses web pages. Showing reverses each of these except the player, which is not resumed
     * here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateHomePagesVisibility(hidden)

        if (hidden) {
            VideoPlayerController.instance.pause()
        }

        rookieManager.setFloatEnabled(!hidden)
        redPacketManager.setFloatEnabled(!hidden)

        if (isFloatShown) {
            if (hidden) {
                floatViewHelper.hide()
            } else {
                floatViewHelper.restore()
            }
        }

        fragments.forEach { fragment ->
            if (fragment is WebFragment) {
                if (hidden) fragment.pauseWebView()
                else fragment.resumeWebView()
            }
        }
    }

    /**
     * Landscape always hides the float; portrait restores it only if one was shown and this
     * fragment is not hidden.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            floatViewHelper.hide()
        } else if (isFloatShown && !isHidden) {
            floatViewHelper.restore()
        }
    }

    override fun onDestroyView() {
        floatViewHelper.remove()
        super.onDestroyView()
    }

    /**
     * Event bus handler for the "web_scroll_status" tag; it is ignored unless this fragment is
     * both resumed and visible.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_scroll_status")
    fun updateScrollStatus(enable: Boolean) {
        if (isResumed && isVisible) {
            mBinding.viewPager.setCanScroll(enable)
        }
    }

    private fun observeLifecycle() {
        // Registered on the activity lifecycle, so it fires even while this fragment is hidden; on
        // resume the saved page is reselected without animation.
        requireActivity().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                updateHomePagesVisibility(isPause = true)
            }

            override fun onResume(owner: LifecycleOwner) {
                updateHomePagesVisibility(isPause = false)
                mBinding.viewPager.setCurrentItem(currentPage, false)
            }
        })
    }

    private fun observeHomeData() {
        homeViewModel.homeTemplateLiveData.observe(viewLifecycleOwner) { data ->
            onHomeDataLoaded(data)
        }
    }

    private fun observeUserInfo() {
        // Every emission, whether the value is true or false, refetches home data and resets the
        // rookie state.
        UserManager.getInstance().getLoggedInLiveData().observe(viewLifecycleOwner) { loggedIn  ->
            onUserInfoChanged(isChange = loggedIn)
        }
    }

    private fun initTabs() {
        // Moves the tab bar below the status bar by giving it a top margin equal to the status bar
        // height.
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.rootLayout)
        constraintSet.setMargin(mBinding.tabLayout.id, ConstraintSet.TOP, statusBarHeight)
        constraintSet.applyTo(mBinding.rootLayout)

        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // The selected tab is scaled by 1.22 and the unselected one is scaled back.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                TabLayout.scaleTab(tab, false, 1.22f)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab maps to -1, which fails hasIndex, so nothing is reported or scaled.
                if (ListUtils.hasIndex(homeBean?.templateList, tab?.position ?: -1)) {
                    val item = homeBean!!.templateList[tab!!.position]
                    GGSMD.headTabClickCount(item.linkType, item.name, item.jumpurl)
                    TabLayout.scaleTab(tab, true, 1.22f)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initListeners() {
        mBinding.ivSearch.setOnClick {
            SearchActivity.start(requireActivity())
            Tracker.homeSearchButtonClickCount()
        }

        mBinding.ivDownload.setOnClick {
            DownloadActivity.jump(requireActivity())
            Tracker.homeDownloadCentreButtonClickCount()
        }

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // During a drag this still holds the page where the drag began, which onPageScrolled
            // uses as its start point.
            override fun onPageScrollStateChanged(state: Int) { currentPage = mBinding.viewPager.currentItem }

            // Interpolates the header offset between the current page and the page being scrolled to
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Worked example: current page span 0, next page span 300, positionOffset 0.5
                // gives 0.5 * 300 + 0 = 150.
                val curItemSpan = getPageHeight(currentPage)
                // position equals the current page when dragging forward, so the target is the
                // next page; when dragging back, position is already the target.
                val targetPosition = if (position == currentPage) position + 1 else position
                val nextItemSpan = getPageHeight(targetPosition)
                // Forward, the value runs from the current span at offset 0 to the next span at 1.
                // Backward, positionOffset falls from 1 to 0, so the value runs from the current
                // span to the target span.
                val diff = if (targetPosition > currentPage) {
                    (positionOffset * (nextItemSpan - curItemSpan)) + curItemSpan
                } else {
                    (positionOffset * (curItemSpan - nextItemSpan)) + nextItemSpan
                }
                onPageOffset(diff.toInt())
            }

            // Any page change pauses the recommended video if it is playing.
            override fun onPageSelected(position: Int) { RecommendVideoHelper.requireInstance().pauseIfPlaying() }
        })

        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

    private fun initFloatViews() {
        // Both managers share floatViewHelper and the same isFloatShown callback.
        rookieManager = RookieManager(
            context = requireContext(),
            layoutInflater = layoutInflater,
            viewLifecycleOwner = viewLifecycleOwner,
            mainViewModel = mainViewModel,
            floatHelper = floatViewHelper,
            loadedCallback = { isShown -> isFloatShown = isShown }
        )

        redPacketManager = RedPacketManager(
            context = requireContext(),
            viewLifecycleOwner = viewLifecycleOwner,
            mainViewModel = mainViewModel,
            mFloatHelper = floatViewHelper,
            loadedCallback = { isShown -> isFloatShown = isShown }
        )
    }

    private fun onHomeDataLoaded(data: HomeTemplateBean?) {
        // Runs on every delivery, including failed ones.
        InitManager.instance.initThirdPartySdks(requireActivity().application)

        // Once data has loaded, a failed refresh returns silently and keeps the old pages.
        if (data == null || data.isFail) {
            if (!isDataLoaded) showErrorView()
            return
        }

        // An empty list shows the empty view but still binds, which clears every tab and page.
        if (data.templateList.isEmpty()) {
            showEmptyView(getStringRes(R.string.no_data), getDrawableRes(R.drawable.empty_view))
        } else {
            hideLoadingView()
        }

        isDataLoaded = true
        bindTemplates(data)
    }

    private fun bindTemplates(data: HomeTemplateBean) {
        populateTabs(data)

        // Applied after 500ms. A list of 1 gives a limit of 0 and an empty list gives -1;
        // ViewPager raises any value below 1 to its default of 1.
        mBinding.viewPager.postDelayed({ applyOffscreenPageLimit(data) }, 500L)

        // This reads the previous homeBean and the pager's current item, so it runs before the
        // adapter and homeBean are replaced. A template is kept selected only if an equal one is
        // still in the new list; otherwise the first tab is used.
        val index = mapCurrentTabIndex(data)

        // Each delivery installs a fresh adapter over the refilled lists.
        mBinding.viewPager.adapter = FragmentListPagerAdapter(childFragmentManager, fragments, titles)

        // Set only after mapCurrentTabIndex has read the previous bean.
        homeBean = data
        val tab = mBinding.tabLayout.getTabAt(index)
        TabLayout.scaleTab(tab, true, 1.22f)
        mBinding.viewPager.setCurrentItem(index, true)

        // When the first tab is used, its click count is reported here directly.
        if (index == 0 && data.templateList.isNotEmpty()) {
            data.templateList[0].apply {
                GGSMD.headTabClickCount(this.linkType, this.name, this.jumpurl)
            }
        }
    }

    private fun populateTabs(data: HomeTemplateBean) {
        fragments.clear()
        titles.clear()

        data.templateList.forEach { item ->
            val fragment: BTBaseFragment? = when (item.linkType) {
                "0" -> HomePageFragment.newInstance(item.id)
                "7" -> RankFragment.newInstance(0)
                "3" -> WebFragment.newInstance(item.jumpurl, 0)
                "1" -> TopicFullFragment.newInstance(item.jumpurl)
                else -> null
            }
            // A linkType with no matching case adds neither a title nor a page.
            fragment?.let {
                titles.add(item.name)
                fragments.add(it)
            }
        }
    }

    /**
     * Example: old list [A, B, C] with B selected (index 1) and new list [B, C] gives 0; on the
     * first load, or if B is gone, the result is 0. Matching relies on item equality.
     */
    private fun mapCurrentTabIndex(data: HomeTemplateBean): Int {
        return homeBean?.let { oldBean ->
            val oldIndex = mBinding.viewPager.currentItem
            if (ListUtils.hasIndex(oldBean.templateList, oldIndex) &&
                data.templateList.contains(oldBean.templateList[oldIndex])) {
                data.templateList.indexOf(oldBean.templateList[oldIndex])
            } else 0
        } ?: 0
    }

    private fun applyOffscreenPageLimit(data: HomeTemplateBean) {
        mBinding.viewPager.offscreenPageLimit = data.templateList.size - 1
    }

    private fun updateHomePagesVisibility(isPause: Boolean) {
        fragments.filterIsInstance<HomePageFragment>().forEach {
            it.updateAutoPlay(isPause)
        }
    }

    /**
     * The "height" is the item count reported by an ItemCountProvider page; any other page, or an
     * out-of-range position, gives 0.
     */
    private fun getPageHeight(position: Int): Int = (fragments.getOrNull(position) as? ItemCountProvider)?.getItemCount() ?: 0

    fun onPageOffset(pos: Int) {
        // progress = min(pos, tabBarHeight) / tabBarHeight; with tabBarHeight 156, a pos of 78
        // gives 0.5 and anything from 156 up gives 1. Negative values are not clamped.
        val progress = (pos.coerceAtMost(tabBarHeight).toFloat() / tabBarHeight.toFloat())
        updateHeaderAlpha(progress)
    }

    private fun updateHeaderAlpha(alpha: Float) {
        mBinding.header.alpha = alpha
        // Above 0.5 the header counts as opaque, switching to dark icons, dark tab text and the
        // dark status bar mode.
        val isDark = alpha > 0.5f
        if (isDark == isDarkStatus) return

        isDarkStatus = isDark
        if (isDark) {
            StatusBarUtils.setStatusBarMode(requireActivity(), true, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            mBinding.ivSearch.setImageResource(R.drawable.ic_home_search_dark)
            mBinding.ivDownload.setImageResource(R.drawable.ic_download_dark)
            mBinding.tabLayout.setTabTextColors(ColorStateList.valueOf(getColorRes(R.color.color_1b2226)))
        } else {
            StatusBarUtils.setStatusBarMode(requireActivity(), false, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            mBinding.ivSearch.setImageResource(R.drawable.ic_home_search)
            mBinding.ivDownload.setImageResource(R.drawable.ic_download_skin)
            mBinding.tabLayout.setTabTextColors(ColorStateList.valueOf(getColorRes(R.color.white)))
        }
    }

    /**
     * The login state passed in is not read; any change refetches data and resets the rookie
     * manager.
     */
    private fun onUserInfoChanged(isChange: Boolean) {
        homeViewModel.getHomeData()
        rookieManager.resetRookie()
    }
}
