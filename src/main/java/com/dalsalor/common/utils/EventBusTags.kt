/*
 * Holds string tags that name event-bus messages, so the code that posts an event and the code
 * that receives it share one spelling of each name. The object has no state and no methods. Every
 * member is a const val, which Kotlin inlines at each use, so a changed value takes effect only
 * after every user is recompiled.
 */
package com.dalsalor.common.utils

/**
 * All values here are distinct, so any code that tells events apart by tag cannot mix two of them
 * up. A new tag needs a value not already listed.
 */
object EventBusTags {

    /**
     * 主页跳转到分类
     */
    const val HOME = "home"

    /**
     * 页面跳转到金币页
     */
    const val HOME_WELFARE = "home_welfare"

    /**
     * 首页跳转到新分类
     */
    const val HOME_TO_NEW_CLASS = "home_to_new_class"

    /**
     * 首页跳转到新分类
     */
    const val HOME_TO_NEW_CLASS_TO_TAG = "home_to_new_class_to_tag"

    /**
     * 主页弹窗
     */
    const val MAIN_POP = "main_pop"

    /**
     * 登录页面返回消息
     */
    const val LOGIN_RESULT_DATA = "login_result_data"

    /**
     * 帖子评论刷新
     */
    const val TO_UPDATE_TOPIC_COMMENT = "update_topic_comment"

    /**
     * 游戏评论刷新
     */
    const val TO_UPDATE_GAME_COMMENT = "update_game_comment"

    /**
     * 全部评论最新评论刷新
     */
    const val TO_GAME_COMMENT = "to_game_comment"

    /**
     * 游戏评论被删除
     */
    const val GAME_COMMENT_DELETE = "game_comment_delete"

    const val GAMECOLLECTTOPICFINISH = "gamecollecttopicfinish"

    /**
     * 收益中心关闭右侧更多显示
     */
    const val PROFIT_CENTER_HIDE_RIGHT = "profit_center_hide_right"

    const val WEB_VERIFICATION = "web_verification"

    const val WEB_SCROLL_STATUS = "web_scroll_status"

    /**
     * The three web tags below carry separate values, so dark and light style arrive as two
     * different events rather than one event with a flag.
     */
    const val WEB_RIGHT_BUTTON = "web_right_button"
    const val WEB_DARK_STYLE = "web_dark_style"
    const val WEB_LIGHT_STYLE = "web_light_style"

    const val SUBSCRIBE_GAME = "subscribe_game"
    const val BUYMONEYCARDSUCC = "buymoneycardsucc"
    const val SHUHUICHENGGONG = "shuhuichenggong"
    const val CLOSEPOP = "closepop"
    /**
     * The value is the word Empty itself, not an empty string.
     */
    const val Empty = "Empty"

    //刷新红点
    const val FRESH_RED_BUFF = "fresh_red_buff"

    /**
     * Despite its name, the value is fresh_red, which keeps it apart from fresh_red_buff above.
     */
    const val FRESH_RED_GAME = "fresh_red"

    const val TTB_RECHARGE_CHANGE = "ttb_recharge_change"

    const val REPORTEVENT = "reportevent"

    const val CLEAR_CHAT_RECORD = "clear_chat_record"

    const val REFRESH_TRANSACTION = "refresh_transaction"

    const val REFRESH_TRANSACTION_WAIT_PAY = "refresh_transaction_wait_pay"

    /**
     * 刷新交易买号
     */
    const val REFRESH_BUY_ACCOUNT = "refresh_buy_account"

    /**
     * 刷新交易卖号
     */
    const val REFRESH_SUB_ACCOUNT = "refresh_sub_account"

    /**
     * 刷新交易卖号 - 待付款
     */
    const val REFRESH_SUB_ACCOUNT_WAIT_PAY = "refresh_sub_account_wait_pay"

    const val REFRESH_DOWNLOAD = "refresh_download"

    /**
     * 跳转至下载中心
     */
    const val TO_DOWNLOAD_ACTIVITY = "to_download_activity"

    /**
     * 关闭游戏分类页
     */
    const val CLOSE_GAME_SELECT_TYPE = "close_game_select_type"

    /**
     * 离开群聊
     */
    const val EXIT_GROUP_CHAT = "exit_group_chat"

    /**
     * 游戏推荐页顶部渐变色
     */
    const val CHANGE_RECOMMEND_TOP_COLOR = "CHANGE_RECOMMEND_TOP_COLOR"

    /**
     * Phone and real-name changes use two separate tags.
     */
    const val CHANGE_PHONE = "change_phone"

    const val CHANGE_REALNAME = "change_realname"
}
