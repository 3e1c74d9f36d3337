/*
 * The activity shows a search box over three areas: a preview fragment shown while the box is
 * blank, a paged result list fed by the view model, and a horizontally snapping grid of popular
 * games. Each text change trims the input, toggles the clear icon and the preview container, and
 * passes the keyword to the view model. The view model's paged results are observed and submitted
 * to the result adapter. Tapping a result or a popular game records search history and opens the
 * game's page.
 */
package com.dalsalor.zero.main.search.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.search.SearchBean
import com.dalsalor.zero.bean.search.SearchPopularGameBean
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.search.adapter.SearchFooterAdapter
import com.dalsalor.zero.main.search.fragment.SearchPreviewFragment
import com.dalsalor.zero.main.search.viewmodel.SearchViewModel
import com.dalsalor.zero.utils.paging.bindStateToView

import app.databinding.ActivitySearchBinding
import app.im.util.applyAppColors
import app.im.util.setOnClick
import app.im.util.verticalLayoutManager
import app.util.KeyboardUtils
import ui.search.adapter.SearchPopularGameAdapter
import ui.search.adapter.SearchResultAdapter

/**
 * 搜索界面
 */
class SearchActivity : BaseBindingActivity<ActivitySearchBinding>() {

    companion object {
        //跳转搜索页
        fun start(activity: Activity?) {
            val intent = Intent(activity, SearchActivity::class.java)
            // The safe call means startActivity runs only when a non-null activity is passed.
            activity?.startActivity(intent)
        }
    }

    //搜索结果
    private lateinit var searchAdapter: SearchResultAdapter
    //搜索结果底部
    private lateinit var searchFooterAdapter: SearchFooterAdapter
    //热门游戏
    private lateinit var popularGameAdapter: SearchPopularGameAdapter
    //搜索预览
    private var previewFragment: SearchPreviewFragment? = null

    //用委托的方式来初始化SearchViewModel 的对象
    //延迟加载->当第一次被访问才执行初始化逻辑，且只执行一次，后续访问就是返回第一次初始化好的实例对象。。
    private val viewModel: SearchViewModel by viewModels()
    //私有val属性（成员变量），类型为 MutableList<SearchPopularGameBean>，用于动态存放热门游戏数据
    private val popularGames: MutableList<SearchPopularGameBean> = mutableListOf()

    //热门游戏数据
    val popularGameLiveData: MutableLiveData<List<SearchPopularGameBean>>
        get() {
            // The getter reads the view model's LiveData on each access, so observing this
            // property observes the view model's list directly.
            return viewModel.popularGames
        }
    /**
     * Attached once to rvPopularGame so that flinging the popular grid settles on whole pages.
     */
    private val snapHelper = PagerSnapHelper()

    override fun initData() {
        observeSearchResults()
        observePopularGames()
        //进来先加载热门游戏
        viewModel.getPopularGame()
    }

    //初始化视图属性
    override fun initViewProperty() {
        //让输入框自动获得焦点
        binding.etSearch.requestFocus()
        //这些 Adapter 在被用到之前对象还没创建，把控件初始化统一集中到 initRecyclerViews，并确保“先创建 adapter 再给 RecyclerView 设置 adapter”。
        initRecyclerViews()
        initPreviewFragment()
        // Listeners come after initRecyclerViews because initSearchListeners attaches a load-state
        // listener to searchAdapter, which is lateinit and would throw if it were not yet
        // assigned.
        initSearchListeners()
    }

