/*
 * Shows a game's open-server schedule as a two-column grid. `start` launches the screen with the
 * game id only when the device is online. `onCreate` closes the screen unless it has a nonzero id.
 * Otherwise it observes the view model's data and then asks the view model to fetch the list for
 * that id. Each emitted bean is rendered by `bindServerData`, and a reported error reveals the
 * empty view.
 */
package com.dalsalor.zero.main.game.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ActivityNewOpenSerBinding
import app.comment.adapter.OpenDayAdapter
import app.viewmodel.OpenServerViewModel
import app.util.LoginHelper
import app.util.ToastUtils
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.details.OpenServerBean

class OpenServerActivity : BaseBindingActivity<ActivityNewOpenSerBinding>() {

    companion object {
        const val GAME_ID = "gameId"

        fun start(act: Activity, gameId: Int) {
            // When offline, a toast is shown and no activity is started.
            if (!LoginHelper.isNetworkConnected(act)) {
                ToastUtils.show(act, R.string.please_check_network_status.getStringRes())
                return
            }
            act.startActivity(Intent(act, OpenServerActivity::class.java).apply {
                putExtra(GAME_ID, gameId)
            })
        }
    }

    val viewModel: OpenServerViewModel by viewModels()

    override fun createBinding(): ActivityNewOpenSerBinding {
        return ActivityNewOpenSerBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is the default for an absent extra, so a missing id and an id of 0 both close the
        // screen at once.
        val gameId = intent.getIntExtra(GAME_ID, 0)
        if (gameId == 0) {
            finish()
            return
        }
        viewModel.data.observe(this) { bean ->
            bindServerData(bean)
        }
        viewModel.fetchOpenServerList(this, gameId)
    }

    override fun initData() {

    }

    fun bindServerData(bean: OpenServerBean?) {
        // A null bean or a null list leaves the screen unchanged.
        if (bean?.dataList == null) {
            return
        }
        binding.bean = bean
        // The empty view appears only when the remark equals "" and the list has zero items, for
        // example remark "" with 0 entries. Nothing here hides it again.
        if (bean.noOpenRemark == "") {
            if (bean.dataList?.size == 0) {
                binding.emptyView.visibility = View.VISIBLE
            }
        }

        // Every emission builds a new adapter and layout manager, replacing the previous ones.
        val adapter = OpenDayAdapter(bean.dataList)
        binding.recyclerView.let {
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = adapter
        }
    }

    override fun showErrorMsg(msg: String?) {
        super.showErrorMsg(msg)
        binding.emptyView.visibility = View.VISIBLE //有异常也显示
    }

}
