/*
 * Works out the guest identifier used for visitor login and keeps copies of it in
 * SharedPreferences and in init_uuid files under the com.example.fox, com.example.yiyuan and
 * com.example.zero folders on external storage. getUuid is the entry point: it tries the memory
 * cache, the GUEST_ID preference, the three files, the CACHE_GUEST_ID preference, and finally a
 * newly generated id. It then calls persistUuid to fill whichever stores are still empty. Without
 * storage permission, file access is skipped and the CACHE_GUEST_ID preference stands in.
 */
package com.dalsalor.zero.manager

import android.os.Build
import android.os.Environment
import android.text.TextUtils

import com.dalsalor.common.utils.Constant
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.utils.PermissionUtils

import app.util.FileIOUtils
import app.util.FileUtils
import app.util.LoginHelper
import app.util.Md5Utils
import app.util.SpUtils
import app.util.StringUtils

import java.io.File
import java.util.UUID

/**
 * description：uuid管理器
 * 用于访客登录使用
 */
class UUIDManager private constructor() {
    companion object {
        private val INSTANCE: UUIDManager by lazy { UUIDManager() }

        fun getInstance(): UUIDManager = INSTANCE
    }

    /**
     * Set by getUuid and writeFoxUuid. Once it is non-empty, getUuid returns it without reading
     * any store.
     */
    private var cachedUuid: String? = null

    /**
     * Writes only the preference and leaves cachedUuid alone, so a getUuid call that has already
     * cached a value keeps returning the old one.
     */
    fun setGuestId(uuid: String) {
        SpUtils.putString(BTApp.getContext(), Constant.GUEST_ID, uuid)
    }

    /**
     * Tries the MD5 of the OAID first, skipping OAIDs that contain "000000". Next it tries the MD5
     * of deviceId, but only when SDK_INT is above O. Last, it falls back to a random UUID.
     * Example: with an empty OAID on SDK 26, the deviceId step is skipped because 26 is not above
     * 26, so a random UUID is returned.
     */
    fun generateDeviceId(): String {
        val oaid: String? = GlobalDataManager.instance.getOaid()
        var model: String? = null
        if (StringUtils.isNotEmpty(oaid) && !oaid!!.contains("000000")) {
            model = Md5Utils.md5Hex(oaid)
        }
        if (StringUtils.isEmpty(model) && Build.VERSION.SDK_INT > Build.VERSION_CODES.O && StringUtils.isNotEmpty(GlobalDataManager.instance.deviceId)) {
            model = Md5Utils.md5Hex(GlobalDataManager.instance.deviceId)
        }
        // The null check lets the compiler treat model as a non-null String on return.
        if (model == null || StringUtils.isEmpty(model)) {
            model = UUID.randomUUID().toString()
        }
        return model
    }

    /**
     * Unlike the other write methods, this one also updates cachedUuid, but only when storage
     * permission is granted.
     */
    fun writeFoxUuid(uuid: String?) {
        if (!PermissionUtils.hasStoragePermission())
            return
        cachedUuid = uuid
        FileIOUtils.writeFile(File(Environment.getExternalStorageDirectory().absolutePath + "/com.example.fox/", "init_uuid"), uuid)
    }

    fun readFoxUuid() = readUuidFile(File(Environment.getExternalStorageDirectory().absolutePath + "/com.example.fox/", "init_uuid"))

    fun writeYiyuanUuid(uuid: String) {
        if (!PermissionUtils.hasStoragePermission())
            return
        FileIOUtils.writeFile(File(Environment.getExternalStorageDirectory().absolutePath + "/com.example.yiyuan/", "init_uuid"), uuid)
    }

    fun readYiyuanUuid() = readUuidFile(File(Environment.getExternalStorageDirectory().absolutePath + "/com.example.yiyuan/", "init_uuid"))

