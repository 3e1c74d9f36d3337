/*
 * Holds lazily created WeChat and QQ SDK clients built from app ids read from SpUtils, plus a
 * LiveData that reports successful shares. Each client getter returns null while its app id is
 * absent and tries again on the next access. Once a client is created, it is cached in this
 * object. The availability checks test installation before the app id. notifyShareSuccess posts
 * true so that observers of getShareResult receive it.
 */
package e.b.e.k.share

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.util.AppInstallChecker
import app.util.SpUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.utils.share.action.SharePageUrl
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

object ShareManager {

    private var wxApiInstance: IWXAPI? = null

    private var qqApiInstance: Tencent? = null

    private val shareResult = MutableLiveData<Boolean>()

    val qqApi: Tencent?
        get() {
            if (qqApiInstance == null) {
                // The elvis return leaves qqApiInstance null, so a later call retries once the id
                // has been saved.
                val appId = SpUtils.getString3(BTApp.getContext(), "key_share_qq_app_id") ?: return null
                qqApiInstance = Tencent.createInstance(appId, BTApp.getContext())
            }
            return qqApiInstance!!
        }

    val wxApi: IWXAPI?
        get() {
            if (wxApiInstance == null) {
                val appId = SpUtils.getString3(BTApp.getContext(), "key_share_wx_app_id") ?: return null
                wxApiInstance = WXAPIFactory.createWXAPI(BTApp.getContext(), appId)
            }
            return wxApiInstance!!
        }

    /**
     * 检查微信分享是否可用
     *
     * @return 0 可用，-1 未安装微信，-2 未配置 appId
     */
    fun checkWxShareAvailable(): Int {
        // Installation is checked first, so a missing app yields -1 even when the app id is also
        // absent.
        if (!AppInstallChecker.isWechatInstalled(BTApp.getContext())) return -1
        val appId = SpUtils.getString3(BTApp.getContext(), "key_share_wx_app_id")
        if (appId.isNullOrEmpty()) return -2
        return 0
    }

    /**
     * 检查QQ分享是否可用
     *
     * @return 0 可用，-1 未安装QQ，-2 未配置 appId
     */
    fun checkQqShareAvailable(): Int {
        if (!AppInstallChecker.isQqInstalled(BTApp.getContext())) return -1
        val appId = SpUtils.getString3(BTApp.getContext(), "key_share_qq_app_id")
        if (appId.isNullOrEmpty()) return -2
        return 0
    }

    fun getShareResult() = shareResult


    fun notifyShareSuccess(){
        // postValue lets this be called off the main thread; observers receive the value on the
        // main thread.
        shareResult.postValue(true)
    }

    fun createSharePageUrl(activity: Activity) = SharePageUrl(activity)

}
