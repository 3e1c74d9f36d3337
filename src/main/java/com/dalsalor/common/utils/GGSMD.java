/*
 * Sends the app's analytics: each public method turns one user action or screen view into an event
 * name plus an optional JSONObject of attributes, and hands it to the GrowingIO SDK through one of
 * the two track overloads. Attribute keys come from the string constants declared first, though
 * many methods pass the same literals inline. Each method fills its attributes inside a try block
 * that swallows the exception, so the event is still sent with whatever keys were added before a
 * failure. Apart from events, init and splash gather device, channel and user data and register
 * them as visitor variables, and gamInfoMD sets page variables; the shared initStatus flag makes
 * init run once unless forced.
 */
package com.dalsalor.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalsalor.zero.app.BTApp;
import com.dalsalor.zero.bean.main.RankTagBean;
import com.dalsalor.zero.bean.userinfo.UserData;
import com.dalsalor.zero.manager.AppManager;
import com.dalsalor.zero.manager.GlobalDataManager;
import com.dalsalor.zero.manager.UserManager;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.bugly.crashreport.CrashReport;

import app.util.LogUtils;
import app.util.LoginHelper;
import app.util.StringUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import org.json.JSONObject;

/**
 * Every member is static, and the only mutable state is initStatus, which only init(boolean) reads
 * and writes; everything else is constant keys and stateless helpers that build a JSONObject and
 * pass it straight on.
 */
public class GGSMD {
    /**
     * Each constant's value is the attribute key written into the JSONObject, and that key is what
     * gets reported, not the Java name. The two often differ: RANK_ID sends "leaderboard_ID",
     * LINK_TYPE sends "topmemu_type", game_welfare_amount sends "game_rebate_amount" and popupId
     * sends "popup_ID". Renaming a Java field is harmless, but editing a value changes the key
     * that is reported.
     */
    public static final String ACTIVITY_JUMP_TYPE = "activity_jump_type";
    public static final String DELIVERY_RESULT = "delivery_result";
    public static final String FILTER_RESULTS = "filter_results";
    public static final String GAME_GIFT_TYPE = "game_gift_type";
    /**
     * Read only by startStatus, where it carries the raw status int passed in by the caller.
     */
    public static final String Interface_status = "Interface_status";
    public static final String LAST_VERSION = "last_version_type";
    public static final String LINK_TYPE = "topmemu_type";
    public static final String OPERATE_RESULT = "operate_result";
    public static final String PAGE_TYPE = "page_type";
    /**
     * RANK_ID and RANK_NAME are filled by both leaderboard methods, one from plain arguments and
     * one from a RankTagBean.DataList.
     */
    public static final String RANK_ID = "leaderboard_ID";
    public static final String RANK_NAME = "leaderboard_name";
    public static final String SEARCH_CONTENT = "search_content";
    public static final String SENT_RESULT = "sent_result";
    public static final String SM_CARD_TYPE = "SMcard_type";
    public static final String TAB_ID = "topmemu_ID";
    public static final String TAB_NAME = "topmemu_name";
    public static final String TRIGGER_RESULT = "trigger_result";
    public static final String VIP_CARD_TYPE = "vipcard_type";
    public static final String authorize_type = "authorize_type";
    public static final String banner_ID = "banner_ID";
    public static final String banner_name = "banner_name";
    public static final String banner_type = "banner_type";
    public static final String card_ID = "card_ID";
    public static final String card_gameplace = "card_gameplace";
    public static final String card_name = "card_name";
    public static final String card_type = "card_type";
    public static final String classifyOneStTabName = "classify_1sttab_name";
    public static final String classifyTwoNndTabName = "classify_2ndtab_name";
    public static final String classify_ID = "classify_ID";
    public static final String classify_label_ID = "classify_label_ID";
    public static final String classify_label_name = "classify_label_name";
    public static final String classify_name = "classify_name";
    public static final String classify_tab_name = "classify_tab_name";
    public static final String comment_sort = "comment_sort";
    public static final String content_type = "content_type";
    public static final String coupon_ID = "coupon_ID";
    /**
     * Log tag for the debug lines that both track overloads write; it has no effect on what the
     * SDK receives.
     */
    private static final String TAG = "GGSMD";
    public static final String detailsPageDemoAwardClickResult = "detailspage_demoaward_click_result";
    public static final String detailspage_game_ID = "detailspage_game_ID";
    public static final String detailspage_game_label = "detailspage_game_label";
    public static final String detailspage_game_name = "detailspage_game_name";
    public static final String detailspage_relategame_place = "detailspage_relategame_place";
    public static final String device_imei = "device_imei";
    public static final String device_oaid = "device_oaid";
    public static final String device_type = "device_type";
    public static final String function_type = "function_type";
    /**
     * Has the same value as the "game_ID" literal most methods pass inline, so editing this
     * constant alone would not change those calls. The same holds for game_name, card_type,
     * classify_ID, classify_name and several login keys that are also written as literals.
     */
    public static final String game_ID = "game_ID";
    public static final String game_gift_ID = "game_gift_ID";
    public static final String game_gift_amount = "game_gift_amount";
    public static final String game_gift_receive_result = "game_gift_receive_result";
    public static final String game_label_ID = "game_label_ID";
    public static final String game_label_type = "game_label_type";
    public static final String game_name = "game_name";
    public static final String game_openserver_date = "game_openserver_date";
    public static final String game_opentest_date = "game_opentest_date";
    public static final String game_score = "game_score";
    public static final String game_tab_name = "game_tab_name";
    public static final String game_voucher_amount = "game_voucher_amount";
    public static final String game_welfare_ID = "game_welfare_ID";
    public static final String game_welfare_amount = "game_rebate_amount";
    public static final String giftType = "gift_type";
    public static final String guest_ID = "guest_ID";
    public static final String guest_IP = "guest_IP";
    public static final String icon_ID = "icon_ID";
    public static final String icon_name = "icon_name";
    public static final String icon_place = "icon_place";
    public static final String identify_status = "identify_status";
    /**
     * Set to true by init before splash runs, so it records that an init was attempted, not that
     * it succeeded; only init(true) runs the work again once this is true.
     */
    private static boolean initStatus = false;
    public static final String install_bag_family_code = "install_bag_family_code";
    public static final String loginUserId = "loginUserId";
    public static final String login_bag_famliy_code = "login_bag_famliy_code";
    public static final String login_jupm_type = "login_jupm_type";
    public static final String login_state = "login_state";
    public static final String loginreg_result = "loginreg_result";
    public static final String lottery_quantities = "lottery_quantities";
    public static final String middle_login_status = "middle_login_status";
    public static final String news_place = "news_place";
    public static final String newuser_receive_result = "newuser_receive_result";
    /**
     * Filled only in splash, with the text that stampToDate returns at the moment splash runs.
     */
    public static final String operation_time = "operation_time";
    public static final String page_ID = "page_ID";
    public static final String page_link = "page_link";
    public static final String page_name = "page_name";
    public static final String pageskip_type = "pageskip_type";
    public static final String pay_result = "pay_result";
    public static final String pay_type = "pay_type";
    public static final String pic_count = "pic_count";
    public static final String popupId = "popup_ID";
    public static final String popupName = "popup_name";
    public static final String recharge_count = "recharge_count";
    public static final String recovery_income = "recovery_income";
    public static final String recovery_result = "recovery_result";
    public static final String redeem_result = "redeem_result";
    public static final String riskcontrol_result = "riskcontrol_result";
    public static final String riskcontrol_type = "riskcontrol_type";
    public static final String search_hotclassify = "search_hotclassify";
    public static final String search_hotgame = "search_hotgame";
    public static final String search_keyword = "search_keyword";
    public static final String search_result = "search_result";
    public static final String serviceDays = "service_days";
    public static final String share_type = "share_type";
    public static final String signin_jupm_type = "signin_jupm_type";
    public static final String spendtime_count = "spendtime_count";
    public static final String spring_channel = "spring_channel";
    public static final String startpage_ID = "startpage_ID";
    public static final String startpage_name = "startpage_name";
    public static final String timeinterval_count = "timeinterval_count";
    public static final String timeout_count = "timeout_count";
    public static final String topic_ID = "topic_ID";
    public static final String topic_name = "topic_name";
    public static final String topic_type = "topic_type";
    public static final String trumpet_ID = "trumpet_ID";
    public static final String trumpet_name = "trumpet_name";
    public static final String trumpet_recharge = "trumpet_recharge";
    public static final String verson_renew_type = "verson_renew_type";

    /**
     * Short form for callers that have no classification label: it passes empty strings, which the
     * TextUtils.isEmpty checks in the full overload drop, so neither label key is written.
     */
    public static void classifyGameListClickCount(int firstTab, String gameName, int gameId, int secondTab) {
        classifyGameListClickCount(firstTab, gameName, gameId, secondTab, "", "");
    }