    fun writeZeroUuid(uuid: String) {
        if (!PermissionUtils.hasStoragePermission())
            return
        FileIOUtils.writeFile(File(Environment.getExternalStorageDirectory().absolutePath + "/com.example.zero/", "init_uuid"), uuid)
    }

    fun readZeroUuid() = readUuidFile(File(Environment.getExternalStorageDirectory().absolutePath + "/com.example.zero/", "init_uuid"))

    /**
     * A missing file and an empty file both give null, so callers can treat them the same way.
     */
    fun readUuidFile(file: File): String? {
        if (FileUtils.isFileExists(file)) {
            val uuid = FileIOUtils.readFile(file)
            if (!TextUtils.isEmpty(uuid)) {
                return uuid
            }
        }
        return null
    }

    fun getStoredUuid(): String? {
        // Returns "" without permission. When all three files are empty it returns null instead.
        if (!PermissionUtils.hasStoragePermission()) return ""
        var uuid = readFoxUuid()
        if (StringUtils.isEmpty(uuid))
            uuid = readYiyuanUuid()
        if (StringUtils.isEmpty(uuid))
            uuid = readZeroUuid()
        return uuid
    }

    fun getUuid(): String {
        if (StringUtils.isNotEmpty(cachedUuid)) {
            return cachedUuid ?: ""
        }
        cachedUuid = SpUtils.getString3(BTApp.getContext(), Constant.GUEST_ID)
        if (StringUtils.isEmpty(cachedUuid)) {
            // 无存储权限时使用缓存的游客ID
            if (!PermissionUtils.hasStoragePermission()) {
                var cacheUuid = SpUtils.getString3(BTApp.getContext(), Constant.CACHE_GUEST_ID)
                if (StringUtils.isEmpty(cacheUuid)) {
                    cacheUuid = generateDeviceId()
                    SpUtils.putString(BTApp.getContext(), Constant.CACHE_GUEST_ID, cacheUuid)
                }
                return cacheUuid ?: ""
            }
        }
        // Files are checked in the order fox, yiyuan, zero, before the CACHE_GUEST_ID preference
        // and generation.
        if (StringUtils.isEmpty(cachedUuid))
            cachedUuid = readFoxUuid()
        if (StringUtils.isEmpty(cachedUuid))
            cachedUuid = readYiyuanUuid()
        if (StringUtils.isEmpty(cachedUuid))
            cachedUuid = readZeroUuid()
        if (StringUtils.isEmpty(cachedUuid))
            cachedUuid = SpUtils.getString3(BTApp.getContext(), Constant.CACHE_GUEST_ID)
        if (StringUtils.isEmpty(cachedUuid))
            cachedUuid = generateDeviceId()
        LoginHelper.backupFoxData(BTApp.getContext())
        persistUuid(cachedUuid ?: "")
        return cachedUuid ?: ""
    }

    // 检查是否已经有游客ID
    fun hasStoredGuestId(): Boolean {
        // Looks only at the two preferences, never at the external files.
        val oldGuestId = SpUtils.getString3(BTApp.getContext(), Constant.GUEST_ID)
        if (StringUtils.isNotEmpty(oldGuestId)) return true
        
        val cached = SpUtils.getString3(BTApp.getContext(), Constant.CACHE_GUEST_ID)
        return StringUtils.isNotEmpty(cached)
    }

    /**
     * Each store is written only when it is empty, so an existing value is kept even if it differs
     * from uuid. File writes are skipped without storage permission.
     */
    fun persistUuid(uuid: String) {
        if (StringUtils.isEmpty(SpUtils.getString3(BTApp.getContext(), Constant.GUEST_ID)))
            SpUtils.putString(BTApp.getContext(), Constant.GUEST_ID, uuid)
        if (TextUtils.isEmpty(readFoxUuid()))
            writeFoxUuid(uuid)
        if (TextUtils.isEmpty(readYiyuanUuid()))
            writeYiyuanUuid(uuid)
        if (TextUtils.isEmpty(readZeroUuid())) {
            writeZeroUuid(uuid)
        }
    }
}
