package com.dalsalor.zero.bean.im

import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

/**
 * 自定义消息附件的 json 格式：{type, data, msg}
 */
object CustomAttachParser : MsgAttachmentParser {

    // @消息，同 ATAttachment
    const val TYPE_AT = 60001

    // 红包消息
    const val TYPE_RED_PACKET = 60002

    // 红包领取的系统消息
    const val TYPE_RED_PACKET_SYSTEM = 60003

    /**
     * Packs an attachment as {type, data, msg}; data is the attachment's own json string.
     */
    fun packData(type: Int, data: String, msg: String): String {
        val json = JSONObject()
        json["type"] = type
        json["data"] = JSONObject.parse(data)
        json["msg"] = msg
        return json.toJSONString()
    }

    /**
     * The attachment of a custom message the IM server delivers; null for a type the app does not know.
     */
    override fun parse(attach: String): MsgAttachment? {
        val json = JSONObject.parseObject(attach) ?: return null
        val data = json.getString("data") ?: ""
        val msg = json.getString("msg") ?: ""
        return when (json.getIntValue("type")) {
            TYPE_AT -> ATAttachment(data, msg)
            TYPE_RED_PACKET -> RedPacketAttachment(data, msg)
            TYPE_RED_PACKET_SYSTEM -> RedPacketSystemAttachment(data, msg)
            else -> null
        }
    }
}
