/*
 * Holds one game entry from a search result. Integer flag fields are read as booleans, and the tag
 * fields are turned into display forms: getAllTag builds typed tag beans, and getTag joins up to
 * two text tags.
 */
package com.dalsalor.zero.bean.search

import android.text.TextUtils
import app.util.ListUtils
import com.dalsalor.zero.bean.details.GameTagListBean

data class SearchBean(
    var cashBackTag: String? = null,
    var exchangeTag: String? = null,
    var gameIcon: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var isFirstServer: Int = 0, //1：首发游戏
    var onlineStatus: Int = 0,
    var openServer: String = "",
    var score: Double = 0.0,
    var vipTag: String = "",
    var customTag: List<String> = listOf(),
    var tagList: List<String> = listOf(),
    var isbt: Int = 0, //1：bt游戏
    var discountFirst: String? = null
){
    fun isBt(): Boolean {
        return isbt == 1
    }

    /**
     * Tags are added in the order exchange (type 1), VIP (type 2), cashback (type 3), then each
     * custom tag (type 4), skipping null or empty ones. For example, vipTag "A" with customTag
     * ["x","y"] gives types 2, 4, 4.
     */
    fun getAllTag(): List<GameTagListBean> {
        val tagList = mutableListOf<GameTagListBean>()
        if (!TextUtils.isEmpty(exchangeTag)){
            tagList.add(GameTagListBean(1, exchangeTag?:""))
        }
        if (!TextUtils.isEmpty(vipTag)){
            tagList.add(GameTagListBean(2, vipTag))
        }
        if (!TextUtils.isEmpty(cashBackTag)){
            tagList.add(GameTagListBean(3, cashBackTag?:""))
        }
        if (customTag.isNotEmpty()){
            for (tag in customTag){
                tagList.add(GameTagListBean(4, tag))
            }
        }
        return tagList
    }

    fun isFirstServerS(): Boolean {
        return isFirstServer == 1
    }

    /**
     * The second tag is placed first. For example, ["a","b","c"] gives "b | a", ["a"] gives "a",
     * and an empty list gives "".
     */
    fun getTag(): String{
        return if (ListUtils.hasIndex(tagList, 1)) {
            tagList[1] + " | " + tagList[0]
        } else {
            if (ListUtils.hasIndex(tagList, 0)) {
                tagList[0]
            } else {
                ""
            }
        }
    }
}