    //super.onCreate(savedInstanceState)：调用父类的 onCreate 方法，完成 Activity 的基础初始化和 UI 加载。
    //setForbidStartActivityAnimation(true)：设置为 true，表示禁用跳转动画。
    //Tracker.searchPageViewCount()：记录“进入搜索页”事件（页面浏览统计）。
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setForbidStartActivityAnimation(true)
        Tracker.searchPageViewCount()
    }

    /**
     * 初始化搜索预览fragment
     */
    private fun initPreviewFragment() {
        // The instance is kept in previewFragment and added at once, so the !! below follows
        // directly from this assignment.
        previewFragment = SearchPreviewFragment.create()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, previewFragment!!)
            .commit()
    }

    /**
     * 初始化RecyclerView
     */

    private fun initRecyclerViews() {
        // 初始化搜索结果适配器
        searchAdapter = SearchResultAdapter { game ->
            Tracker.searchResultListClickCount(game.gameId, game.gameName)
            // History is recorded and the click reported before leaving for the game page.
            viewModel.addSearchHistory()
            viewModel.reportClick(game.gameId)
            GameInfoActivity.jump(this, game.gameId)
        }


        // 初始化搜索结果底部适配器
        searchFooterAdapter = SearchFooterAdapter(searchAdapter)

        // 初始化热门游戏适配器
        popularGameAdapter = SearchPopularGameAdapter(popularGames) { id, name ->
            Tracker.searchResultListSpaceGameCount(id, name)
            GameInfoActivity.jump(this, id)
            viewModel.addSearchHistory()
        }

        binding.refreshLayout.applyAppColors()

        binding.rvSearch.apply {
            // When the paged list ends up empty, emptyAction shows the empty layout, which also
            // disables pull-to-refresh through setEmptyLayoutVisible.
            searchAdapter.bindStateToView(this, binding.loadingLayout, binding.refreshLayout, emptyAction = { this@SearchActivity.setEmptyLayoutVisible(true) })
            layoutManager = verticalLayoutManager()
            // withLoadStateFooter wraps the result adapter so the footer adapter is appended below
            // the items.
            adapter = searchAdapter.withLoadStateFooter(footer = searchFooterAdapter)
        }

        binding.rvPopularGame.apply {
            // With a span count of 3 and horizontal orientation, items fill three rows and the
            // columns scroll sideways; for example, 9 games make 3 columns.
            layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
            adapter = popularGameAdapter
        }
        // 热门游戏列表按页吸附
        snapHelper.attachToRecyclerView(binding.rvPopularGame)
    }

    fun search(word: String) {
        // setText fires the TextWatcher, so this also updates the clear icon and the preview and
        // runs viewModel.search with the trimmed word.
        binding.etSearch.setText(word)
        // 将光标位置设置为输入文本的末尾
        binding.etSearch.setSelection(word.length)
    }

    private fun initSearchListeners() {
        // 设置取消按钮的点击监听器
        binding.tvCancel.setOnClick {
            Tracker.searchCancelButtonClickCount()
            finish()
        }
        //清除的点击监听器
        binding.ivClearInput.setOnClick {
            // Clearing goes through the TextWatcher as well: the icon hides, the preview returns
            // and an empty keyword is passed to the view model.
            binding.etSearch.setText("") // 清空搜索输入框
        }
        //搜索输入框添加文本变化监听器
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            //输入框发生变化的方法
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, and this class adds no delay or batching before the
                // search.
                onSearchTextChanged()
            }

            //变化前的方法
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 文本变化前不处理
            }

            //变化后的方法
            override fun afterTextChanged(s: Editable?) {
                // 文本变化后不处理
            }
        })


        // 设置搜索框的编辑器动作监听器（键盘搜索键触发搜索）
        //目标：当用户按下“搜索”时，记录搜索、隐藏键盘，并消费掉这次事件。
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            //只处理搜索动作
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key only records history, because typing has already started the
                // search through the TextWatcher.
                viewModel.addSearchHistory()
                // 使用应用内键盘管理执行隐藏
                KeyboardUtils.hideSoftInput(binding.etSearch)
                // Consuming the action stops the IME from running its default handling.
                true // 返回true表示事件已处理
            } else {
                false // 其他动作不处理，交给系统默认逻辑
            }
        }

        // 设置加载状态监听器，控制空布局的显示与隐藏
        searchAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.NotLoading) {
                // This listener only hides the empty layout; showing it is left to emptyAction.
                // After each settled refresh, the tracker also records whether the snapshot is
                // empty.
                if (searchAdapter.itemCount > 0) {
                    setEmptyLayoutVisible(false)
                }
                // 这里只能根据 itemCount 或 snapshot 是否为空判断（Paging3 无内置 EMPTY 枚举）
                Tracker.searchResultListCount(viewModel.keyword, searchAdapter.snapshot().isEmpty())
            }
        }
    }

    /**
     * 搜索结果数据观察
     */
    private fun observeSearchResults() {
        // Each emission, delivered while the activity is active, replaces what the result adapter
        // shows.
        viewModel.searchResults.observe(this) { pagingData ->
            submitSearchData(pagingData)
        }
    }

    /**
     * 提交搜索数据
     */
    private fun submitSearchData(pagingData: PagingData<SearchBean>) {
        // The lifecycle form of submitData is used here because it does not need a coroutine.
        searchAdapter.submitData(lifecycle, pagingData)
    }

    /**
     * 观察热门游戏列表
     */
    private fun observePopularGames() {
        popularGameLiveData.observe(this) { games ->
            updatePopularGames(games)
        }
    }

    /**
     * 更新热门游戏列表
     */

    private fun updatePopularGames(games: List<SearchPopularGameBean>) {
        // The adapter was built around this same list, so it is changed in place rather than
        // replaced.
        popularGames.clear()
        popularGames.addAll(games)
        // The whole grid is redrawn, since the list is replaced entirely.
        popularGameAdapter.notifyDataSetChanged()
    }

    /**
     * 设置空布局是否显示
     */
    fun setEmptyLayoutVisible(isVisible: Boolean) {
        if (isVisible) {
            // Only showing the empty layout touches refreshLayout; hiding it leaves the enabled
            // state as it was.
            binding.refreshLayout.isEnabled = false
        }
        binding.emptyLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    //搜索框文本发生变化的方法
    private fun onSearchTextChanged() {
        // Trimming means whitespace-only input counts as empty, and "  ab " is searched as "ab".
        val trim = binding.etSearch.text?.toString()?.trim()
        val keyword = trim.toString()
        if (TextUtils.isEmpty(keyword)) {
            binding.ivClearInput.visibility = View.GONE

            binding.fragmentContainer.visibility = View.VISIBLE
        } else {
            binding.ivClearInput.visibility = View.VISIBLE
            binding.fragmentContainer.visibility = View.GONE
        }
        // The keyword is passed on even when empty, so the view model sees the box being cleared.
        viewModel.search(keyword)
    }


    override fun createBinding(): ActivitySearchBinding {
        // Inflated from the activity's layoutInflater without a parent view.
        return ActivitySearchBinding.inflate(layoutInflater)
    }
}
