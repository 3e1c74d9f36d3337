/*
 * Wraps a raw JSON string as a NIM message attachment for a system red packet, parses it lazily
 * into RedPacketSystemBean, and exposes the sender and receiver fields from the result.
 */
package com.dalsalor.zero.bean.im

import com.dalsalor.zero.utils.GsonUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * @Description: 系统红包
 */
open class RedPacketSystemAttachment(private var data: String, var msg: String = "") : MsgAttachment {

    /**
     * Parsed once on first access; if fromJson2 returns null, an empty RedPacketSystemBean is used
     * instead.
     */
    private val systemData: RedPacketSystemBean by lazy { (GsonUtils.fromJson2(data, RedPacketSystemBean::class.java) ?: RedPacketSystemBean()) }

    val receiverAccount: String by lazy { systemData.receiverAccount } // 接收者id
    val receiverName: String by lazy { systemData.receiverName } // 接收者昵称
    val senderAccount: String by lazy { systemData.senderAccount } // 发送者id
    val senderName: String by lazy { systemData.senderName } // 发送者昵称

    var type: Int = 60001

    override fun toJson(flag: Boolean): String {
        // Packs the raw data string and msg under TYPE_RED_PACKET_SYSTEM, not the parsed fields.
        return CustomAttachParser.packData(CustomAttachParser.TYPE_RED_PACKET_SYSTEM, data, msg)
    }
}
