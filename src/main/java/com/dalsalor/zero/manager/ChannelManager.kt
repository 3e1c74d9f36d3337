/*
 * Loads the raw channel info once, when the singleton is first touched, and pulls its
 * spreadChannel field out as JSON. Both fields stay empty if the loaded info is empty.
 */
package com.dalsalor.zero.manager

import app.util.LoginHelper
import app.util.StringUtils
import com.dalsalor.zero.app.BTApp
import org.json.JSONObject

class ChannelManager {
    companion object {
        private val INSTANCE: ChannelManager by lazy { ChannelManager() }

        val instance: ChannelManager
            get() = INSTANCE
    }

    var channelInfo: String = ""
    var spreadChannel: String = ""

    init {
        loadChannel()
    }

    private fun loadChannel() {
        channelInfo = LoginHelper.saveChannel2SP(BTApp.getContext())
        if (StringUtils.isNotEmpty(channelInfo)) {
            spreadChannel = parseSpreadChannel(channelInfo)
        }
    }

    private fun parseSpreadChannel(channel: String): String {
        return try {
            // optString gives an empty string when the key is absent.
            JSONObject(channel).optString("spreadChannel")
        } catch (e: Exception) {
            // Invalid JSON falls back to an empty spread channel instead of failing construction.
            e.printStackTrace()
            ""
        }
    }
}
