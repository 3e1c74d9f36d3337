/*
 * Shows a paged list of games for one time type (today, tomorrow or yesterday) in a swipe-refresh
 * list. newInstance stores the type as an int argument, and the lazy timeType turns it back into
 * the enum, which initData hands to ClassOpenServerViewModel. initView sets the refresh colors and
 * binds the paging adapter to the loading, refresh and empty views. The paging LiveData is only
 * observed once loadLazyData runs. Tapping a game records a tracking event and then opens
 * GameInfoActivity for that game's id.
 */
package com.dalsalor.zero.main.category.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.utils.tracker.Tracker
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingFragment
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.enums.TimeType
import com.dalsalor.zero.main.category.viewmodel.ClassOpenServerViewModel
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import com.dalsalor.zero.utils.paging.attachFooter
import com.dalsalor.zero.utils.paging.bindStateToView
import app.databinding.LoadingRefreshBinding
import app.category.adapter.CategoryGameListAdapter
import app.im.util.applyAppColors
import app.im.util.getDrawableRes
import app.im.util.getStringRes

class OpenServeGameFragment : BaseBindingFragment<LoadingRefreshBinding>() {

    /**
     * Item clicks from the adapter go to onGameDetail with the tapped bean.
     */
    private val mGameAdapter = CategoryGameListAdapter {
        onGameDetail(it)
    }

    private val viewModel: ClassOpenServerViewModel by viewModels()
    /**
     * This is lazy so the arguments are read only once, after newInstance has set them; any int
     * other than the tomorrow or yesterday codes gives TODAY.
     */
    private val timeType by lazy {
        // A missing argument bundle falls back to TODAY
        when (arguments?.getInt("type", 1)) {
            TimeType.TOMORROW.type -> {
                TimeType.TOMORROW
            }
            TimeType.YESTERDAY.type -> {
                TimeType.YESTERDAY
            }
            else -> {
                TimeType.TODAY
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_open_serve_game

    override fun initData() {
        viewModel.timeType = timeType
    }

    override fun initView() {
        initSwipeRefresh()
        initRecyclerView()
    }

    override fun loadLazyData() {
        super.loadLazyData()
        observeGames()
    }

    private fun initRecyclerView() {
        mGameAdapter.bindStateToView(
            mBinding.recyclerView,
            mBinding.loadingView,
            mBinding.refreshLayout,
            emptyAction = {
                showNoGamesView()
            }
        )
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The recycler gets the footer-wrapped adapter, while state binding and submitData
            // still go to mGameAdapter itself.
            adapter = mGameAdapter.attachFooter()
        }
    }

    private fun initSwipeRefresh() {
        mBinding.refreshLayout.applyAppColors()
    }

    private fun observeGames() {
        viewModel.getPagingGames(timeType)
            .observe(this) {
                mGameAdapter.submitData(lifecycle, it)
            }
    }

    private fun onGameDetail(bean: CategoryGameBean) {
        Tracker.classifyOpenserverListDategameClickCount(timeType, bean.gameName, bean.gameId)
        GameInfoActivity.jump(requireContext(), bean.gameId)
    }

    private fun showNoGamesView() {
        showEmptyView(getStringRes(R.string.no_games_available), getDrawableRes(R.drawable.bg_empty))
    }

    companion object {
        fun newInstance(type: TimeType): OpenServeGameFragment {
            val args = Bundle().apply {
                // This key must match the "type" key read in timeType.
                putInt("type", type.type)
            }
            return OpenServeGameFragment().apply {
                arguments = args
            }
        }
    }
}
