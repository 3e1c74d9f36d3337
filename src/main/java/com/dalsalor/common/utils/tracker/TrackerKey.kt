/*
 * Gathers the property keys sent with analytics events, plus a few helpers that build parameter
 * maps from them. gameParam and investCardParam put their fixed entries first and then append the
 * caller's pairs. Because mapOf keeps the last value for a repeated key, an extra pair that reuses
 * GAME_ID, GAME_NAME or INVEST_CARD replaces the fixed entry. updateVersionParam is the only way
 * to emit the two private version keys.
 */
package com.dalsalor.common.utils.tracker

import com.dalsalor.zero.enums.InvestCardType

object TrackerKey {
    /**
     * 游戏名称
     */
    const val GAME_NAME = "game_name"
    const val GAME_ID = "game_id"

    /**
     * Key strings need not match constant names: this one sends pageskip_type, and ICON_INDEX
     * below sends icon_place.
     */
    const val JUMP_TYPE = "pageskip_type"

    /**
     * 优惠券 ID
     */
    const val COUPON_ID = "coupon_ID"

    const val ICON_NAME = "icon_name"
    const val ICON_ID = "icon_ID"
    const val ICON_INDEX = "icon_place"

    const val BANNER_NAME = "banner_name"
    const val BANNER_ID = "banner_ID"

    const val SEARCH_RESULT = "search_result"
    const val SEARCH_KEYWORD = "search_keyword"

    const val CARD_ID = "card_ID"
    const val CARD_NAME = "card_name"

    /**
     * These hold the same strings as GAME_GIFT_ID and GAME_GIFT_RECEIVE_RESULT further down, so
     * either constant in each pair yields the same property.
     */
    const val GIFT_ID = "game_gift_ID"
    const val GIFT_RECEIVE_RESULT = "game_gift_receive_result"

    const val THEMATIC_BENEFITS = "thematic_benefits"

    const val VOUCHER_AMOUNT = "game_voucher_amount"
    const val REBATE_AMOUNT = "game_rebate_amount"

    const val COMMENT_RELEASE_RESULT = "comment_release_result"

    /**
     * 点击游戏图标的入参
     *
     * @param id String
     * @param name String
     * @param extra Array<out Pair<String, Any>>
     * @return Map<String, Any>
     */
    fun gameParam(id: String, name: String, vararg extra: Pair<String, Any>): Map<String, Any> {
        // For gameParam("12", "Foo", SEARCH_KEYWORD to "x") the map is game_id=12, game_name=Foo,
        // search_keyword=x, in that insertion order.
        return mapOf(
            GAME_ID to id,
            GAME_NAME to name,
            *extra
        )
    }

    /**
     * 点击投资卡的入参
     *
     * @param type InvestCardType
     * @param extra Array<out Pair<String, Any>>
     * @return Map<String, Any>
     */
    fun investCardParam(type: InvestCardType, vararg extra: Pair<String, Any>): Map<String, Any> {
        // Used as an expression, this when must cover every InvestCardType case, so adding a case
        // fails to compile until it gets a label here.
        val investCard = when(type){
            InvestCardType.ZERO -> "零氪省钱卡"
            InvestCardType.SUPER -> "超级省钱卡"
            InvestCardType.NORMAL -> "普通省钱卡"
        }
        return mapOf(INVEST_CARD to investCard, *extra)
    }

    const val INVEST_CARD = "smcard_type"

    /**
     * 开服时间
     */
    const val GAME_OPENSERVER_DATE = "game_openserver_date"

    /**
     * 开测时间
     */
    const val GAME_OPENTEST_DATE = "game_opentest_date"
    const val SERVICE_DAY = "service_days"

    /**
     * 评论来源游戏的游戏id
     */
    const val COMMENT_GAME_ID = "comment_game_ID"

    /**
     * 评论的id
     */
    const val COMMENT_ID = "comment_ID"

    /**
     * 评论的类型
     */
    const val COMMENT_TYPE = "comment_type"

    /**
     * 评论的排序
     */
    const val COMMENT_SORT = "comment_sort"

    /**
     * 首页攻略跳转的标题tab
     */
    const val GAME_TAB_NAME = "game_tab_name"

    /**
     * 游戏详情页标签
     */
    const val GAME_DETAIL_TAB = "details_tab_name"

    // 启动
    private const val CURRENT_VERSION = "current_version_type"

    /**
     * 更新类型
     */
    private const val UPDATE_TYPE = "verson_renew_type"

    /**
     * The current version is always the literal 1.0.0; only the update type comes from the caller.
     */
    fun updateVersionParam(updateType: String): Map<String, Any> = mapOf(
        UPDATE_TYPE to updateType,
        CURRENT_VERSION to "1.0.0"
    )


    /**
     * 成功/失败
     */
    fun Boolean.toResult() = if (this) "成功" else "失败"

    /**
     * 礼包类型
     */
    const val GIFT_TYPE = "game_gifh_type"

    /**
     * 游戏礼包id
     */
    const val GAME_GIFT_ID = "game_gift_ID"

    /**
     * 游戏领取礼包是否成功
     */
    const val GAME_GIFT_RECEIVE_RESULT = "game_gift_receive_result"

    /**
     * 游戏首页点击游戏礼包的礼包数量
     */
    const val GIFT_AMOUNT = "game_gift_amount"

    const val PAGE_LINK = "page_link"

}
