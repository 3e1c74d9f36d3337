/*
 * Shows the list of games that can be traded: the view model's loading result is observed,
 * appended to a list the adapter shares, and turned into an error, empty or content state.
 * initViewProperty sets up the list view, then initData registers the observer and starts the
 * request.
 */
package com.dalsalor.zero.main.transaction.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityTransactionGameBinding
import app.im.util.getDrawableRes
import app.transaction.adapter.TransactionGameAdapter
import chat.decoration.ListSpacingDecoration
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.transaction.TransactionGameBean
import com.dalsalor.zero.main.transaction.viewmodel.TransactionGameViewModel

class TransactionGameActivity : BaseBindingActivity<ActivityTransactionGameBinding>() {
    private val viewModel by viewModels<TransactionGameViewModel>()

    /**
     * Backing list shared with the adapter by reference; onGamesLoaded changes it in place, so the
     * adapter is notified after each change.
     */
    private val games = mutableListOf<TransactionGameBean>()

    private val adapter = TransactionGameAdapter(games)

    override fun initViewProperty() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@TransactionGameActivity, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(ListSpacingDecoration())
        }
    }

    override fun initData() {
        // Observed with the activity as lifecycle owner, and registered before getGameList starts
        // the request.
        viewModel.gameResult.observe(this) {
            onGamesLoaded(it)
        }
        viewModel.getGameList()
    }

    /**
     * 游戏列表加载回调
     */
    private fun onGamesLoaded(result: BaseDataModel<List<TransactionGameBean>>) {
        // On failure the list is left untouched and the error view plus the result's message are
        // shown instead.
        if (result.isFail()) {
            showErrorView()
            showToast(result.message)
            return
        }

        val resultList = result.data
        // Appends rather than replaces, so a second successful result adds to the rows already
        // shown.
        games.addAll(resultList)
        adapter.notifyDataSetChanged()
        // Emptiness is checked after the append, so an empty success with nothing loaded before
        // shows the empty view.
        if (games.isEmpty()) {
            showEmptyView("暂无可选择游戏", getDrawableRes(R.drawable.bg_empty))
        } else {
            hideLoadingView()
        }

    }

    override fun createBinding(): ActivityTransactionGameBinding {
        return ActivityTransactionGameBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun jump(context: Context) {
            launch(context)
        }

        fun launch(context: Context) {
            context.startActivity(Intent(context, TransactionGameActivity::class.java))
        }
    }
}
