/*
 * Shows rebate applications as tabs, with one RebateFragment page for each RebateType value, and
 * passes reapply requests from those pages to ApplyAgainPresenter. The presenter is attached
 * before the base onCreate and detached in onDestroy. Its answers come back through the
 * ApplyAgainView callbacks: the callback that carries a TextView starts the intent handed in by
 * the fragment, and an error becomes a toast.
 */
package com.dalsalor.zero.main.welfare.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.client.core.main.welfare.view.ApplyAgainView
import app.welfare.presenter.ApplyAgainPresenter
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseActivity
import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.base.BasePagerAdapter
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.custom.tabs.TabLayout
import com.dalsalor.zero.custom.tabs.TabLayoutMediator
import com.dalsalor.zero.enums.RebateType
import com.dalsalor.zero.main.welfare.fragment.RebateFragment

/**
 * 我的返利申请：每个 [RebateType] 一页 [RebateFragment]；重新申请先经 activity/applyAgain 检查。
 */
class ApplyWelfareListActivity : BaseActivity(), ApplyAgainView {

    private val presenter = ApplyAgainPresenter()

    /**
     * Pages and tab labels both index into this array by position, so its order sets the order of
     * the tabs.
     */
    private val types = RebateType.values()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content first: the base onCreate runs initViewProperty, which looks the views up.
        setContentView(R.layout.activity_apply_welfare_list)
        presenter.attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        findViewById<TitleLayout>(R.id.title_layout)?.apply {
            setTitleText(R.string.rebate_records)
            setOnTitleListener(object : TitleLayout.OnTitleListener {
                override fun onBackClick() {
                    finish()
                }
            })
        }
        // The !! makes a layout without these ids fail here at once rather than later.
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)!!
        val viewPager = findViewById<ViewPager2>(R.id.view_pager)!!
        val fragments: List<Fragment> = types.map { RebateFragment.newInstance(it) }
        // The limit equals the page count, which is three because the when below has exactly three
        // cases and no else. Every page then stays alive and keeps its loaded list while the user
        // switches tabs.
        viewPager.offscreenPageLimit = types.size
        viewPager.adapter = BasePagerAdapter(fragments, this)
        // The when has no else branch, so a new RebateType value will not compile until it gets a
        // tab label here.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(
                when (types[position]) {
                    RebateType.ALL -> R.string.rebate_tab_all
                    RebateType.REVIEW_GAME -> R.string.rebate_tab_review_game
                    RebateType.REVIEW_PLATFORM -> R.string.rebate_tab_review_platform
                }
            )
        }.attach()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Called by [RebateFragment] for a "reapply" button: the form opens once the server allows it.
     */
    fun reapplyWelfare(intent: Intent, orderId: String, view: TextView?) {
        // The answer arrives asynchronously: the three-argument checkAgain on success, or
        // showErrMsg on failure.
        presenter.requestApplyAgain(orderId, intent, view)
    }

    override fun showErrMsg(msg: String?) {
        showToast(msg)
    }

    override fun checkAgain(model: BaseModel, intent: Intent, textView: TextView) {
        // This runs only once the server allows the reapply; the model and textView are not read.
        startActivity(intent)
    }

    /**
     * Without a button the row has opened the form itself, so nothing more is started here.
     */
    override fun checkAgain(model: BaseModel, intent: Intent) {
    }

    companion object {
        @JvmStatic
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, ApplyWelfareListActivity::class.java))
        }
    }
}
