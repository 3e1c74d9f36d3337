/*
 * Maps the integer action code carried by a push message onto the action taken when the message is
 * clicked. fromValue turns a raw code into a constant and falls back to UNKNOWN for any code it
 * does not list, such as 0, 5 or 72.
 */
package com.dalsalor.zero.main.jpush.enums

/**
 * 消息点击后跳转时的动作
 *
 */
enum class PushClickAction(val value: Int) {

    /**
     * Fallback result of fromValue; passing -1 itself also reaches the else branch and yields this
     * constant.
     */
    UNKNOWN(value = -1),
    /** 跳转网页 **/
    WEB_PAGE(1),
    /** 系统浏览器打开 **/
    BROWSER(2),
    /** 跳转到消息中心 **/
    MESSAGE_CENTER(3),
    /** 应用内专题 **/
    APP_TOPIC(4),
    /** 游戏详情，无段位指定 **/
    GAME_DETAIL(10),
    /** 游戏详情，定位到 游戏详情 段位 **/
    GAME_DETAIL_TAB_INTRO(11),
    /** 游戏详情，定位到 福利资讯 段位 **/
    GAME_DETAIL_TAB_WELFARE(12),
    /** 游戏详情，定位到 vip专享 段位 **/
    GAME_DETAIL_TAB_VIP(13),
    /** 游戏详情，定位到 赠送记录 段位 **/
    GAME_DETAIL_TAB_GIFT(14),
    /** 游戏详情，打开客服弹框 **/
    GAME_DETAIL_OPEN_SERVICE(15),
    /** 游戏详情，打开优惠券弹框 **/
    GAME_DETAIL_COUPON(16),
    /** 进入群聊 **/
    ENTER_TEAM(70),
    /** 检查是否登录 **/
    CHECK_LOGIN_STATUS(71);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): PushClickAction{
            // Codes are matched by explicit branches rather than by scanning entries, so a newly
            // added constant also needs a branch here or its code will map to UNKNOWN.
            return when(value){
                1 -> WEB_PAGE
                2 -> BROWSER
                3 -> MESSAGE_CENTER
                4 -> APP_TOPIC
                70 -> ENTER_TEAM
                71 -> CHECK_LOGIN_STATUS
                10 -> GAME_DETAIL
                11 -> GAME_DETAIL_TAB_INTRO
                12 -> GAME_DETAIL_TAB_WELFARE
                13 -> GAME_DETAIL_TAB_VIP
                14 -> GAME_DETAIL_TAB_GIFT
                15 -> GAME_DETAIL_OPEN_SERVICE
                16 -> GAME_DETAIL_COUPON
                else -> UNKNOWN
            }
        }
    }
}
