package com.dalsalor.zero.bean.im

import com.dalsalor.zero.utils.GsonUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * @Description: 群聊红包消息，data 为红包信息的 json（hbId 为红包id）
 */
class RedPacketAttachment(private var data: String, var msg: String = "") : MsgAttachment {

    /**
     * Parsed once on first access; a null parse result falls back to an empty bean.
     */
    private val packetData: RedPacketData by lazy { GsonUtils.fromJson2(data, RedPacketData::class.java) ?: RedPacketData() }

    // 红包id
    val redPacketId: String by lazy { packetData.hbId }

    var type: Int = CustomAttachParser.TYPE_RED_PACKET

    override fun toJson(flag: Boolean): String {
        return CustomAttachParser.packData(CustomAttachParser.TYPE_RED_PACKET, data, msg)
    }

    private data class RedPacketData(val hbId: String = "", val tid: String = "")
}
