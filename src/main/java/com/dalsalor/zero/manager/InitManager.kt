/*
 * Coordinates one-time startup of third-party SDKs and analytics through a lazily created
 * singleton. Each of the two entry points has its own flag, so repeated calls do no further setup.
 * initThirdPartySdks also calls requestInit whenever the share config is not yet loaded, even
 * after the SDKs have started. requestInit posts the screen size to userInit and saves the WeChat
 * and QQ share app ids from a successful reply, then sets shareConfigLoaded. Errors are dropped by
 * an empty consumer, which leaves the flag false so that a later call retries.
 */
package com.dalsalor.zero.manager

import android.app.Application
import app.common.core.component.stats.track.report.Analytics
import app.util.CrashReporter
import app.util.ScreenUtils2
import app.util.SpUtils
import com.dalsalor.common.utils.ByeDanceSDK
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.main.InitBean
import com.dalsalor.zero.main.im.helper.IMManager
import com.dalsalor.zero.main.jpush.helper.JPushHelper
import com.growingio.android.sdk.collection.Configuration
import com.growingio.android.sdk.collection.GrowingIO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class InitManager {

    companion object {
        private val INSTANCE: InitManager by lazy { InitManager() }

        @JvmStatic
        val instance: InitManager
            get() = INSTANCE
    }

    var shareConfigLoaded: Boolean = false

    private var growingInitialized: Boolean = false

    private var sdkInitialized: Boolean = false

    private var initDisposable: Disposable? = null

    fun initThirdPartySdks(application: Application) {
        // Checked before the sdkInitialized guard, so every call retries until the config loads.
        if (!shareConfigLoaded) {
            requestInit()
        }
        if (sdkInitialized) return
        // Set before the init calls, so a call that throws is not repeated.
        sdkInitialized = true
        GGSMD.init()
        ByeDanceSDK.init(application, true)
    }

    fun initAnalytics(application: Application) {
        if (growingInitialized) return
        // Set before the setup steps, so later calls skip all of them even if one fails.
        growingInitialized = true

        GrowingIO.startWithConfiguration(
            application, Configuration()
                .setDebugMode(false)
                .setUploadExceptionEnable(false)
        )

        CrashReporter.init(application)

        IMManager.getInstance().setup()

        JPushHelper.instance.initApplication(application)

        Analytics.instance.start()
    }

    /**
     * 如果初始化的时候request网络请求没有成功就走到这个地方再调一次
     */
    private fun requestInit() {
        // Only an existing subscription that is not disposed blocks a new request; null lets one
        // start.
        if (initDisposable?.isDisposed == false) return

        val map = hashMapOf<String, Any>()
        val screenSize = ScreenUtils2.getw_h(BTApp.getContext())
        map["screentools"] = screenSize
        // Results are observed on the main thread, so preferences and the flag are written there.
        initDisposable = BTApp.getInstances().httpServer.userInit(BasePresenter.setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    saveShareAppIds(it)
                },
                Functions.emptyConsumer()
            )
    }

    private fun saveShareAppIds(it: BaseDataModel<InitBean?>?) {
        // Only code 0 with non-null data counts as success; anything else leaves shareConfigLoaded
        // false.
        if (it?.code == 0 && it.data != null) {
            SpUtils.putString(
                BTApp.getContext(),
                "key_share_wx_app_id",
                it.data!!.getShareWXAppId()
            )
            SpUtils.putString(
                BTApp.getContext(),
                "key_share_qq_app_id",
                it.data!!.getShareQQAppId()
            )
            // Set only after both ids are stored.
            shareConfigLoaded = true
        }
    }
}
