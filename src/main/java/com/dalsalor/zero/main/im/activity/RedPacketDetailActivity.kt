/*
 * Shows one red packet and the pages of its claim records in a single list, with the packet bean
 * as the first item. The team id and packet id are read from the extras that jump writes, and both
 * go with every page request. Page results travel from the view model's LiveData into
 * onPageResult. That method rebuilds the list for the first page and appends to it for later
 * pages. The adapter's footer asks for pageNo + 1, so pageNo must always hold the last page that
 * was received.
 */
package com.dalsalor.zero.main.im.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityRedPacketDetailBinding
import app.im.adapter.RedPacketAdapter
import app.util.ToastUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.im.RedPacketPagBean
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.im.viewmodel.RedPacketDetailViewModel

/**
 * 红包详情：红包信息和领取记录（手气）
 */
class RedPacketDetailActivity : BaseBindingActivity<ActivityRedPacketDetailBinding>() {

    companion object {
        private const val EXTRA_TEAM_ID = "team_id"
        private const val EXTRA_RED_PACKET_ID = "red_packet_id"

        /**
         * 从领取结果进入（群id在前）
         */
        @JvmStatic
        fun jump(context: Context, teamId: String, redPacketId: String) {
            val intent = Intent(context, RedPacketDetailActivity::class.java)
            intent.putExtra(EXTRA_TEAM_ID, teamId)
            intent.putExtra(EXTRA_RED_PACKET_ID, redPacketId)
            context.startActivity(intent)
        }

        /**
         * 从红包弹窗"查看手气"进入（红包id在前）
         */
        @JvmStatic
        fun start(context: Context, redPacketId: String, teamId: String) = jump(context, teamId, redPacketId)
    }

    private val viewModel: RedPacketDetailViewModel by viewModels()

    /**
     * A missing extra becomes an empty string, and that value is still passed to each request.
     */
    private val teamId by lazy { intent.getStringExtra(EXTRA_TEAM_ID) ?: "" }
    private val redPacketId by lazy { intent.getStringExtra(EXTRA_RED_PACKET_ID) ?: "" }

    // The packet's header bean first, then its records.
    private val items = mutableListOf<Any>()
    private val adapter = RedPacketAdapter(items)
    private var pageNo = 1

    override fun createBinding(): ActivityRedPacketDetailBinding =
        ActivityRedPacketDetailBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        binding.titleLayout.setTitleText(R.string.im_red_packet_detail)
        binding.titleLayout.setRightText(0, getString(R.string.im_red_packet_record))
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() = finish()

            override fun onRightClick() {
                RedPacketRecordActivity.jump(this@RedPacketDetailActivity)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The next page is asked for when the footer comes into view.
        adapter.setFooterCallback { viewModel.getRedPacketPage(teamId, redPacketId, pageNo + 1) }
    }

    override fun initData() {
        viewModel.redPacketLiveData.observe(this) { onPageResult(it) }
        viewModel.getRedPacketPage(teamId, redPacketId, 1)
    }

    private fun onPageResult(model: BaseDataModel<RedPacketPagBean>) {
        // On failure the items are left as they are, and only the footer's loading state is
        // cleared.
        if (model.isFail || model.data == null) {
            ToastUtils.show(this, model.message)
            adapter.setLoading(false)
            return
        }
        val bean = model.data
        val page = bean.dataPage
        // pageNo is taken from the server's page and not from the number requested. For example,
        // after page 2 arrives, the footer asks for page 3.
        pageNo = page.pageNo
        // A page number of 1 or less resets the list and puts the header bean first. Later pages
        // append below the items already there.
        if (pageNo <= 1) {
            items.clear()
            items.add(bean)
        }
        page.result?.let { items.addAll(it) }
        adapter.notifyDataSetChanged()
        if (page.isLast) {
            // items.size > 1 holds only if at least one record follows the header. A header with
            // no records passes false.
            adapter.setEndState(items.size > 1)
        } else {
            adapter.setLoading(false)
        }
    }
}