    /**
     * Maps the menu link type text to the label stored under configure_the_jump_type. Only "1",
     * "3" and "7" have their own labels; any other text, "" included, such as "2" or "10", gets
     * the custom template label. A null argument makes the string switch throw a
     * NullPointerException, which the catch in headTabClickCount absorbs.
     */
    private static String getHeadTabType(String linkType) {
        switch (linkType) {
            case "1":
                return "专题页";
            case "3":
                return "H5";
            case "7":
                return "排行榜";
            default:
                return "自定义模板";
        }
    }

    /**
     * Maps a gift type number to its display label for reports. Only 0 to 4, 10 and 11 have their
     * own labels; any other value, for example 5, 9 or -1, falls to the default recharge gift
     * label. The case order has no effect because each case returns at once.
     */
    private static String generateGiftParam(int giftType){
        switch (giftType){
            case 11:
                return "VIP礼包";
            case 10:
                return "评论礼包";
            case 4:
                return "单日单笔";
            case 1:
                return "单日累充";
            case 3:
                return "长期累充";
            case 2:
                return "限时累充";
            case 0:
                return "普通礼包";
            default:
                return "充值礼包";
        }
    }

    /**
     * Turns a return code into the success or failure label. Only 0 counts as success, so 1, -1
     * and any other nonzero code all report failure. The IM send methods use it to fill
     * SENT_RESULT, while impagePacketpagePasswordResult uses its own rule where 0 means the error
     * label.
     */
    public static String toResult(int ret){
        if(ret == 0){
            return "成功";
        }else {
            return "失败";
        }
    }

