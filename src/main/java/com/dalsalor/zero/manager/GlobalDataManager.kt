/*
 * Holds device identifiers behind a lazily created singleton. The OAID is loaded from preferences
 * at construction and written back on each set. ANDROID_ID is read once on first use. The device
 * id is cached only after phone-state permission is granted.
 */
package com.dalsalor.zero.manager

import android.annotation.SuppressLint
import android.provider.Settings
import app.util.DeviceIds
import app.util.SpUtils
import app.util.StringUtils
import com.dalsalor.common.utils.Constant
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.utils.PermissionUtils

@SuppressLint("HardwareIds")
class GlobalDataManager {

    companion object {
        private val INSTANCE: GlobalDataManager by lazy { GlobalDataManager() }

        @JvmStatic
        val instance: GlobalDataManager
            get() = INSTANCE
    }

    /**
     * 设备号
     */
    val imei: String get() {
        // A non-empty cached id is returned without querying the device again.
        if (StringUtils.isNotEmpty(deviceId)) return deviceId ?: ""
        val deviceId = DeviceIds.getDeviceId(BTApp.getContext())
        // Without the permission the id is not cached, so each read queries DeviceIds again.
        if (PermissionUtils.hasPhoneStatePermission())
            this.deviceId = deviceId
        return deviceId ?: ""
    }

    /**
     * OAID
     */
    private var oaid: String = ""

    /**
     * 设备ID
     */
    private val androidID: String by lazy { Settings.Secure.getString(BTApp.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: "" }

    val androidId: String
        get() = androidID

    /**
     * 设备号
     */
    var deviceId: String? = null

    fun getOaid(): String = oaid

    fun setOaid(oaid: String?) {
        // A null OAID is stored as an empty string, both in memory and in preferences.
        this.oaid = oaid ?: ""
        SpUtils.putString(BTApp.getContext(), Constant.GET_OAID, this.oaid)
    }

    init {
        // Runs after the oaid initializer above, replacing its empty default with the stored
        // value.
        oaid = SpUtils.getString(BTApp.getContext(), Constant.GET_OAID, "")
    }
}
