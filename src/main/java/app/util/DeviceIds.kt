/*
 * Derives device identifiers from the telephony ID, the system serial and ANDROID_ID. getDeviceId
 * uses the telephony ID only before Q with phone-state permission, else falls back to getUniqueId,
 * which packs hashes of ANDROID_ID, telephony and SIM IDs into a UUID string. getDeviceIdHash
 * takes the first non-empty of telephony ID, serial and ANDROID_ID and returns its MD5 hex digest.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.dalsalor.zero.utils.PermissionUtils
import java.util.UUID

object DeviceIds {
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        // A null setting becomes an empty string, so callers never get null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    @SuppressLint("MissingPermission")
    fun getDeviceId(context: Context?): String? {
        if (context == null) return null
        var deviceId = ""
        if (PermissionUtils.hasPhoneStatePermission()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                deviceId = telephonyManager.deviceId ?: ""
            }
        }
        // Empty, "0" or "1" after trimming spaces and control characters counts as unusable; on Q
        // and above the ID is never read, so this branch is always taken.
        if (StringUtils.isEmpty(deviceId) || "0" == deviceId.trim { it <= ' ' } || "1" == deviceId.trim { it <= ' ' }) {
            return getUniqueId(context)
        }
        return deviceId
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceIdHash(context: Context): String {
        var deviceId: String? = null
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            deviceId = telephonyManager.deviceId
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getSystemSerialNumber()
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getAndroidId(context)
        }
        // getAndroidId never returns null, so deviceId is non-null here, though it may be empty.
        return Md5BytesUtils.md5HexBytes(deviceId!!.toByteArray())
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getUniqueId(context: Context): String? {
        var deviceId = ""
        if (PermissionUtils.hasPhoneStatePermission()) {
            var deviceId1 = "null"
            var deviceId2 = "null"
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Appending "" turns a null telephony value into the text "null", the same as the
                // defaults kept on Q and above.
                deviceId1 = telephonyManager.deviceId + ""
                deviceId2 = telephonyManager.simSerialNumber + ""

            }
            val androidId = getAndroidId(context) + ""
            // The high half is the ANDROID_ID hash; the low half is the telephony hash shifted up
            // 32 bits and ORed with the SIM hash.
            val id = UUID(androidId.hashCode().toLong(), deviceId1.hashCode().toLong().shl(32)
                    or deviceId2!!.hashCode().toLong())
            deviceId =
                if (!TextUtils.isEmpty(id.toString())) id.toString() else getDeviceIdHash(
                    context
                )
        }
        return deviceId
    }

    @SuppressLint("PrivateApi")
    fun getSystemSerialNumber(): String? {
        return try {
            // Reflection on the hidden SystemProperties.get; any failure, including a missing
            // class or method, yields null.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val serialNumber =
                get.invoke(c, "ro.serialno")
            serialNumber as String
        } catch (ex: Exception) {
            null
        }
    }
}
