/*
 * Sends device and channel data at startup and returns each result as LiveData. buildDeviceParams
 * gathers hardware and identifier fields for requestDeviceInit, while requestChannel sends the
 * channel that Walle reads from the package. Each request call creates a fresh LiveData and
 * retries up to three times. The subscriptions are not kept in subscriptionMap, so nothing here
 * disposes them.
 */
package app.startup.viewmodel

import android.annotation.SuppressLint
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.LogUtils
import app.util.LoginHelper
import app.util.MemoryUtils
import app.util.ScreenUtils2
import app.util.StringUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.vm.BaseViewModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.init.AppDeviceInitBean
import com.dalsalor.zero.manager.GlobalDataManager
import com.dalsalor.zero.manager.UUIDManager
import com.dalsalor.zero.utils.GsonUtils
import com.meituan.android.walle.WalleChannelReader
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 上传设备信息
 */
class DeviceViewModel : BaseViewModel() {


    /**
     * 构建上传参数
     * @return 参数
     */
    fun buildDeviceParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["ramSize"] = MemoryUtils.ramSize
        map["displaySize"] = ScreenUtils2.getw_h(BTApp.getContext())
        map["diskSize"] = MemoryUtils.diskSize
        map["model"] = Build.MODEL
        map["androidId"] = GlobalDataManager.instance.androidId
        map["oaid"] = GlobalDataManager.instance.getOaid()
        map["imei"] = GlobalDataManager.instance.imei
        map["systemVersion"] = Build.VERSION.RELEASE
        // Sends 1 when LoginHelper.isX86Cpu reports true, and 0 otherwise.
        map["isEmulator"] = if (LoginHelper.isX86Cpu()) 1 else 0

        // UUID
        val storedUuid = UUIDManager.getInstance().getStoredUuid()
        // guestid is sent only when a stored UUID exists and is not empty; otherwise the key is
        // absent.
        if (storedUuid != null && StringUtils.isNotEmpty(storedUuid)) {
            map["guestid"] = storedUuid
        }
        return map
    }

    /**
     * 上传渠道号
     */
    @SuppressLint("CheckResult")
    fun requestChannel(): LiveData<BaseDataModel<String?>> {
        val liveData = MutableLiveData<BaseDataModel<String?>>()

        //渠道号
        val channel = WalleChannelReader.getChannel(BTApp.getContext())
        // Without a channel, no request is made and a failure with an empty message is posted at
        // once.
        if (StringUtils.isEmpty(channel)) {
            liveData.postValue(BaseDataModel.onFail<String>(""))
            return liveData
        }
        val body = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            GsonUtils.toJson(hashMapOf("spreadChannel" to channel))
        )

        BTApp.getInstances().getHttpServer()
            .appInitChannel(body).retry(3)
            .subscribe({
                // A failed or empty response still posts a failure whose data is the channel JSON
                // built locally, so the caller can fall back to it.
                if(it.isFail || it.data == null) {
                    val fail = BaseDataModel.onFail<String>("")
                    fail.data = buildChannelJson(channel)
                    liveData.postValue(fail)
                } else {
                    // On success, the response data is serialized back into a JSON string.
                    liveData.postValue(BaseDataModel.onSuccess(GsonUtils.toJson(it.data)))
                }
            }) {
                val fail: BaseDataModel<String?> = BaseDataModel.onFail(it.message)
                fail.data = buildChannelJson(channel)
                liveData.postValue(fail)
            }

        return liveData
    }

    /**
     * 上传init接口
     */
    @SuppressLint("CheckResult")
    fun requestDeviceInit(): LiveData<BaseDataModel<AppDeviceInitBean?>> {
        val liveData = MutableLiveData<BaseDataModel<AppDeviceInitBean?>>()
        val params = buildDeviceParams()
        val body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(params))
        // Logs the full parameter map under the tag UUID, in debug builds only.
        if (LogUtils.isDebug()) {
            LogUtils.log("UUID", GsonUtils.toJson(params))
        }
        BTApp.getInstances().getHttpServer()
            .initAppDevice(body).retry(3)
            .subscribe({
                liveData.postValue(it)
            }) { liveData.postValue(BaseDataModel.onFail(it.message)) }
        return liveData
    }

    private fun buildChannelJson(channel: String?): String? {
        // Builds a JSON object with the single key spreadChannel; for example, channel abc gives
        // {"spreadChannel":"abc"}. If building throws, the stack trace is printed and null is
        // returned, leaving the failure's data empty.
        return try {
            JSONObject().apply {
                put("spreadChannel", channel)
            }.toString()
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            null
        }
    }

}
