/*
 * Shows the search screen's starting content: history, popular keywords and popular games.
 * initData observes history and keywords from this fragment's view model and popular games from
 * the hosting SearchActivity, then requests keywords. Each observer copies its list locally and
 * redraws the matching view. Tag taps are resolved by position against those copies and passed to
 * the activity's search. Clearing history goes through a confirmation dialog.
 */
package com.dalsalor.zero.main.search.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.core.common.databinding.SearchBindingAdapter
import app.databinding.FragmentSearchPreviewBinding
import ui.search.adapter.SearchPopularGameAdapter
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.common.db.entity.SearchHistoryEntity
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingFragment
import com.dalsalor.zero.bean.search.SearchPopularGameBean
import com.dalsalor.zero.bean.search.SearchPopularWordBean
import com.dalsalor.zero.dialog.CommonDialog
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.main.search.activity.SearchActivity
import com.dalsalor.zero.main.search.viewmodel.SearchPreviewViewModel

class SearchPreviewFragment : BaseBindingFragment<FragmentSearchPreviewBinding>() {
    companion object {
        fun create(): SearchPreviewFragment = SearchPreviewFragment()
    }

    private val viewModel: SearchPreviewViewModel by viewModels()
    /**
     * These local copies let tag clicks, which report only a position, be looked up.
     */
    private val popularGames: MutableList<SearchPopularGameBean> = arrayListOf()
    private val searchHistory: MutableList<SearchHistoryEntity> = arrayListOf()
    private val popularWords: MutableList<SearchPopularWordBean> = arrayListOf()

    /**
     * Makes a fling on the popular-games grid settle with a single column centred.
     */
    private val snapHelper = PagerSnapHelper()


    override fun getLayoutRes(): Int = R.layout.fragment_search_preview

    override fun initData() {
        observeSearchHistory()
        observePopularWords()
        observePopularGames()
        // Only keywords are fetched here. The result reaches the observer registered above through
        // viewModel.popularWords.
        viewModel.getPopularWord()
    }

    /**
     * Set in initView. onPopularGamesChanged uses it, so popular games must not arrive before
     * initView has run.
     */
    private lateinit var popularGameAdapter: SearchPopularGameAdapter

    override fun initView() {
        // The adapter holds the same list object that onPopularGamesChanged later refills in
        // place.
        popularGameAdapter = SearchPopularGameAdapter(popularGames) { gameId, gameName ->
            //搜索结果游戏点击次数
            Tracker.searchResultListGameCount(gameId, gameName)
            GameInfoActivity.jump(requireContext(), gameId)
        }

        mBinding.popularGamesView.apply {
            // Three rows laid out horizontally: items fill a column top to bottom, and columns
            // scroll sideways.
            layoutManager = GridLayoutManager(
                context, 3,
                RecyclerView.HORIZONTAL, false
            )
            adapter = popularGameAdapter
        }

        snapHelper.attachToRecyclerView(mBinding.popularGamesView)

        initListeners()
    }

    private fun searchByPopularWord(position: Int) {
        // getOrNull makes a stale or out-of-range position do nothing.
        val word = popularWords.getOrNull(position) ?: return
        // The host must be SearchActivity; any other host fails this cast.
        val activity = requireActivity() as SearchActivity
        activity.search(word.hotWord)
    }

    private fun searchByHistory(position: Int) {
        val history = searchHistory.getOrNull(position) ?: return
        val activity = requireActivity() as SearchActivity
        activity.search(history.searchWord)
    }

    fun onPopularGamesChanged(newPopularGames: List<SearchPopularGameBean>) {
        popularGames.clear()
        popularGames.addAll(newPopularGames)
        // The whole list is replaced, so every visible row is rebound.
        popularGameAdapter.notifyDataSetChanged()
    }

    fun onPopularWordsChanged(newPopularWords: List<SearchPopularWordBean>) {
        popularWords.clear()
        popularWords.addAll(newPopularWords)
        // Tag order matches popularWords, which keeps the positions from the click listener valid.
        SearchBindingAdapter.setTags(mBinding.hotWordTags, newPopularWords.map { it.hotWord })
    }

    fun onSearchHistoryChanged(searchHistoryList: List<SearchHistoryEntity>) {
        searchHistory.clear()
        searchHistory.addAll(searchHistoryList)
        // An empty history hides its title, clear icon and tag row together.
        setSearchHistoryVisible(searchHistory.isNotEmpty())
        SearchBindingAdapter.setTags(
            mBinding.layoutSearchHistory,
            searchHistoryList.map { it.searchWord }
        )
    }

    fun initListeners() {
        mBinding.hotWordTags.setItemClickListener { searchByPopularWord(it) }
        mBinding.layoutSearchHistory.setItemClickListener { searchByHistory(it) }

        mBinding.ivClearSearchHistory.setOnClick {
            CommonDialog.Builder(requireContext())
                .setTitle(getStringRes(R.string.confirm_clear_search_history))
                .setPositive {
                    // This only asks the view model to clear. The screen changes only if
                    // viewModel.searchHistory emits again.
                    viewModel.clearSearchHistory()
                }.show()
        }
    }

    /**
     * Popular games come from the activity's live data, not from this fragment's view model.
     */
    fun observePopularGames() {
        (requireActivity() as SearchActivity).popularGameLiveData
            .observe(viewLifecycleOwner, ::onPopularGamesChanged)
    }

    fun observePopularWords() {
        viewModel.popularWords.observe(viewLifecycleOwner, ::onPopularWordsChanged)
    }

    fun observeSearchHistory() {
        viewModel.searchHistory.observe(viewLifecycleOwner, ::onSearchHistoryChanged)
    }

    fun setSearchHistoryVisible(visible: Boolean) {
        mBinding.ivClearSearchHistory.isVisible = visible
        mBinding.tvSearchHistory.isVisible = visible
        mBinding.layoutSearchHistory.isVisible = visible
    }
}
