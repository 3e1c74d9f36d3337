/*
 * Builds the JSON for a mention message attachment. toJson parses atJson into a list of
 * AtMessageBean, then writes type, that list as data, and msg into one JSON object string.
 */
package com.dalsalor.zero.bean.im

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.dalsalor.zero.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

class ATAttachment(var atJson: String, var msg: String = "") : MsgAttachment {
    var type = 60001

    override fun toJson(flag: Boolean): String {

        val json = JSONObject()

        // If the parse returns null, an empty list is used, so data becomes an empty array.
        val list: ArrayList<AtMessageBean> = GsonUtils.fromJsonType(atJson,
                object : TypeToken<ArrayList<AtMessageBean>>() {}.type)
                ?: arrayListOf()

        json.put("type", 60001)
        json.put("data", JSONArray(list as List<Any>))
        json.put("msg", msg)
        return json.toJSONString()
    }
}