    /**
     * Here gameId arrives as a String and is stored as JSON text, while methods such as
     * boutiqueGameCardCount pass an int and store a JSON number under the same "game_ID" key. Keep
     * the type each caller already uses, or the reported values for one key will mix text and
     * numbers.
     */
    public static void accountTransactionCardCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("account_transaction_card_count", params, "账号交易-商品卡片-点击数");
    }

    /**
     * Uses the name-only track overload, so the SDK gets the event name with no attribute object
     * at all, not an empty one.
     */
    public static void accountTransactionCount() {
        track("account_transaction_count", "账号交易-浏览量");
    }

    public static void accountTransactionDescriptionButtonCount() {
        track("account_transaction_description_button_count", "账号交易-交易说明-点击数");
    }

    public static void accountTransactionFavoritesButtonCount() {
        track("account_transaction_favorites_button_count", "账号交易-我的收藏-点击数");
    }

    public static void accountTransactionFindButtonCount(String searchContent) {
        JSONObject params = new JSONObject();
        try {
            params.put("search_content", searchContent);
        } catch (Exception ignored) {
        }
        track("account_transaction_find_button_count", params, "账号交易-搜索-点击数");
    }

    public static void accountTransactionMineButtonCount() {
        track("account_transaction_mine_button_count", "账号交易-我的交易-点击数");
    }

    /**
     * Turns the filter index into a sort label. The third test is a negation, so the labels go 0
     * to newest, 1 to price high-to-low, and 2 to price low-to-high through the final else, while
     * every other value, such as 3 or -1, gets the played-by-me label. Change the tests with care,
     * because reordering them moves the fallback.
     */
    public static void accountTransactionSelectButtonCount(int filter) {
        String result;
        JSONObject params = new JSONObject();
        try {
            if (filter == 0) {
                result = "最新发布";
            } else if (filter == 1) {
                result = "价格高到低";
            } else if (filter != 2) {
                result = "我玩过的";
            } else {
                result = "价格低到高";
            }
            // result is assigned on every branch before this put, so FILTER_RESULTS is always
            // present unless put itself throws.
            params.put(FILTER_RESULTS, result);
        } catch (Exception ignored) {
        }
        track("account_transaction_select_button_count", params, "账号交易-筛选-点击数");
    }

    public static void accountTransactionSellButtonCount() {
        track("account_transaction_sell_button_count", "账号交易-出售小号-点击数");
    }

    /**
     * Maps the sell-flow status to TRIGGER_RESULT: 2 gives the real-name label, 3 the set-password
     * label, and 4 or any other value, such as 0 or 7, falls through to the success label. The
     * game fields are put after the switch, but the switch cannot throw, so all three keys are
     * written.
     */
    public static void accountTransactionSellChooseButtonCount(String gameId, String gameName, int status) {
        String result;
        JSONObject params = new JSONObject();
        try {
            switch (status) {
                case 2:
                    result = "实名";
                    break;
                case 3:
                    result = "设置密码";
                    break;
                case 4:
                default:
                    result = "成功";
                    break;
            }
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(TRIGGER_RESULT, result);
        } catch (Exception ignored) {
        }
        track("account_transaction_sell_choose_button_count", params, "账号交易-出售小号-选择小号-点击数");
    }

    public static void accountTransactionSellChooseSubmitButtonCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("account_transaction_submit_button_count", params, "账号交易-出售小号-选择小号-提交审核-点击数");
    }

    public static void accountTransactionServiceBuyCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("account_transaction_service_buy_count", params, "账号交易-商品详情-订单页-立即购买-点击数");
    }

    public static void appInstallClickCount() {
        track("app_install_click_count", "APP安装点击数");
    }

    /**
     * The previous version text goes under LAST_VERSION, whose key is "last_version_type"; a null
     * argument leaves that key out, because Android's JSONObject.put drops the mapping for a null
     * value.
     */
    public static void appInstallSuccessCount(String lastVersion) {
        JSONObject params = new JSONObject();
        try {
            params.put(LAST_VERSION, lastVersion);
        } catch (Exception ignored) {
        }
        track("app_install_success_count", params, "APP安装成功数");
    }

    /**
     * gameId is an int here while cardId is a String, so card_ID is reported as text by this
     * method but as a number by homeCardListCouponCardClickCount and
     * homeCardListMultiGamesCardClickCount.
     */
    public static void boutiqueGameCardCount(int gameId, String gameName, String cardId, String cardName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(card_ID, cardId);
            params.put(card_name, cardName);
        } catch (Exception ignored) {
        }
        track("boutique_game_card_count", params, "大牌游戏卡片-点击数");
    }

    /**
     * The three card methods that follow differ only in event name; each writes the caller's card
     * type text unchanged under "card_type".
     */
    public static void cardBoughtCardTypeClickCount(String cardType) {
        JSONObject params = new JSONObject();
        try {
            params.put("card_type", cardType);
        } catch (Exception ignored) {
        }
        track("card_bought_cardtype_click_count", params, "省钱卡-已开通-卡类型-点击数");
    }

    public static void cardNoOpenActivityClickCount(String cardType) {
        JSONObject params = new JSONObject();
        try {
            params.put("card_type", cardType);
        } catch (Exception ignored) {
        }
        track("card_noopen_activity_click_count", params, "省钱卡-未开通页-活动入口-点击数");
    }

    public static void cardNoOpenCardTypeClickCount(String cardType) {
        JSONObject params = new JSONObject();
        try {
            params.put("card_type", cardType);
        } catch (Exception ignored) {
        }
        track("card_noopen_cardtype_click_count", params, "省钱卡-未开通页-卡类型-点击数");
    }

    /**
     * The pay type is remapped before it is sent: an input of 1 is reported as 2, and every other
     * input, such as 0, 2 or 3, is reported as 1. Callers must pass the app's own pay type code,
     * not the reported one, or the value flips.
     */
    public static void cardPayButtonPageView(int payType, String cardType) {
        JSONObject params = new JSONObject();
        try {
            params.put(pay_type, payType == 1 ? 2 : 1);
            params.put("card_type", cardType);
        } catch (Exception ignored) {
        }
        track("card_pay_button_pageview", params, "省钱卡-支付页-支付按钮-点击数");
    }

    /**
     * Both tab indexes are sent as numbers. The label name and id are optional and added only when
     * non-empty, so null or "" leaves the key out entirely instead of sending an empty value.
     */
    public static void classifyGameListClickCount(int firstTab, String gameName, int gameId, int secondTab, String labelId, String labelName) {
        JSONObject params = new JSONObject();
        try {
            params.put(classifyOneStTabName, firstTab);
            params.put(classifyTwoNndTabName, secondTab);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            if (!TextUtils.isEmpty(labelName)) {
                params.put(classify_label_name, labelName);
            }
            if (!TextUtils.isEmpty(labelId)) {
                params.put(classify_label_ID, labelId);
            }
        } catch (Exception ignored) {
        }
        track("classify_gamelist_click_count", params, "找游戏页-点击进入游戏详情页-点击数");
    }

    public static void clickRedPacketDetailTrack() {
        track("home_Redenvelopes_popup_detailspage_button_count", "首页-红包弹窗-查看详情-点击数");
    }

    /**
     * Only location 1 gives the home page label under "Click_location"; any other value, such as 0
     * or 2, reports the game details label.
     */
    public static void clickRedPacketFloatTrack(int location) {
        JSONObject params = new JSONObject();
        try {
            params.put("Click_location", location == 1 ? "首页" : "游戏详情");
        } catch (Exception ignored) {
        }
        track("home_Redenvelopes_popup_icon_count", params, "首页-红包弹窗-悬浮icon-点击数");
    }

    /**
     * The game-detail comment methods take the id as a String and put game_name before game_ID;
     * the key order inside a JSONObject has no effect on what is sent.
     */
    public static void detailingCommendButtonClickCount(String gameId, String gameName, String tabName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(game_tab_name, tabName);
        } catch (Exception ignored) {
        }
        track("detailspage_readcomment_button_click_count", params, "游戏详情页-评价区域-点击数");
    }

    public static void detailingCommendMoreButtonClickCount(String gameId, String gameName, String tabName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(game_tab_name, tabName);
        } catch (Exception ignored) {
        }
        track("detailspage_readcomment_more_button_click_count", params, "游戏详情页-读评价-更多按钮-点击数");
    }

    public static void detailsCommentDetailPageViewCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("detailspage_commentdetail_pageview_count", params, "游戏详情页-评价详情页-浏览量");
    }

    public static void detailsCommentSortButtonClickCount(String gameId, String gameName, String sort) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(comment_sort, sort);
        } catch (Exception ignored) {
        }
        track("detailspage_commentsort_button_click_count", params, "游戏详情页-看评价页-排序-点击数");
    }

    public static void detailsDeleteReplyButtonClickCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("detailspage_deletereply_button_click_count", params, "游戏详情页-删评价回复-点击数");
    }

    public static void detailsPageCommentAllButtonClickCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("detailspage_readcomment_all_button_click_count", params, "游戏详情页-读评价-查看全部-点击数");
    }

    public static void detailsPageCommentPageViewCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("detailspage_comment_pageview_count", params, "游戏详情页-看评价页-浏览量");
    }

    /**
     * The receive result is stored under newuser_receive_result even though the event comes from
     * the coupon page, so reports filter on that key.
     */
    public static void detailsPageCouponClickCount(int gameId, String gameName, int receiveResult) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(newuser_receive_result, receiveResult);
        } catch (Exception ignored) {
        }
        track("detailspage_coupon_click_count", params, "代金券页-领取代金券-点击数");
    }

    /**
     * The click result int goes under the key detailspage_demoaward_click_result with no mapping;
     * its meaning is up to the caller.
     */
    public static void detailsPageDemoAwardClick(String gameName, int gameId, int clickResult) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(detailsPageDemoAwardClickResult, clickResult);
        } catch (Exception ignored) {
        }
        track("detailspage_demoaward_click", params, "游戏详情页-试玩有奖-点击数");
    }

    public static void detailsPageDemoAwardView(String gameName, int gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_demoaward_view", params, "游戏详情页-试玩有奖-浏览数");
    }

    public static void detailsPageGiftPageReplaceButtonClickCount(String gameName, int gameId, int giftId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put("game_gift_ID", giftId);
        } catch (Exception ignored) {
        }
        track("detailspage_giftpage_replace_button_click_count", params, "游戏详情页-礼包页-转游礼包-点击数");
    }

    /**
     * Six attributes, mixing ints for the game id, topic type and news place with Strings for the
     * topic id and name; each is written as passed.
     */
    public static void detailsPageNewsButtonClickCount(int gameId, String gameName, int topicType, String topicId, String topicName, int newsPlace) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(topic_type, topicType);
            params.put(topic_ID, topicId);
            params.put(topic_name, topicName);
            params.put(news_place, newsPlace);
        } catch (Exception ignored) {
        }
        track("detailspage_news_button_click_count", params, "游戏详情页-相关资讯-点击数");
    }

    public static void detailsPageOpenServerButtonClickCount(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_openserver_button_click_count", params, "游戏详情页-开服入口-点击数");
    }

    /**
     * The five rebate methods from here on all send the same game id, name and welfare id and
     * differ only in event name; only the page-view variant drops the welfare id.
     */
    public static void detailsPageRebateApplyDetailsApplyButtonCount(String gameName, int gameId, int welfareId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(game_welfare_ID, welfareId);
        } catch (Exception ignored) {
        }
        track("detailspage_rebateapplydetails_apply_button_count", params, "福利申请页-申请按钮-点击数");
    }

    public static void detailsPageRebateApplyDetailsPageViewCount(String gameName, int gameId, int welfareId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(game_welfare_ID, welfareId);
        } catch (Exception ignored) {
        }
        track("detailspage_rebateapplydetails_pageview_count", params, "福利申请页-浏览量");
    }

    public static void detailsPageRebateDetailsApplyButtonClickCount(String gameName, int gameId, int welfareId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(game_welfare_ID, welfareId);
        } catch (Exception ignored) {
        }
        track("detailspage_rebatedetails_apply_button_click_count", params, "福利详情页-申请按钮-点击数");
    }

    public static void detailsPageRebateDetailsPageViewCount(String gameName, int gameId, int welfareId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(game_welfare_ID, welfareId);
        } catch (Exception ignored) {
        }
        track("detailspage_rebatedetails_pageview_count", params, "福利详情页浏览量");
    }

    public static void detailsPageRebatePageApplyButtonCount(String gameName, int gameId, int welfareId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(game_welfare_ID, welfareId);
        } catch (Exception ignored) {
        }
        track("detailspage_rebatepage_apply_button_count", params, "游戏详情页-福利页-申请福利-点击数");
    }

    public static void detailsPageRebatePageViewCount(String gameName, int gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_rebatepage_pageview_count", params, "游戏详情页-福利页浏览量");
    }

    /**
     * place is the position of the related game as the caller counts it; it is sent unchanged
     * under detailspage_relategame_place.
     */
    public static void detailsPageRelateGameButtonClickCount(int gameId, String gameName, int place) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(detailspage_relategame_place, place);
        } catch (Exception ignored) {
        }
        track("detailspage_relategame_button_click_count", params, "游戏详情页-相关游戏-点击数");
    }

    public static void detailsPageShareButtonClickCount(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_share_button_click_count", params, "游戏详情页-分享弹窗-点击数");
    }

    public static void detailsPageShareTypeClickCount(int gameId, String gameName, String shareType) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(share_type, shareType);
        } catch (Exception ignored) {
        }
        track("detailspage_share_type_click_count", params, "游戏详情页-分享类型-点击数");
    }

    public static void detailsPageTransactionButtonCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_transaction_button_count", params, "游戏详情页-交易tab-游戏卡片-点击数");
    }

    public static void detailsPageVipPriceButtonClickCount(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_vipprice_button_click_count", params, "游戏详情页-VIP价格入口-点击数");
    }

    public static void detailsPageWriteCommentPageViewCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("detailspage_writecomment_pageview_count", params, "游戏详情页-写评价页-浏览量");
    }

    public static void detailsPageWriteCommentReleaseClickCount(String gameId, String gameName, String picCount) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(pic_count, picCount);
        } catch (Exception ignored) {
        }
        track("detailspage_writecomment_release_click_count", params, "游戏详情页-写评价页-发表-点击数");
    }

    public static void detailsReplyReleaseButtonClickCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("detailspage_reply_release_button_click_count", params, "游戏详情页-评价回复-发表-点击数");
    }

    public static void detailsWriteReplyButtonClickCount(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("detailspage_writereply_button_click_count", params, "游戏详情页-写评价回复-点击数");
    }

    /**
     * ACTIVITY_JUMP_TYPE reports "H5" when isH5 is true and the topic label otherwise; the link
     * itself is sent whatever the jump type.
     */
    public static void detailspagePageviewBannereCount(String gameName, int gameId, boolean isH5, String pageLink) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(ACTIVITY_JUMP_TYPE, isH5 ? "H5" : "专题");
            params.put(page_link, pageLink);
        } catch (Exception ignored) {
        }
        track("detailspage_pageview_bannere_count", params, "游戏详情页-活动banner-点击数");
    }

    /**
     * The event name says giftpage while the description speaks of the transfer-game benefit; both
     * are kept as written, since the event name is what the SDK records.
     */
    public static void detailspagePageviewGiftpageCount(String gameName, int gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_pageview_giftpage_count", params, "游戏详情页-转游福利-点击数");
    }

    public static void detailspagehoufayuyueButtonClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_shoufayuyue_button_click", params, "游戏详情页-内测首发预约按钮-点击数");
    }

    /**
     * The IM entry methods from here on send only the int game id and name; the bottom and middle
     * entries are told apart only by event name.
     */
    public static void detailspageimbottominterButtonClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_im_bottominter_clicks", params, "游戏详情页-底部群聊入口-点击数");
    }

    public static void detailspageiminterButtonClick(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_im_inter_clicks", params, "游戏详情页-中部群聊入口-点击数");
    }

    public static void detailspageimwindowiknowClicks(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_im_window_iknow_clicks", params, "游戏详情页-群聊提示浮窗-知道按钮-点击数");
    }

    public static void detailspageimwindowviewsShow(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("detailspage_im_window_views", params, "游戏详情页-群聊提示浮窗-浏览数");
    }

    public static void downloadCenterPageViewCount() {
        track("download_center_pageview_count", "下载中心页浏览量");
    }

    /**
     * Unlike the other methods this sends no event: it attaches the game id, name and label plus a
     * fixed page_name to the game details page as page variables. Both the SDK lookup and
     * setPageVariable sit inside the try, so any failure is dropped without a crash report.
     */
    public static void gamInfoMD(int gameId, String gameName, String gameLabel) {
        JSONObject params = new JSONObject();
        try {
            params.put(detailspage_game_ID, gameId);
            params.put(detailspage_game_name, gameName);
            params.put(detailspage_game_label, gameLabel);
            params.put(page_name, "游戏详情页");
            AbstractGrowingIO.getInstance().setPageVariable("游戏详情页", params);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the text form of the first non-loopback address found, walking interfaces and then
     * their addresses in the order the platform lists them; that address may be IPv4 or IPv6 and
     * may be link-local. It returns null when only loopback addresses exist or when listing the
     * interfaces throws SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                // Walks the addresses of one interface; the break on exhaustion leaves this loop
                // only, so the outer loop goes on to the next interface.
                while (true) {
                    if (inetAddresses.hasMoreElements()) {
                        InetAddress address = inetAddresses.nextElement();
                        if (!address.isLoopbackAddress()) {
                            return address.getHostAddress().toString();
                        }
                    } else {
                        break;
                    }
                }
            }
            // Reached when every interface was walked without a match; splash then puts a null
            // guest_IP, which leaves that key out.
            return null;
        } catch (SocketException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * If getHeadTabType throws on a null linkType, the catch skips the menu_title and page_link
     * puts as well, and the event goes out with an empty attribute object.
     */
    public static void headTabClickCount(String linkType, String menuTitle, String pageLink) {
        JSONObject params = new JSONObject();
        try {
            params.put("configure_the_jump_type", getHeadTabType(linkType));
            params.put("menu_title", menuTitle);
            params.put(page_link, pageLink);
        } catch (Exception ignored) {
        }
        track("Head_tab_click_count", params, "头部tab点击数");
    }

    /**
     * skipType is sent as a raw int here, with no page fields; the home card methods below decide
     * which page fields to add from the same pageskip_type value.
     */
    public static void homeCardListContentCardClickCount(String cardId, String cardName, int skipType) {
        JSONObject params = new JSONObject();
        try {
            params.put(card_ID, cardId);
            params.put(card_name, cardName);
            params.put(pageskip_type, skipType);
        } catch (Exception ignored) {
        }
        track("home_cardlist_content_card_click_count", params, "首页-卡片列表区-内容卡片-点击数");
    }

    /**
     * cardId is an int for the coupon and multi-game cards but a String for content and new-game
     * cards, so card_ID's JSON type depends on which card was tapped.
     */
    public static void homeCardListCouponCardClickCount(int cardId, String cardName, int gameId, String gameName, int skipType) {
        JSONObject params = new JSONObject();
        try {
            params.put(card_ID, cardId);
            params.put(card_name, cardName);
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(pageskip_type, skipType);
        } catch (Exception ignored) {
        }
        track("home_cardlist_coupon_card_click_count", params, "首页-卡片列表区-代金券卡片-点击数");
    }

    public static void homeCardListCouponCardGetClickCount(int gameId, String gameName, int couponId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(coupon_ID, couponId);
        } catch (Exception ignored) {
        }
        track("home_cardlist_coupon_card_recieve_click_count", params, "首页-卡片列表区-代金券卡片-领取代金券-点击数");
    }

    public static void homeCardListMultiGamesCardClickCount(int cardId, String cardName, int gamePlace, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put(card_ID, cardId);
            params.put(card_name, cardName);
            params.put(card_gameplace, gamePlace);
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("home_cardlist_multigames_card_click_count", params, "首页-卡片列表区-多游戏卡片-点击数");
    }

    public static void homeCardListNewGameCardClickCount(String cardId, String cardName, int gameId, String gameName, int skipType) {
        JSONObject params = new JSONObject();
        try {
            params.put(card_ID, cardId);
            params.put(card_name, cardName);
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(pageskip_type, skipType);
        } catch (Exception ignored) {
        }
        track("home_cardlist_newgame_card_click_count", params, "首页-卡片列表区-新游卡片-点击数");
    }

    /**
     * pageskip_type is always sent. Only when skipType is 1 or 3 are page_ID and page_link added,
     * and both take the pageLink argument; for any other value, such as 2, only the skip type and
     * card fields go out. The card fields are put last, so a failure earlier in the try would drop
     * them.
     */
    public static void homeCardMultiMoreButtonClickCount(int cardId, String cardName, String pageId, String pageLink, int skipType) {
        JSONObject params = new JSONObject();
        try {
            params.put(pageskip_type, skipType);
            // The nested tests amount to "skipType is 1 or 3"; a change here must keep both
            // branches writing the same keys.
            if (skipType != 1) {
                if (skipType == 3) {
                    params.put(page_ID, pageLink);
                    params.put(page_link, pageLink);
                }
            } else {
                params.put(page_ID, pageLink);
                params.put(page_link, pageLink);
            }
            params.put(card_ID, cardId);
            params.put(card_name, cardName);
        } catch (Exception ignored) {
        }
        track("home_cardlist_multigames_more_button_click_count", params, "首页-卡片列表区-多游戏卡片更多按钮-点击数");
    }

    public static void homeClassifyButtonClickCount() {
        track("home_classify_button_click_count", "首页-找游戏入口-点击数");
    }

    public static void homeIncomeCenterButtonClickCount() {
        track("home_incomecenter_button_click_count", "首页-收益中心入口-点击数");
    }

    /**
     * The skip type decides the extra keys. For example, 2 adds game_ID and game_name, 3 adds
     * page_ID from pageId and page_link from pageLink, 1 writes pageLink under both page keys, and
     * any other value, such as 0 or 4, sends only pageskip_type. openScreenADPageViewCount and
     * popupPageViewCount follow the same branches.
     */
    public static void homeKeyGameClickCount(int gameId, String gameName, int skipType, String pageId, String pageLink) {
        JSONObject params = new JSONObject();
        try {
            params.put(pageskip_type, skipType);
            if (skipType != 1) {
                if (skipType != 2) {
                    if (skipType == 3) {
                        params.put(page_ID, pageId);
                        params.put(page_link, pageLink);
                    }
                } else {
                    params.put("game_ID", gameId);
                    params.put("game_name", gameName);
                }
            } else {
                params.put(page_ID, pageLink);
                params.put(page_link, pageLink);
            }
        } catch (Exception ignored) {
        }
        track("home_keygame_click_count", params, "首页-重点游戏区-点击数");
    }

    public static void homeNewUserEntranceButtonClickCount() {
        track("home_newuser_entrance_button_click_count", "首页-新人专区入口-点击数");
    }

    public static void homeNewUserVoucherCloseButtonClickCount() {
        track("home_newuser_voucher_close_button_click_count", "新人红包弹窗-关闭按钮-点击数");
    }

    public static void homeNewUserVoucherPageViewCount() {
        track("home_newuser_voucher_pageview_count", "新人红包弹窗-浏览量");
    }

    public static void homeNewUserVoucherReceiveButtonClickCount() {
        track("home_newuser_voucher_receive_button_click_count", "新人红包弹窗-领取按钮-点击数");
    }

    public static void impageAllgetpacketRecordViews() {
        track("impage_allgetpacket_record_views", "群聊页-收红包记录页-浏览数");
    }

    public static void impageAllsetpacketRecordViews() {
        track("impage_allsetpacket_record_views", "群聊页-发红包记录页-浏览数");
    }

    /**
     * The IM page methods from here through impageToolbarClicks take gameName first and gameId
     * second, both as Strings; the group-gift, notice and settings methods further down take
     * gameId first, so check the order when adding a call.
     */
    public static void impageAtClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("impage_at_clicks", params, "群聊页-长按头像艾特-点击数");
    }

    public static void impageGetpacketRecordViews(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_getpacket_record_views", params, "群聊页-红包领取记录页-浏览数");
    }

    public static void impageInputEmojiClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("impage_input_emoji_clicks", params, "群聊页-输入栏-表情按钮-点击数");
    }

    /**
     * Sends both the caller's message text and the mapped send result; for example, ret 0 gives
     * the success label and ret -2 the failure label under SENT_RESULT.
     */
    public static void impageInputMoreAnswerClicks(String gameName, String gameId, int ret, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("sent_result_message", message);
            params.put(SENT_RESULT, toResult(ret));
        } catch (Exception ignored) {
        }
        track("impage_input_more_answer_clicks", params, "群聊页-输入栏-更多按钮-答题-点击数");
    }

    public static void impageInputMoreClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("impage_input_more_clicks", params, "群聊页-输入栏-更多按钮-点击数");
    }

    public static void impageInputMorePacketClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_input_more_packet_clicks", params, "群聊页-输入栏-更多按钮-红包-点击数");
    }

    public static void impageInputMorePhotoClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("impage_input_more_photo_clicks", params, "群聊页-输入栏-更多按钮-选择照片-点击数");
    }

    /**
     * The photo send result goes through toResult, so any nonzero code, whatever its cause,
     * reports as a failure.
     */
    public static void impageInputMorePhotoSentClicks(String gameName, String gameId, int ret) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(SENT_RESULT, toResult(ret));
        } catch (Exception ignored) {
        }
        track("impage_input_more_photo_sent_clicks", params, "群聊页-输入栏-图片发送-结果");
    }

    public static void impageInputMorePhotograghClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("impage_input_more_photogragh_clicks", params, "群聊页-输入栏-更多按钮-拍照-点击数");
    }

    public static void impageInputSentClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("impage_input_sent_clicks", params, "群聊页-输入栏-发送按钮-点击数");
    }

    public static void impageInputSentResult(String gameName, String gameId, int ret) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(SENT_RESULT, toResult(ret));
        } catch (Exception ignored) {
        }
        track("impage_input_sent_result", params, "群聊页-输入栏-发送消息-结果");
    }

    public static void impageNewsDetailClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
        } catch (Exception ignored) {
        }
        track("impage_news_detail_clicks", params, "群聊页-系统消息展开按钮-点击数");
    }

    public static void impagePacketClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_packet_clicks", params, "群聊页-聊天窗领取红包-点击数");
    }

    public static void impagePacketWindowsCheckClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_packet_windows_check_clicks", params, "群聊页-领取红包弹窗-查看手气-点击数");
    }

    /**
     * Only status 1 reports the all-claimed label under "result"; 0, 2 or any other value reports
     * the claimable label. impagePacketWindowsViews below applies the same rule.
     */
    public static void impagePacketWindowsOpenClicks(String gameName, String gameId, int status) {
        JSONObject params = new JSONObject();
        try {
            if (status == 1) {
                params.put("result", "已领完");
            } else {
                params.put("result", "可领取");
            }
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_packet_windows_open_clicks", params, "群聊页-领取红包弹窗-开红包-点击数");
    }

    public static void impagePacketWindowsViews(String gameName, String gameId, int status) {
        JSONObject params = new JSONObject();
        try {
            if (status == 1) {
                params.put("result", "已领完");
            } else {
                params.put("result", "可领取");
            }
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_packet_windows_views", params, "群聊页-领取红包弹窗-浏览数");
    }

    /**
     * The rule here is the reverse of toResult: status 0 reports the error label and any other
     * value, such as 1 or -1, reports success. Do not swap in toResult without flipping the
     * caller's codes.
     */
    public static void impagePacketpagePasswordResult(String gameName, String gameId, int status) {
        JSONObject params = new JSONObject();
        try {
            if (status == 0) {
                params.put("result", "错误");
            } else {
                params.put("result", "成功");
            }
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_packetpage_password_result", params, "群聊页-发红包页-支付密码输入-结果");
    }

    public static void impagePacketpagePasswordViews(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_packetpage_password_views", params, "群聊页-发红包页-支付密码弹窗-浏览量");
    }

    public static void impagePacketpageSetClicks(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_packetpage_set_clicks", params, "群聊页-发红包页-发红包按钮-点击数");
    }

    public static void impagePacketpageViews(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_packetpage_views", params, "群聊页-发红包页-浏览量");
    }

    /**
     * toolbarName is the only extra attribute; the key "toolbar_name" is written as a literal and
     * has no constant.
     */
    public static void impageToolbarClicks(String gameName, String gameId, String toolbarName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put("toolbar_name", toolbarName);
        } catch (Exception ignored) {
        }
        track("impage_toolbar_clicks", params, "群聊页-功能栏按钮-点击数");
    }

    /**
     * From here on the IM group-gift, notice and settings methods take gameId first, then
     * gameName, the reverse of the impage methods above.
     */
    public static void impageimgiftcancelClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_imgift_cancel_clicks", params, "群聊页-入群礼包-取消-点击数");
    }

    public static void impageimgiftgetClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_imgift_get_clicks", params, "群聊页-入群礼包-领取-点击数");
    }

    public static void impageimgiftviewsShow(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_imgift_views", params, "群聊页-入群礼包-浏览数");
    }

    public static void impagenoticecancelClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_notice_cancel_clicks", params, "群聊页-入群公告-关闭按钮-点击数");
    }

    public static void impagenoticedetailClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_notice_detail_clicks", params, "群聊页-入群公告-查看详情-点击数");
    }

    public static void impagenoticeviewsShow(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_notice_views", params, "群聊页-入群公告-浏览量");
    }

    public static void impagesetenterClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_set_enter_clicks", params, "群聊页-设置入口-点击数");
    }

    public static void impagesetpagecleanClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_clean_clicks", params, "群聊页-设置页-清空聊天记录按钮-点击数");
    }

    public static void impagesetpagecleanwindowClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_clean_window_clicks", params, "群聊页-设置页-清空聊天记录弹窗-浏览数");
    }

    /**
     * OPERATE_RESULT is 1 when the user confirmed and 2 otherwise, so a dismissed dialog counts as
     * 2, not 0.
     */
    public static void impagesetpagecleanwindowResult(String gameId, String gameName, boolean confirmed) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(OPERATE_RESULT, confirmed ? 1 : 2);
        } catch (Exception ignored) {
        }
        track("impage_setpage_clean_window_result", params, "群聊页-设置页-清空聊天记录弹窗-按钮点击数");
    }

    public static void impagesetpagememberClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_member_clicks", params, "群聊页-设置页-群成员入口-点击数");
    }

    public static void impagesetpagememberpageviewsShow(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_memberpage_views", params, "群聊页-设置页-群成员列表页-浏览数");
    }

    public static void impagesetpagenodisturbClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_nodisturb_clicks", params, "群聊页-设置页-免消息打扰-点击数");
    }

    public static void impagesetpagenoticeenterClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_notice_enter_clicks", params, "群聊页-设置页-群公告入口-点击数");
    }

    public static void impagesetpagenoticepageviewsShow(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_noticepage_views", params, "群聊页-设置页-群公告列表页-浏览数");
    }

    public static void impagesetpagequitClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_quit_clicks", params, "群聊页-设置页-退出群聊按钮-点击数");
    }

    public static void impagesetpagequitwindowClicks(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_quit_window_clicks", params, "群聊页-设置页-退出群聊弹窗-浏览数");
    }

    /**
     * Same 1 or 2 encoding as the clear-history dialog, so the two dialogs' results can be read
     * the same way.
     */
    public static void impagesetpagequitwindowResult(String gameId, String gameName, boolean confirmed) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(OPERATE_RESULT, confirmed ? 1 : 2);
        } catch (Exception ignored) {
        }
        track("impage_setpage_quit_window_result", params, "群聊页-设置页-退出群聊弹窗-按钮点击数");
    }

    public static void impagesetpageveiwsShow(String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("impage_setpage_veiws", params, "群聊页-设置页-浏览数");
    }

    public static void incomeCenterDetailsButtonClickCount() {
        track("incomecenter_details_button_click_count", "收益中心-收益明细-点击数");
    }

    /**
     * Uses the non-forced path, so only the first call in the process gathers visitor data and
     * later calls return at once.
     */
    public static void init() {
        init(false);
    }

    public static void leaderBoardGameListClickCount(int rankId, String rankName, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put(RANK_ID, rankId);
            params.put(RANK_NAME, rankName);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("leaderboard_gamelist_click_count", params, "排行榜-点击进入游戏详情页-点击数");
    }

    /**
     * If dataList is null, the first put throws inside the try; the catch swallows it and the
     * event goes out with no rank keys.
     */
    public static void leaderBoardLabelPageViewCount(RankTagBean.DataList dataList) {
        JSONObject params = new JSONObject();
        try {
            params.put(RANK_ID, dataList.getId());
            params.put(RANK_NAME, dataList.getName());
        } catch (Exception ignored) {
        }
        track("leaderboard_label_pageview_count", params, "排行榜-标签浏览量");
    }

    public static void linkAccountNotTieClickCount() {
        track("linkaccount_nottie_click_count", "绑定账号页-不绑定-点击数");
    }

    public static void linkAccountPageViewCount() {
        track("linkaccount_pageview_count", "绑定账号页-浏览量");
    }

    public static void linkAccountTieClickCount() {
        track("linkaccount_tie_click_count", "绑定账号页-绑定-点击数");
    }

    public static void loginAccountProblemApplyButtonClickCount() {
        track("login_account_problem_appreal_button_click_count", "账号登录页-遇到问题-申诉找回-点击数");
    }

    public static void loginAccountProblemButtonClickCount() {
        track("login_account_problem_button_click_count", "账号登录页-遇到问题-点击数");
    }

    public static void loginAccountProblemForgotButtonClickCount() {
        track("login_account_problem_forgot_button_click_count", "账号登录页-遇到问题-忘记密码-点击数");
    }

    /**
     * loginreg_result carries the raw result int; jumped becomes the yes label or the no label
     * under signin_jupm_type, the same encoding the other login methods use.
     */
    public static void loginAccountRegisterButtonClick(int result, boolean jumped) {
        JSONObject params = new JSONObject();
        try {
            params.put("loginreg_result", result);
            params.put("signin_jupm_type", jumped ? "是" : "否");
        } catch (Exception ignored) {
        }
        track("login_account_register_registerbutton_click_count", params, "账号注册页-注册按钮-点击数");
    }

    public static void loginAccountRegisterPageViewCount() {
        track("login_account_register_pageview_count", "账号注册页-浏览量");
    }

    public static void loginAccountSignInButtonClickCount(int result, boolean jumped) {
        JSONObject params = new JSONObject();
        try {
            params.put("loginreg_result", result);
            params.put("signin_jupm_type", jumped ? "是" : "否");
        } catch (Exception ignored) {
        }
        track("login_account_signin_signinbutton_click_count", params, "账号登录页-登录按钮-点击数");
    }

    public static void loginAccountSignInRegisterButtonClickCount() {
        track("login_account_signin_register_button_click_count", "账号登录页-右上角注册按钮-点击数");
    }

    public static void loginAccountSigninPageviewCount() {
        track("login_account_signin_pageview_count", "账号登录页-浏览量");
    }

    public static void loginAccountSwitchButtonClickCount() {
        track("login_account_switch_button_click_count", "账号登录页-手机登录按钮-点击数");
    }

    /**
     * The risk control type and result are raw ints from the caller, sent without mapping next to
     * the login result and the yes or no jump flag.
     */
    public static void loginAuthenticationButtonClickCount(int riskType, int riskResult, int result, boolean jumped) {
        JSONObject params = new JSONObject();
        try {
            params.put("riskcontrol_type", riskType);
            params.put("riskcontrol_result", riskResult);
            params.put("loginreg_result", result);
            params.put("signin_jupm_type", jumped ? "是" : "否");
        } catch (Exception ignored) {
        }
        track("login_authentication_button_click_count", params, "一键登录页-一键登录-点击数");
    }

    public static void loginAuthenticationPageViewCount() {
        track("login_authentication_pageview_count", "一键登录页-浏览量");
    }

    public static void loginAuthenticationRequestCount(boolean jumped) {
        JSONObject params = new JSONObject();
        try {
            params.put("signin_jupm_type", jumped ? "是" : "否");
        } catch (Exception ignored) {
        }
        track("login_authentication_request_count", params, "登录注册页-请求量");
    }

    /**
     * spendtime_count keeps the raw value, and timeinterval_count adds a bucket label. The
     * thresholds and labels treat 1000 units as one second, so callers are expected to pass
     * milliseconds.
     */
    public static void loginAuthenticationSpendTimeCount(long spendTime) {
        JSONObject params = new JSONObject();
        try {
            params.put(spendtime_count, spendTime);
            // Any value below 1000, negatives included, gets the under-one-second label here. For
            // 1000 or more the start value is "", but exactly one of the tests below always
            // matches, so "" is never sent.
            String interval = spendTime < 1000 ? "1s内" : "";
            // The buckets are half-open and 500 wide: 1499 lands in "1-1.5", while 1500 moves up
            // to "1.5-2". The tests do not overlap, so the order of the ifs does not change the
            // result.
            if (spendTime >= 1000 && spendTime < 1500) {
                interval = "1-1.5";
            }
            if (spendTime >= 1500 && spendTime < 2000) {
                interval = "1.5-2";
            }
            if (spendTime >= 2000 && spendTime < 2500) {
                interval = "2-2.5";
            }
            if (spendTime >= 2500 && spendTime < 3000) {
                interval = "2.5-3";
            }
            if (spendTime >= 3000 && spendTime < 3500) {
                interval = "3-3.5";
            }
            if (spendTime >= 3500 && spendTime < 4000) {
                interval = "3.5-4";
            }
            if (spendTime >= 4000 && spendTime < 4500) {
                interval = "4-4.5";
            }
            if (spendTime >= 4500 && spendTime < 5000) {
                interval = "4.5-5";
            }
            if (spendTime >= 5000 && spendTime < 5500) {
                interval = "5-5.5";
            }
            if (spendTime >= 5500 && spendTime < 6000) {
                interval = "5.5-6";
            }
            if (spendTime >= 6000 && spendTime < 6500) {
                interval = "6-6.5";
            }
            if (spendTime >= 6500 && spendTime < 7000) {
                interval = "6.5-7";
            }
            if (spendTime >= 7000 && spendTime < 7500) {
                interval = "7-7.5";
            }
            if (spendTime >= 7500 && spendTime < 8000) {
                interval = "7.5-8";
            }
            // Open at the top: exactly 8000 and anything above it, such as 120000, get the
            // over-eight-seconds label.
            if (spendTime >= 8000) {
                interval = "8s以上";
            }
            params.put(timeinterval_count, interval);
        } catch (Exception ignored) {
        }
        track("login_authentication_spendtime_count", params, "一键登录页-耗时统计");
    }

    /**
     * timeout and jumpType are taken as text and stored unchanged; they are not parsed or bucketed
     * like spendtime_count.
     */
    public static void loginAuthenticationTimeoutCount(String timeout, String jumpType) {
        JSONObject params = new JSONObject();
        try {
            params.put(timeout_count, timeout);
            params.put(login_jupm_type, jumpType);
        } catch (Exception ignored) {
        }
        track("login_authentication_timeout_count", params, "一键登录-超时跳转");
    }

    public static void loginOtherAccountButtonClickCount() {
        track("login_otheraccount_button_click_count", "一键登录页-其他账号-点击数");
    }

    public static void loginVerificationCodeGetCodeButtonClickCount(int riskType, int riskResult, int result, boolean jumped) {
        JSONObject params = new JSONObject();
        try {
            params.put("riskcontrol_type", riskType);
            params.put("riskcontrol_result", riskResult);
            params.put("loginreg_result", result);
            params.put("signin_jupm_type", jumped ? "是" : "否");
        } catch (Exception ignored) {
        }
        track("login_verificationcode_getcode_button_click_count", params, "手机验证码登录页-获取验证码-点击数");
    }

    public static void loginVerificationCodePageViewCount() {
        track("login_verificationcode_pageview_count", "手机验证码登录页-浏览量");
    }

    /**
     * It sends the same event name as loginVerificationCodeGetCodeButtonClickCount but with
     * timeout and jump-type keys instead of the risk and result keys, so the two can only be told
     * apart by which attributes are present.
     */
    public static void loginVerificationCodeQuickButtonClickCount(String timeout, String jumpType) {
        JSONObject params = new JSONObject();
        try {
            params.put(timeout_count, timeout);
            params.put(login_jupm_type, jumpType);
        } catch (Exception ignored) {
        }
        track("login_verificationcode_getcode_button_click_count", params, "手机验证码登录页-一键登录-点击数");
    }

    public static void loginVerificationCodeRetryButtonClickCount() {
        track("login_verificationcode_retry_button_click_count", "手机验证码登录页-重新获取-点击数");
    }

    public static void loginVerificationCodeVoiceCodeButtonClickCount() {
        track("login_verificationcode_voicecodebutton_click_count", "手机验证码登录页-语音验证码-点击数");
    }

    public static void makecashNewCount() {
        track("makecash_new_count", "赚现金首页-浏览数");
    }

    public static void messageLikeClickPageViewCount(String functionType, String contentType) {
        JSONObject params = new JSONObject();
        try {
            params.put(function_type, functionType);
            params.put(content_type, contentType);
        } catch (Exception ignored) {
        }
        track("message_like_click_pageview_count", params, "消息中心页-点赞/回复-具体内容点击-浏览量");
    }

    /**
     * pay_type is turned into text with payType + "", while cardPayButtonPageView sends it as a
     * number; recharge_count stays an int.
     */
    public static void moneyRechargePayButtonClickCount(int rechargeCount, int payType) {
        JSONObject params = new JSONObject();
        try {
            params.put(recharge_count, rechargeCount);
            params.put(pay_type, payType + "");
        } catch (Exception ignored) {
        }
        track("moneyrecharge_pay_button_click_count", params, "平台币充值-支付-点击数");
    }

    /**
     * pay_result is the caller's raw int; no toResult mapping is applied here.
     */
    public static void moneyRechargePayResultClickCount(int payResult) {
        JSONObject params = new JSONObject();
        try {
            params.put(pay_result, payResult);
        } catch (Exception ignored) {
        }
        track("moneyrecharge_pay_result_click_count", params, "平台币充值-支付结果-点击数");
    }

    public static void moneyRechargePayTypeButtonClickCount(int payType) {
        JSONObject params = new JSONObject();
        try {
            params.put(pay_type, payType + "");
        } catch (Exception ignored) {
        }
        track("moneyrecharge_pay_type_button_click_count", params, "平台币充值-支付方式-点击数");
    }

    public static void moneyRechargeRechargeCountButtonClickCount(int rechargeCount) {
        JSONObject params = new JSONObject();
        try {
            params.put(recharge_count, rechargeCount);
        } catch (Exception ignored) {
        }
        track("moneyrecharge_recharge_count_button_click_count", params, "平台币充值-充值数量-点击数");
    }

    public static void oneBuyCardCount(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("one_buy_card_count", params, "一元买号-商品卡片-点击数");
    }

    public static void oneBuyCount() {
        track("one_buy_count", "一元买号-浏览量");
    }

    public static void oneBuyDescriptionButtonCount() {
        track("one_buy_description_button_count", "一元买号-规则说明-点击数");
    }

    /**
     * Maps the filter index: 0 newest, 1 price high-to-low, 2 price low-to-high, 3 played-by-me
     * through the final else, and any other value, such as 4 or -1, my-favorites. The index
     * meanings differ from accountTransactionSelectButtonCount, where 3 and above all mean
     * played-by-me.
     */
    public static void oneBuySelectButtonCount(int filter) {
        String result;
        JSONObject params = new JSONObject();
        try {
            if (filter == 0) {
                result = "最新发布";
            } else if (filter == 1) {
                result = "价格高到低";
            } else if (filter == 2) {
                result = "价格低到高";
            } else if (filter != 3) {
                result = "我的收藏";
            } else {
                result = "我玩过的";
            }
            params.put(FILTER_RESULTS, result);
        } catch (Exception ignored) {
        }
        track("one_buy_select_button_count", params, "一元买号-筛选-点击数");
    }

    public static void oneBuyServiceBuyCount(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("one_buy_service_buy_count", params, "一元买号-商品详情-订单页-立即购买-点击数");
    }

    /**
     * authorize_type gets the yes label when authorized is true and the no label otherwise; no
     * other values are possible.
     */
    public static void openPageViewCount(boolean authorized) {
        JSONObject params = new JSONObject();
        try {
            params.put(authorize_type, authorized ? "是" : "否");
        } catch (Exception ignored) {
        }
        track("openpage_pageview_count", params, "开屏页-授权状态");
    }

    /**
     * Same skip-type branches as homeKeyGameClickCount, but gameId arrives as a String, so game_ID
     * is text for this event and a number for the popup event below.
     */
    public static void openScreenADPageViewCount(String name, int id, int skipType, String pageId, String pageLink, String gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put(startpage_name, name);
            params.put(startpage_ID, id);
            params.put(pageskip_type, skipType);
            if (skipType != 1) {
                if (skipType != 2) {
                    if (skipType == 3) {
                        params.put(page_ID, pageId);
                        params.put(page_link, pageLink);
                    }
                } else {
                    params.put("game_ID", gameId);
                    params.put("game_name", gameName);
                }
            } else {
                params.put(page_ID, pageLink);
                params.put(page_link, pageLink);
            }
        } catch (Exception ignored) {
        }
        track("openscreenAD_pageview_count", params, "开屏广告-浏览数");
    }

    public static void personalAccountIdentityPageViewCount(int status) {
        JSONObject params = new JSONObject();
        try {
            params.put(identify_status, status);
        } catch (Exception ignored) {
        }
        track("personal_account_identity_pageview_count", params, "个人中心-账号信息-实名认证-浏览量");
    }

    public static void personalAccountIdentitySubClickCount() {
        track("personal_account_identity_sub_click_count", "个人中心-账号信息-实名认证-提交-点击数");
    }

    public static void personalGiftPageReplaceButtonClickCount() {
        track("personal_giftpage_replace_button_click_count", "个人中心-转游福利入口-点击数");
    }

    public static void personalMyimAccountTransactionCount() {
        track("personal_myim_account_transaction_count", "个人中心-账号交易-点击数");
    }

    public static void personalMyimEnterClicks() {
        track("personal_myim_enter_clicks", "个人中心-我的群聊入口-点击数");
    }

    public static void personalMyimpageImEnterClicks() {
        track("personal_myimpage_im_enter_clicks", "个人中心-我的群聊页-群聊入口-点击数");
    }

    public static void personalMyimpagePushClicks() {
        track("personal_myimpage_push_clicks", "个人中心-我的群聊页-推荐群聊-点击数");
    }

    public static void personalMyimpagePushViews() {
        track("personal_myimpage_push_views", "个人中心-我的群聊页-推荐群聊-浏览数");
    }

    public static void personalMyimpageViews() {
        track("personal_myimpage_views", "个人中心-我的群聊页-浏览数");
    }

    public static void personalPageViewMemberClickCount() {
        track("personal_pageview_member_click_count", "个人中心-查看会员特权");
    }

    /**
     * All seven values are Strings passed through unchanged, including the recharge total and
     * income, so any number formatting must happen in the caller.
     */
    public static void personalRecoveryRecycleButtonClickCount(String gameName, String gameId, String trumpetName, String trumpetId, String result, String recharge, String income) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(trumpet_name, trumpetName);
            params.put(trumpet_ID, trumpetId);
            params.put(recovery_result, result);
            params.put(trumpet_recharge, recharge);
            params.put(recovery_income, income);
        } catch (Exception ignored) {
        }
        track("personal_recovery_recyclebutton_click_count", params, "个人中心-小号回收页-回收按钮-点击数");
    }

    /**
     * Same branching as openScreenADPageViewCount, but with popup name and id keys and an int game
     * id.
     */
    public static void popupPageViewCount(String name, int id, int skipType, String pageId, String pageLink, int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put(popupName, name);
            params.put(popupId, id);
            params.put(pageskip_type, skipType);
            if (skipType != 1) {
                if (skipType != 2) {
                    if (skipType == 3) {
                        params.put(page_ID, pageId);
                        params.put(page_link, pageLink);
                    }
                } else {
                    params.put("game_ID", gameId);
                    params.put("game_name", gameName);
                }
            } else {
                params.put(page_ID, pageLink);
                params.put(page_link, pageLink);
            }
        } catch (Exception ignored) {
        }
        track("popup_pageview_count", params, "启动弹窗-浏览数");
    }

    /**
     * Matches personalRecoveryRecycleButtonClickCount field for field except that the result goes
     * under redeem_result instead of recovery_result.
     */
    public static void recoveryRecordRedeemButtonClickCount(String gameName, String gameId, String trumpetName, String trumpetId, String result, String recharge, String income) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(trumpet_name, trumpetName);
            params.put(trumpet_ID, trumpetId);
            params.put(redeem_result, result);
            params.put(trumpet_recharge, recharge);
            params.put(recovery_income, income);
        } catch (Exception ignored) {
        }
        track("recoveryrecord_redeembutton_click_count", params, "回收记录页-赎回按钮-点击数");
    }

    /**
     * Unlike the other skip-type methods, it writes every page and game key whatever skipType
     * holds; skipType is a String here and null values simply leave their keys out.
     */
    public static void sdkWakeupCount(String gameName, String gameId, String skipType, String pageId, String pageLink) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_name", gameName);
            params.put("game_ID", gameId);
            params.put(pageskip_type, skipType);
            params.put(page_ID, pageId);
            params.put(page_link, pageLink);
        } catch (Exception ignored) {
        }
        track("sdk_wakeup_count", params, "SDK唤醒APP");
    }

    /**
     * middle_login_status gets the yes label when the middle page was shown and the no label
     * otherwise.
     */
    public static void sdk_middle_status(boolean shown) {
        JSONObject params = new JSONObject();
        try {
            params.put(middle_login_status, shown ? "是" : "否");
        } catch (Exception ignored) {
        }
        track("sdk_middle_status", params, "SDK调起中间页状态");
    }

    /**
     * position goes under search_hotclassify, so that key holds a slot index, not a classification
     * name.
     */
    public static void searchHotClassifyClickCount(int classifyId, String classifyName, int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("classify_ID", classifyId);
            params.put("classify_name", classifyName);
            params.put(search_hotclassify, position);
        } catch (Exception ignored) {
        }
        track("search_hotclassify_click_count", params, "搜索-搜索页-热门游戏分类-点击数");
    }

    public static void searchHotGameClickCount(int gameId, String gameName, int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(search_hotgame, position);
        } catch (Exception ignored) {
        }
        track("search_hotgame_click_count", params, "搜索-搜索页-热门搜索-点击数");
    }

    public static void showRedPacketPopTrack() {
        track("home_Redenvelopes_popup_count", "首页-红包弹窗-浏览数");
    }

    /**
     * Builds the visitor attribute set from the device, the channel, the login state and the user,
     * then registers it with the SDK through setVisitor. It is normally reached through init,
     * which supplies the guest id and IMEI.
     */
    public static void splash(Context context, String guestId, String imei) {
        // The SDK instance is fetched outside the try, so setVisitor below still runs, with
        // whatever was collected, even when a put or a helper throws.
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject params = new JSONObject();
        try {
            // device_type is 1 for an emulator and 2 otherwise; login_state below uses the same
            // pattern, 1 for logged in and 2 for not.
            params.put(device_type, LoginHelper.isEmulator(context) ? 1 : 2);
            params.put(guest_ID, guestId);
            params.put(spring_channel, LoginHelper.getSpreadChannel());
            params.put(login_state, LoginHelper.isLoggedIn() ? 1 : 2);
            // May be null when no non-loopback address exists, in which case guest_IP is left out
            // of the visitor data.
            params.put(guest_IP, getLocalIpAddress());
            // The install channel is the "channel" field of the parsed channel JSON, or "" when
            // the field is absent; the login channel comes separately from getAgent.
            params.put(install_bag_family_code, LoginHelper.parseChannelJson().optString("channel", ""));
            params.put(login_bag_famliy_code, LoginHelper.getAgent());
            params.put(device_imei, imei);
            params.put(device_oaid, GlobalDataManager.getInstance().getOaid());
            params.put(operation_time, stampToDate());
            UserData userData = UserManager.Companion.getInstance().getUserData();
            // Without user data, loginUserId and VIP_CARD_TYPE are left out entirely rather than
            // sent as defaults.
            if (userData != null) {
                params.put(loginUserId, userData.getId());
                // The null check comes first so that getStatus is never called on a missing status
                // object. VIP_CARD_TYPE is 1 only when a status exists and equals 1; a missing
                // status or a value such as 0 or 2 gives 2.
                if (userData.getInvestCardUserStatus() == null || userData.getInvestCardUserStatus().getStatus() != 1) {
                    params.put(VIP_CARD_TYPE, 2);
                } else {
                    params.put(VIP_CARD_TYPE, 1);
                }
            }
            String deliveryResult = AppManager.getInstance().getDeliveryResult();
            // DELIVERY_RESULT is added only for non-empty text, so the key is missing instead of
            // blank when no result has been recorded.
            if (StringUtils.isNotEmpty(deliveryResult)) {
                params.put(DELIVERY_RESULT, deliveryResult);
            }
        } catch (Exception e) {
            // Failures are reported to the crash service, not rethrown; the puts after the failing
            // one are skipped, so the visitor data may be partial.
            CrashReport.postCatchedException(e);
        }
        instance.setVisitor(params);
    }

    /**
     * Formats the current time as year/month/day plus 24-hour time in the device's default time
     * zone. A new SimpleDateFormat is built on each call, so no formatter instance is shared
     * between threads.
     */
    public static String stampToDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long currentTimeMillis = System.currentTimeMillis();
        return simpleDateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * All four values are stored raw; Interface_status holds the caller's status int without
     * mapping.
     */
    public static void startStatus(String name, int id, int skipType, int status) {
        JSONObject params = new JSONObject();
        try {
            params.put(startpage_name, name);
            params.put(startpage_ID, id);
            params.put(pageskip_type, skipType);
            params.put(Interface_status, status);
        } catch (Exception ignored) {
        }
        track("startpage_pagestatus_count", params, "闪屏页-状态");
    }

    public static void subscribeCount(int gameId, String gameName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("subscribe_count", params, "预约功能-点击数");
    }

    /**
     * topicId and topicName are Strings while gameId is an int, matching the types used by
     * detailsPageNewsButtonClickCount.
     */
    public static void topicPageGameClickCount(int gameId, String gameName, String topicId, String topicName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
            params.put(topic_ID, topicId);
            params.put(topic_name, topicName);
        } catch (Exception ignored) {
        }
        track("topicpage_game_click_count", params, "专题页-具体游戏-点击数");
    }

    /**
     * The event goes to the SDK first, and only then does the debug log line run, so logging
     * cannot stop the send. params must not be null because the log calls params.toString(); every
     * caller shown passes an object built just before the call.
     */
    public static void track(String eventName, JSONObject params, String description) {
        AbstractGrowingIO.getInstance().track(eventName, params);
        if (LogUtils.isDebug()) {
            // The char '\n' joins as a newline because the left side is already a String; a char
            // at the start of the expression would add as a number instead.
            LogUtils.debug(TAG, "track: " + eventName + '\n' + description + '\n' + params.toString());
        }
    }

    /**
     * Shared helper for events that carry only the game id and name. Note the order: description
     * comes before eventName, the reverse of track, so swapped arguments would send the
     * description as the event name.
     */
    public static void trackGameInfo(String gameName, int gameId, String description, String eventName) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track(eventName, params, description);
    }

    public static void trackMyGameBrowseCount() {
        track("mygame_pageview_count", "我的游戏-浏览量");
    }

    /**
     * Passes the description third and the event name fourth, matching trackGameInfo's order.
     */
    public static void trackMyGameClickEvent(String gameName, int gameId) {
        trackGameInfo(gameName, gameId, "我的游戏-具体游戏-点击数", "mygame_gamelist_click_count");
    }

    public static void transformButtonCount() {
        track("transform_button_count", "提现主页面-转成0氪币-点击数");
    }

    public static void transformSecondButtonCount() {
        track("transform_second_button_count", "转成0氪币页面-确定-点击数");
    }

    public static void transformSecondInputPasswordView() {
        track("transform_second_inputpassword_view", "转成0氪币页面-输入密码-浏览数");
    }

    public static void transformSecondPageViewCount() {
        track("transform_second_pageview_count", "转成0氪币页面-浏览数");
    }

    public static void transformSecondResultPageViewCount() {
        track("transform_second_result_pageview_count", "转成0氪币页面-结果-浏览数");
    }

    public static void trumpetRecyclingCount() {
        track("trumpet_recycling_count", "小号回收-浏览量");
    }

    public static void trumpetRecyclingGameCount(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("trumpet_recycling_game_count", params, "小号回收-选择游戏-点击数");
    }

    public static void trumpetRecyclingMineButtonCount() {
        track("trumpet_recycling_record_count", "小号回收-回收记录-点击数");
    }

    public static void trumpetRecyclingSelectTrumpetCount(String gameName, String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_ID", gameId);
            params.put("game_name", gameName);
        } catch (Exception ignored) {
        }
        track("trumpet_recycling_select_trumpet_count", params, "小号回收-选择游戏-选择小号-点击数");
    }

    /**
     * Passes an empty JSONObject instead of using the name-only overload, so the SDK's attribute
     * variant is called with no keys.
     */
    public static void videoSoundClickCount() {
        track("video_sound_click_count", new JSONObject(), "视频声音-点击数");
    }

    public static void withdrawalButtonCount() {
        track("withdrawal_button_count", "提现主页面-提现-点击数");
    }

    public static void withdrawalPageViewCountTrack() {
        track("withdrawal_pageview_count", "提现主页面-浏览数");
    }

    public static void withdrawalSecondButtonCount() {
        track("withdrawal_second_button_count", "提现二级页面-提现按钮-点击数");
    }

    public static void withdrawalSecondInputPasswordView() {
        track("withdrawal_second_inputpassword_view", "提现二级页面-输入密码-浏览数");
    }

    public static void withdrawalSecondPageViewCount() {
        track("withdrawal_second_pageview_count", "提现二级页面-浏览数");
    }

    public static void withdrawalSecondResultPageViewCount() {
        track("withdrawal_second_result_pageview_count", "提现二级页面-提现结果-浏览数");
    }

    // Sets the visitor variables once; force repeats it even after a previous init.
    public static void init(boolean force) {
        // Returns at once after the first init unless force is true; init() always passes false.
        if (initStatus && !force) {
            return;
        }
        // The flag is set before the work, so if splash fails, later init() calls do not retry;
        // only init(true) runs it again.
        initStatus = true;
        try {
            String guestId = LoginHelper.getGuestId();
            // The IMEI is read with the application context, while splash gets BTApp.getContext()
            // as is and uses it only for the emulator check.
            String imei = LoginHelper.getImei(BTApp.getContext().getApplicationContext());
            splash(BTApp.getContext(), guestId, imei);
        } catch (Exception e) {
            // Errors from the guest id, IMEI or splash are reported to the crash service and not
            // rethrown, so callers of init never see an exception.
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Name-only variant: the SDK gets just the event name, and the debug line holds the name and
     * description without any attribute dump.
     */
    public static void track(String eventName, String description) {
        AbstractGrowingIO.getInstance().track(eventName);
        if (LogUtils.isDebug()) {
            LogUtils.debug(TAG, "track: " + eventName + '\n' + description);
        }
    }
}
