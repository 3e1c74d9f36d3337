/*
 * Shows the about screen: the app version, three web pages for policy texts, a hidden dialog
 * reached by repeated taps, and an update entry driven by a version check. onCreate wires every
 * click, subscribes handleCheckVer to the view model's data and then starts the check.
 * handleCheckVer stores the result in checkVerModel only when it is newer than the installed
 * build. The update entry's click reads that field, so it does nothing until a newer version has
 * been accepted.
 */
package com.dalsalor.zero.main.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.dalsalor.huli.R
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BaseBindingActivity
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.main.CheckVerData
import com.dalsalor.zero.dialog.ShowAppDialog
import com.dalsalor.zero.dialog.UpdateDialog
import com.dalsalor.zero.main.web.WebActivity
import app.databinding.ActivityAboutBinding2
import app.home.viewmodel.VersionCheckViewModel
import app.im.util.getFormattedString
import app.im.util.setOnClick

/**
 * 关于页面
 */
class AboutActivity : BaseBindingActivity<ActivityAboutBinding2>() {

    /**
     * Starts the screen with no extras; everything it shows comes from BTApp and the version
     * check.
     */
    companion object {
        fun launch(act: Activity) {
            act.startActivity(Intent(act, AboutActivity::class.java))
        }
    }

    /**
     * 点击隐藏事件总数
     */
    var i = 0
    val viewModel: VersionCheckViewModel by viewModels()

    private var checkVerModel: BaseDataModel<CheckVerData>? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvVersion.text = getFormattedString(R.string.version_name, BTApp.version)

        binding.fwxy.setOnClick {
            WebActivity.jump(this, "https://portal.example/protocol/services")
        }

        binding.yszc.setOnClick {
            WebActivity.jump(this, "https://portal.example/protocol/privacy")
        }

        binding.tvDisclaimer.setOnClick {
            WebActivity.jump(this, "https://portal.example/protocol/exemption")
        }

        //奥秘模式
        binding.rightIcon.setOnClick {
            // The counter is never reset, so every tap from the seventh one on opens another
            // ShowAppDialog.
            i++
            if (i > 6) {
                ShowAppDialog(this).show()
            }
        }

        // Every result the view model publishes goes through handleCheckVer, which may reveal the
        // update entry and keep the model for its click.
        viewModel.data.observe(this) { model ->
            handleCheckVer(model as BaseDataModel<CheckVerData>?)
        }
        viewModel.checkVersion(this)

        // While checkVerModel is null the tap is ignored, so the dialog opens only for a result
        // that handleCheckVer has judged newer.
        findViewById<TextView>(com.dalsalor.zero.R.id.updatenew)!!.setOnClick {
            checkVerModel?.data?.let {
                UpdateDialog.showUpdate(this, it)
            }
        }
    }

    /**
     * A null model, or a model without data, changes nothing, and the update entry keeps its
     * layout visibility.
     */
    private fun handleCheckVer(model: BaseDataModel<CheckVerData>?) {
        val data = model?.data
        if (data == null) {
            return
        }

        try {
            // Version names are compared as digits only: "v1.2.3" becomes 123. Any other non-digit
            // gives null, and then only the version code decides.
            val remoteVersion = data.versionName.replace("v", "")
                .replace(".", "").toIntOrNull()
            val localVersion = BTApp.version.replace("v", "")
                .replace(".", "").toIntOrNull()
            // A higher version code is enough by itself: remote 12 against local 10 shows the
            // entry whatever the names say. Otherwise both names must parse, as with "v1.3.0"
            // becoming 130 against "v1.2.9" becoming 129.
            if (data.versionCode > BTApp.versionCode ||
                remoteVersion != null && localVersion != null && remoteVersion > localVersion
            ) {
                // This is the only place checkVerModel is set, so the update click only ever sees
                // a result that passed the comparison above.
                checkVerModel = model
                findViewById<TextView>(com.dalsalor.zero.R.id.updatenew)!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    override fun createBinding(): ActivityAboutBinding2 = ActivityAboutBinding2.inflate(layoutInflater)

    override fun initViewProperty() {

    }

    override fun initData() {
    }

}
