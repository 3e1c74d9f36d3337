/*
 * Shows the result of an exchange: jump puts a WithdrawResultBean into the intent, initData reads
 * it back to fill the currency line, and the finish button closes the screen.
 */
package com.dalsalor.zero.main.withdraw.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.withdraw.WithdrawResultBean

import app.databinding.ActivityExchangeResultBinding

class ExchangeResultActivity : BaseBindingActivity<ActivityExchangeResultBinding>() {

    companion object {
        const val DATA = "data"

        @JvmStatic
        fun jump(context: Context, data: WithdrawResultBean) {
            val intent = Intent(context, ExchangeResultActivity::class.java)
            // The bean is stored under DATA, the same key initData reads, so both sides must use
            // that constant.
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityExchangeResultBinding {
        return ActivityExchangeResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        var bean = intent.getParcelableExtra<WithdrawResultBean>(DATA)
        // The bean is forced non-null, so opening this screen without the DATA extra throws here;
        // ttb is formatted into the string resource and the result is parsed as HTML.
        binding.tvCurrencyCount.text = Html.fromHtml(getString(R.string.your_currency_count, bean!!.ttb))
    }

    override fun initViewProperty() {
        binding.btnFinish.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GGSMD.transformSecondResultPageViewCount()
    }
}
