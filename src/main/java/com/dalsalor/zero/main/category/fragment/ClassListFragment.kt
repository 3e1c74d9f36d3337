/*
 * Lists the games of the tag whose id is in the arguments as plain text rows in a RecyclerView. A
 * LoadingView laid over the list shows the loading, error and empty states. loadGames runs on the
 * lazy first load and on retry: it cancels the previous job, fetches the first page in a coroutine
 * bound to the view's lifecycle, and then either fills games and the adapter or shows an error or
 * empty view. ClassFragment writes tagList; this class only keeps it.
 */
package com.dalsalor.zero.main.category.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.bean.category.GameTagBean
import com.dalsalor.zero.custom.LoadingView
import com.dalsalor.zero.main.game.activity.GameInfoActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * 分类标签下的游戏列表，点游戏进详情。
 * tagList 缓存分类页最近加载的标签，搜索页和网页的"分类"跳转直接用它。
 */
class ClassListFragment : BTBaseFragment() {

    companion object {
        @JvmField
        var tagList: List<GameTagBean> = emptyList()

        /**
         * loadGames reads tagId through requireArguments, which throws when no arguments were set,
         * so instances should come from here.
         */
        fun newInstance(tagId: Int): ClassListFragment {
            return ClassListFragment().apply {
                arguments = Bundle().apply { putInt("tagId", tagId) }
            }
        }
    }

    private val games = mutableListOf<CategoryGameBean>()
    private val adapter = GameAdapter()
    /**
     * Holds the running load. A retry cancels it before starting another, so only the latest load
     * fills the list.
     */
    private var gameJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.WHITE)
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        root.addView(recyclerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val loadingView = LoadingView(context)
        loadingView.id = R.id.loading_view
        root.addView(loadingView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    override fun loadLazyData() {
        super.loadLazyData()
        loadGames()
    }

    override fun onRetry() {
        super.onRetry()
        loadGames()
    }

    private fun loadGames() {
        showLoadingView()
        gameJob?.cancel()
        // viewLifecycleOwner throws when no view exists, so this must run between onCreateView and
        // onDestroyView. The job is cancelled together with the view.
        gameJob = viewLifecycleOwner.lifecycleScope.launch {
            val params = HashMap<String, Any>()
            params["tagId"] = requireArguments().getInt("tagId")
            // Only the first 20 games are fetched; no further pages are ever requested.
            params["pageNo"] = 1
            params["pageSize"] = 20
            // runCatching turns any thrown error into null, which takes the error path. It also
            // swallows cancellation, so ensureActive below rethrows it and a cancelled load
            // touches no views.
            val result = runCatching { BTApp.getInstances().httpServer.getTagGamePage(BasePresenter.setGetParams(params)) }.getOrNull()
            ensureActive()
            val page = result?.data
            // A failed call, a nonzero code or missing data all show the error view.
            if (result == null || result.code != 0 || page == null) {
                showErrorView()
                return@launch
            }
            games.clear()
            // A null result list counts as empty and leads to the empty view.
            games.addAll(page.result ?: emptyList())
            adapter.notifyDataSetChanged()
            if (games.isEmpty()) showEmptyView(getString(R.string.no_data)) else hideLoadingView()
        }
    }

    private inner class GameAdapter : RecyclerView.Adapter<GameHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
            val textView = TextView(parent.context)
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
            textView.setPadding(padding, padding / 2, padding, padding / 2)
            textView.setTextColor(Color.parseColor("#1B2226"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return GameHolder(textView)
        }

        override fun onBindViewHolder(holder: GameHolder, position: Int) {
            val game = games[position]
            // Name "A" with description "B" gives two lines, "A" then "B". An empty description
            // gives the name alone.
            holder.textView.text = if (game.shortDesc.isEmpty()) game.gameName else game.gameName + "\n" + game.shortDesc
            // The listener is set again on each bind, so it opens the game now bound to this row.
            holder.textView.setOnClickListener { GameInfoActivity.jump(it.context, game.gameId) }
        }

        override fun getItemCount(): Int = games.size
    }

    private class GameHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
