/*
 * Lists one game's sub-accounts and recycles the one the user taps. The game id and name come from
 * the extras set by jump; the id is sent with every load and recycle request, and the name becomes
 * the title. Loads land in onAccounts, which replaces the whole accounts list read by the inner
 * SubUserAdapter. A tap opens RecycleSubAccountDialog, and its input goes with the request to
 * postRecycleAccount. A successful recycle broadcasts refresh_sub_account on EventBus and reloads
 * the list from the server instead of removing the row locally.
 */
package com.dalsalor.zero.main.recycle.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.decoration.ItemSpaceDecoration
import app.databinding.ActivityRecycleSubAccountBinding
import app.databinding.ItemRecycleSubAccountBinding
import app.im.util.getDrawableRes
import app.im.util.getStringRes
import app.im.util.setOnClick
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.recycle.RecycleGameSubUserBean
import com.dalsalor.zero.bean.recycle.RecycleGameUserListBean
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.dialog.RecycleSubAccountDialog
import com.dalsalor.zero.main.recycle.viewmodel.RecycleSubAccountViewModel
import org.simple.eventbus.EventBus
import ui.recycle.holder.RecycleGameSubUserViewHolder

/**
 * 回收小号: my sub-accounts of one game that the platform buys back for coins. Tapping one asks
 * for confirmation (and the account's second password, if it has one), then recycles it.
 */
class RecycleSubAccountActivity : BaseBindingActivity<ActivityRecycleSubAccountBinding>() {

    companion object {
        private const val GAME_ID = "game_id"
        private const val GAME_NAME = "game_name"

        @JvmStatic
        fun jump(context: Context, gameId: String, gameName: String) {
            val intent = Intent(context, RecycleSubAccountActivity::class.java)
            intent.putExtra(GAME_ID, gameId)
            intent.putExtra(GAME_NAME, gameName)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<RecycleSubAccountViewModel>()

    /**
     * A missing extra becomes an empty id, which is still sent as it is with the requests.
     */
    private val gameId by lazy { intent.getStringExtra(GAME_ID) ?: "" }

    private val gameName by lazy { intent.getStringExtra(GAME_NAME) ?: "" }

    /**
     * The inner adapter reads this list directly, so it holds no copy and needs a notify call
     * after each change.
     */
    private val accounts = mutableListOf<RecycleGameSubUserBean>()

    private val adapter = SubUserAdapter()

    override fun createBinding() = ActivityRecycleSubAccountBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        binding.titleLayout.setTitleText(gameName)
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                finish()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(ItemSpaceDecoration())
    }

    override fun initData() {
        viewModel.accountsResult.observe(this) { onAccounts(it) }
        viewModel.loadAccounts(gameId)
    }

    private fun onAccounts(model: BaseDataModel<RecycleGameUserListBean>) {
        // Any failure, at first load or on the reload after a recycle, replaces the list with the
        // error view.
        if (model.code != 0) {
            showErrorView()
            showToast(model.message)
            return
        }
        accounts.clear()
        // Null data is treated as an empty list, so it leads to the empty view rather than an
        // error.
        accounts.addAll(model.data?.list ?: emptyList())
        adapter.notifyDataSetChanged()
        if (accounts.isEmpty()) {
            showEmptyView(getStringRes(R.string.recycle_account_empty), R.drawable.bg_empty.getDrawableRes())
        } else {
            hideLoadingView()
        }
    }

    /**
     * Retry from the error view repeats the same load for the same game.
     */
    override fun onRetry() {
        super.onRetry()
        viewModel.loadAccounts(gameId)
    }

    /**
     * One account at a time is recycled; the dialog's input is the account's second password
     * (left out of the request when empty).
     */
    private fun confirmRecycle(account: RecycleGameSubUserBean) {
        // recycle is reached only through this callback, with whatever the dialog hands back.
        RecycleSubAccountDialog(this, "1") { twoPassword ->
            recycle(account, twoPassword)
        }.show()
    }

    private fun recycle(account: RecycleGameSubUserBean, twoPassword: String) {
        showLoadingDialog()
        // The game id travels with the account's gameUserId; the result is observed on the
        // LiveData this call returns.
        viewModel.postRecycleAccount(gameId, account.gameUserId, twoPassword).observe(this) {
            hideLoadingDialog()
            if (it.code != 0) {
                showToast(it.message)
                return@observe
            }
            showToast(getStringRes(R.string.recycle_success))
            // The recyclable games list and the records reload; this list drops the account.
            EventBus.getDefault().post(Any(), "refresh_sub_account")
            // Reloading instead of removing the row keeps the list matching the server.
            viewModel.loadAccounts(gameId)
        }
    }

    private inner class SubUserAdapter : RecyclerView.Adapter<RecycleGameSubUserViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleGameSubUserViewHolder {
            return RecycleGameSubUserViewHolder(
                ItemRecycleSubAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecycleGameSubUserViewHolder, position: Int) {
            val account = accounts[position]
            holder.bindData(account)
            // The listener is set on every bind, so a reused holder always acts on the account now
            // at its position.
            holder.itemView.setOnClick { confirmRecycle(account) }
        }

        override fun getItemCount(): Int = accounts.size
    }
}
