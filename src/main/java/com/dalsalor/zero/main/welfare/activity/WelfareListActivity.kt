/*
 * Shows a game's welfare activities as a list grouped by join status, with headers between the
 * groups. jump puts the game id and name into the Intent, and the lazy fields read them back.
 * initViewProperty builds the adapter over items. initData observes the view model and starts a
 * load, and onRetry reloads. handleResult sends each result to the error view, the empty view or
 * showWelfareList, which needs mWelfareAdapter to be set by initViewProperty first or the lateinit
 * access throws.
 */
package com.dalsalor.zero.main.welfare.activity

import android.content.Context
import android.content.Intent

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import app.databinding.ActivityWelfareListBinding2
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import app.shared.core.ui.welfare.adapter.WelfareListAdapter
import app.ui.decoration.DividerDecoration
import app.util.LoginHelper

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.welfare.GameWelfareResult
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.enums.WelfareType
import com.dalsalor.zero.main.welfare.viewmodel.WelfareListViewModel

class WelfareListActivity : BaseBindingActivity<ActivityWelfareListBinding2>() {

    /**
     * Falls back to 0 when the extra is missing.
     */
    private val mGameId: Int by lazy { intent.getIntExtra(GAME_ID, 0) }
    /**
     * A missing or null name becomes an empty string, so jump may be given a null gameName.
     */
    private val mGameName: String by lazy { intent.getStringExtra(GAME_NAME).orEmpty() }
    private val viewModel: WelfareListViewModel by viewModels()
    /**
     * Mixed rows: WelfareType headers and GameWelfareResult entries, cleared and refilled by
     * showWelfareList.
     */
    private val items = ArrayList<Any>()
    private lateinit var mWelfareAdapter: WelfareListAdapter

    override fun createBinding() = ActivityWelfareListBinding2.inflate(layoutInflater)

    override fun initData() {
        viewModel.welfareLiveData.observe(this) {
            handleResult(it)
        }
        viewModel.loadWelfareList(mGameId)
    }

    override fun initViewProperty() {
        binding.titleLayout.showRightText()
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onRightClick() {
                // The apply list opens only when checkLogin returns true.
                if (LoginHelper.checkLogin(this@WelfareListActivity)) {
                    startActivity(
                        Intent(
                            this@WelfareListActivity,
                            ApplyWelfareListActivity::class.java
                        )
                    )
                }
            }

            override fun onBackClick() {
                finish()
            }

        })
        mWelfareAdapter = WelfareListAdapter(items, mGameId, mGameName)

        binding.recyclerView.run {
            layoutManager = verticalLayoutManager()
            adapter = mWelfareAdapter
            addItemDecoration(DividerDecoration())
        }
    }

    override fun onResume() {
        super.onResume()
        //埋点，游戏详情页活动tab页面点击数
        GGSMD.detailsPageRebatePageViewCount(
            mGameName,
            mGameId
        )
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.loadWelfareList(mGameId)
    }

    /**
     * Failure is checked first, so an error view is shown even if data came with it. Null and
     * empty data both lead to the empty view. The cast gives showWelfareList a list it can sort in
     * place.
     */
    private fun handleResult(model: BaseDataModel<List<GameWelfareResult>>) {
        if (model.isFail) {
            showErrorMsg(model.message)
            showErrorView()
        } else if (model.data.isNullOrEmpty()) {
            showNoWelfare()
        } else {
            hideLoadingView()
            showWelfareList(model.data as MutableList<GameWelfareResult>)
        }
    }

    private fun showNoWelfare() {
        showEmptyView(getStringRes(R.string.no_welfare_activity), getDrawableRes(R.drawable.bg_empty))
        // The page background is also changed on the empty view.
        binding.rootLayout.background =
            ContextCompat.getDrawable(this, R.color.color_f4f4f4)
    }

    /**
     * For example, canJoin values [2, 1, 2] for a, b, c sort to b, a, c. The list then becomes
     * [header(1), b, header(2), a, c]. sortWith is stable, so rows keep their order within a
     * group.
     */
    private fun showWelfareList(list: MutableList<GameWelfareResult>) {
        // 按 canJoin 排序，每组前插入对应的类型项
        list.sortWith { o1, o2 ->
            o1.canJoin - o2.canJoin
        }
        items.clear()
        // -1 starts the loop, so the first row always gets a header, as long as canJoin is never
        // -1.
        var type = -1
        list.forEach { item ->
            if (type != item.canJoin) {
                type = item.canJoin
                items.add(WelfareType.fromType(type))
            }
            items.add(item)
        }
        // The whole list is rebuilt, so a full refresh is used.
        mWelfareAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val GAME_ID = "game_id"
        private const val GAME_NAME = "game_name"

        @JvmStatic
        fun jump(
            context: Context,
            gameId: Int,
            gameName: String?
        ) {
            Intent(context, WelfareListActivity::class.java).apply {
                putExtra(GAME_ID, gameId)
                putExtra(GAME_NAME, gameName)
                context.startActivity(this)
            }
        }
    }
}
