/*
 * Shows a paged list of trade listings for one game and opens a listing's detail web page when it
 * is tapped. The game id arrives through the arguments set by newInstance. lazyLoad and onRetry
 * request page 1 from GameInfoViewModel, and the adapter's footer callback requests the page after
 * pageNo. Every response comes back through transactionLiveData into handleData. handleData
 * replaces or extends the transactions list that the adapter renders, then chooses between the
 * list, empty, error and toast states.
 */
package com.dalsalor.zero.main.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import app.comment.adapter.GameTransactionAdapter
import app.databinding.FragmentGameTransactionBinding
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.verticalLayoutManager
import app.ui.callback.ActionCallback
import app.common.decoration.ItemSpaceDecoration

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BTBaseFragment
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.transaction.TransactionBean
import com.dalsalor.zero.main.game.viewmodel.GameInfoViewModel
import com.dalsalor.zero.main.web.WebActivity

/**
 * 游戏交易区
 */
class GameTransactionFragment: BTBaseFragment() {

    private lateinit var binding: FragmentGameTransactionBinding

    private val viewModel by viewModels<GameInfoViewModel>()

    /**
     * Read from the arguments in lazyLoad; it stays 0 until then, or when no id was passed.
     */
    private var gameId = 0

    /**
     * This is the same list instance the adapter renders, so handleData changes it in place and
     * then notifies the adapter.
     */
    private val transactions = mutableListOf<TransactionBean>()

    /**
     * Holds the page number of the last successful response, not of the last request, and footer
     * loads ask for pageNo + 1.
     */
    private var pageNo = 1

    /**
     * Set after the first non-empty page. After that, a failed load keeps the list on screen and
     * only shows a toast instead of the full error view.
     */
    private var dataLoaded = false

    private lateinit var transactionAdapter: GameTransactionAdapter

    override fun lazyLoad() {
        super.lazyLoad()
        gameId = arguments?.getInt("game_id") ?: 0
        viewModel.getGameTransaction(pageNo = 1, gameId = gameId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGameTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
        observeData()
    }

    private fun initView() {
        transactionAdapter = GameTransactionAdapter(transactions)
        binding.rvTransaction.apply {
            layoutManager = verticalLayoutManager()
            adapter = transactionAdapter
            addItemDecoration(ItemSpaceDecoration(17))
        }
    }

    private fun initListeners() {
        // Logs the click with the game id and the listing's game name, then opens the listing's
        // detail page in WebActivity using its id.
        transactionAdapter.setOnItemClick { position ->
            GGSMD.detailsPageTransactionButtonCount(gameId.toString(), transactions[position].gameName)
            val id = transactions[position].id
            val url = "https://trade.host.example/accountTradeSale/detail/$id"
            WebActivity.jump(requireContext(), url)
        }
        transactionAdapter.setFooterCallback(object : ActionCallback {
            override fun execute() {
                viewModel.getGameTransaction(pageNo + 1, gameId)
            }
        })
    }

    override fun onRetry() {
        super.onRetry()
        viewModel.getGameTransaction(pageNo = 1, gameId = gameId)
    }

    private fun observeData() {
        // Bound to the view lifecycle, so updates stop once the fragment's view is destroyed.
        viewModel.transactionLiveData.observe(viewLifecycleOwner) {
            handleData(it)
        }
    }

    private fun handleData(model: BaseDataModel<PageData<TransactionBean>>) {
        if (model.code == 0) {
            if (model.data == null || model.data!!.isFirstPageEmpty) {
                //显示空数据模式
                showEmptyState()
                transactionAdapter.setEndState(false)
            } else {
                //显示数据模式
                pageNo = model.data!!.pageNo
                if (pageNo == 1) {
                    transactions.clear()
                }
                transactions.addAll(model.data!!.result)
                transactionAdapter.notifyDataSetChanged()
                // Passes the response's last-page flag directly to the adapter's footer state.
                transactionAdapter.setLoading(model.data!!.isLast)
                dataLoaded = true
                hideLoadingView()
            }
        } else {
            if (!dataLoaded) {
                showErrorView()
                transactionAdapter.setEndState(false)
                return
            }
            hideLoadingView()
            transactionAdapter.setLoading(false)
            showToast(model.message)
        }
    }

    private fun showEmptyState() {
        showEmptyView(getStringRes(R.string.no_characters_for_sale), getDrawableRes(R.drawable.bg_empty))
        binding.layoutContent.background = ContextCompat.getDrawable(requireContext(), R.color.white)
        binding.rvTransaction.visibility = View.GONE
    }

    companion object {
        fun newInstance(gameId: Int) = GameTransactionFragment().apply { arguments = Bundle().apply { putInt("game_id", gameId) } }
    }
}
