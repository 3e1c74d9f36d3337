/*
 * Shows one withdrawal-profit record that jump passes in as a Parcelable Intent extra. initData
 * fills the views from the record, or finishes the screen when the extra is missing. The record is
 * also kept in recordBean so the long press on the order number can copy it.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.dalsalor.common.utils.ClipKit
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawRecordBean
import com.dalsalor.zero.utils.TaskUtils
import app.databinding.ActivityBalanceDetailBinding
import app.im.util.getStringRes
import app.util.NumberUtils
import app.util.StringUtils
import app.util.TimeUtils

class BalanceDetailActivity : BaseBindingActivity<ActivityBalanceDetailBinding>() {

    companion object {
        const val DATA = "data"

        /**
         * 跳转方法
         */
        @JvmStatic
        fun jump(context: Context, data: ProfitWithdrawRecordBean) {
            val intent = Intent(context, BalanceDetailActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    private var recordBean: ProfitWithdrawRecordBean? = null

    override fun initData() {
        val data: ProfitWithdrawRecordBean? = intent.getParcelableExtra(DATA)
        if (data == null) {
            finish()
            return
        }
        recordBean = data

        binding.tvBalance.text = "¥${data.balance}"
        binding.tvType.text = data.typeName
        binding.tvTime.text = TimeUtils.formatTime(data.createTime)
        binding.tvOrderNo.text = data.orderNo

        if (StringUtils.isNotEmpty(data.remark)) {
            binding.layoutRemark.visibility = View.VISIBLE
            binding.tvRemark.text = data.remark
            // View widths are only known after layout, so the remark is measured a short moment
            // after it is made visible rather than right away.
            TaskUtils.postDelayed2({ adjustRemarkWidth() }, 50)
        }

        // Zero and positive amounts get an explicit plus sign. Negative ones are shown exactly as
        // formatTwoDecimals returns them.
        if (data.money >= 0) {
            binding.tvMoney.text = "+${NumberUtils.formatTwoDecimals(data.money)}"
        }else{
            binding.tvMoney.text = NumberUtils.formatTwoDecimals(data.money)
        }

    }

    override fun initViewProperty() {
        bindOrderNoCopy()

        hideLoadingView()
    }

    private fun bindOrderNoCopy() {
        binding.tvOrderNo.setOnLongClickListener {
            recordBean?.let {
                ClipKit.copyToClipboard(this@BalanceDetailActivity,  it.orderNo)
                showToast(getStringRes(R.string.copy_successfully))
            }
            // Returning true consumes the long press, even when no record is set.
            true
        }
    }

    private fun adjustRemarkWidth() {
        // Gives the room left beside the label. For example, a 300 px row with an 80 px label
        // leaves 220 px, so a 260 px remark is narrowed to 220 to fit beside the label.
        val availWidth = binding.layoutRemark.width - binding.tvRemarkLabel.width

        if (binding.tvRemark.width > availWidth) {
            val lp = binding.tvRemark.layoutParams
            lp.width = availWidth
            binding.tvRemark.layoutParams = lp

            binding.tvRemark.postDelayed({ binding.tvRemark.requestLayout() }, 16)
        }
    }

    override fun createBinding(): ActivityBalanceDetailBinding {
        return ActivityBalanceDetailBinding.inflate(layoutInflater)
    }

}
