/*
 * Keeps app-wide state read from shared preferences, through a lazily created singleton. Reading
 * deliveryResult returns whatever result is already stored. When nothing is stored and
 * ChannelManager has a spread channel, the read also starts a background request. If that request
 * returns a non-empty spreadTypeName, the name is saved and GGSMD.init(true) is called on the main
 * thread. The caller therefore gets an empty value at first, and the fetched name only on a later
 * read.
 */
package com.dalsalor.zero.manager

import android.annotation.SuppressLint
import app.util.SpUtils
import app.util.StringUtils
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.http.repository.GlobalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * APP的管理类
 */
@SuppressLint("HardwareIds")
class AppManager {

    companion object {
        /**
         * The lazy delegate is synchronized by default, so concurrent first accesses share one
         * instance.
         */
        private val INSTANCE: AppManager by lazy { AppManager() }

        @JvmStatic
        val instance: AppManager
            get() = INSTANCE
    }


    /**
     * 是否首次打开
     */
    val isFirstOpen: Boolean
        get() = SpUtils.getBoolean(BTApp.getContext(), "first_open_private_1", false)

    /**
     * 获取推广渠道结果名称
     */
    val deliveryResult: String?
        get() {
            val deliveryResult = SpUtils.getString(BTApp.getContext(), "delivery_result", "")
            // Every read that finds no stored result, while a spread channel is known, launches
            // another request.
            if (StringUtils.isEmpty(deliveryResult) && StringUtils.isNotEmpty(ChannelManager.instance.spreadChannel)) {
                onRequestDeliveryResult()
            }
            // Returns the value read before any request, not the fetched one.
            return deliveryResult
        }


    private fun onRequestDeliveryResult() {
        GlobalScope.launch {
            val result = GlobalRepository.getSpreadChannel(ChannelManager.instance.spreadChannel)
            if (result.isSuccess) {
                result.data?.let {
                    if (StringUtils.isNotEmpty(it.spreadTypeName)) {
                        // Stored before the init call, so later reads stop starting requests.
                        SpUtils.putString(BTApp.getContext(), "delivery_result", it.spreadTypeName)
                        withContext(Dispatchers.Main) {
                            GGSMD.init(true)
                        }

                    }
                }
            }
        }
    }
}
