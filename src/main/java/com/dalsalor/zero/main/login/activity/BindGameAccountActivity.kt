/*
 * Hosts SelectGameAccountFragment for the LoginData that AccountLoginActivity passes when login
 * returns 1005. The screen closes at once if that data is missing. onCreate inflates the layout
 * and assigns the lateinit mBinding before super.onCreate, and initViewProperty then reads
 * mBinding to attach the back handler.
 */
package com.dalsalor.zero.main.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ActivityBindGameAccountBinding
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.huli.R
import com.dalsalor.zero.base.BaseActivity
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.custom.TitleLayout
import com.dalsalor.zero.main.login.fragment.SelectGameAccountFragment

class BindGameAccountActivity : BaseActivity() {

    lateinit var mBinding: ActivityBindGameAccountBinding

    override fun initData() {
        // The extra is written in launch, and a missing value ends the screen without adding the
        // fragment.
        val bean = intent.getSerializableExtra(USER_ACCOUNT_LIST)
        if (bean == null) {
            finish()
            return
        }
        // The fragment receives the LoginData cast back from the Serializable extra.
        supportFragmentManager.beginTransaction()
                .add(R.id.main_fragment, SelectGameAccountFragment.newInstance(bean as LoginData))
                .commit()
    }

    override fun initViewProperty() {
        mBinding.title.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onBackClick() {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page view is counted before the layout is inflated.
        GGSMD.linkAccountPageViewCount()
        mBinding = ActivityBindGameAccountBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val USER_ACCOUNT_LIST = "userAccountList"

        fun launch(context: Context, bean: LoginData) {
            // The LoginData bean is stored under USER_ACCOUNT_LIST and read back with
            // getSerializableExtra in initData.
            context.startActivity(Intent(context, BindGameAccountActivity::class.java)
                    .putExtra(USER_ACCOUNT_LIST, bean))
        }
    }
}
