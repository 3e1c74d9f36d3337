/*
 * Builds and reads @-mention data for chat messages. Mentions chosen while composing are held in
 * aitMap and turned into a JSON list when the message is sent. When a message is shown, the JSON
 * attached to it is parsed back so that each mentioned nickname can be highlighted in the text.
 */
package com.dalsalor.zero.main.im.helper

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.util.StringUtils
import com.dalsalor.zero.bean.im.ATAttachment
import com.dalsalor.zero.bean.im.AtBean
import com.dalsalor.zero.bean.im.AtMessageBean
import com.dalsalor.zero.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * 描述 : @人工具类
 *
 */
object AtManager {

    /**
     * Shared by all callers of this object; a null user value stands for a mention of everyone.
     */
    val aitMap by lazy {
        hashMapOf<AtBean, NimUserInfo?>()
    }

    fun buildAtJson(text: String): String {
        val atMsgList = mutableListOf<AtMessageBean>()
        // Entries whose content no longer appears in the text are left out, and the order of the
        // list follows HashMap iteration.
        aitMap.asIterable().forEach {
            if (text.contains(it.key.content)) {
                val userInfo = it.value
                val atMessageBean =
                    if (userInfo != null) AtMessageBean(
                        userInfo.account,
                        userInfo.name,
                        ""
                    ) else AtMessageBean("all", "所有人", "所有人")
                atMsgList.add(atMessageBean)
            }
        }
        return GsonUtils.toJson2(atMsgList)
    }

    fun parseAtMessages(atAttachment: ATAttachment): List<AtMessageBean> {
        val list: ArrayList<AtMessageBean>? = GsonUtils.fromJsonType(
            atAttachment.atJson,
            object : TypeToken<ArrayList<AtMessageBean>>() {}.type
        )
        // Returns an empty list when the JSON yields nothing.
        return list ?: emptyList()
    }

    fun highlightAts(mergedMessage: String, atAttachment: ATAttachment): SpannableString {
        val spannableString = SpannableString(mergedMessage)

        val atMessages = parseAtMessages(atAttachment)

        for (atMessage in atMessages) {
            val nickname = "@" + atMessage.nickname

            // Styles every occurrence of "@nickname" that indicesOf reports. For example, "hi
            // @Ann" gets bold text and the colour from index 3 up to 7.
            StringUtils.indicesOf(mergedMessage, nickname).forEach {
                val boldSpan =
                    StyleSpan(Typeface.BOLD)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#f4b400"))//前景色
                spannableString.setSpan(
                    colorSpan,
                    it,
                    it + nickname.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    boldSpan,
                    it,
                    it + nickname.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }

        return spannableString
    }
}
