/*
 * Routes navigation requests to screens. jump maps a numeric linkType from app data to an activity
 * start, a customer-service call or an EventBus post. deepLinkJump reads an incoming Intent's Uri
 * path and query parameters, starts the matching screen, and returns false for anything it cannot
 * handle. fLoatJump picks between a web page and a floating dialog. Links that arrive by deep link
 * pass isWebLink before reaching WebActivity, so only http and https schemes get through there. No
 * state is kept between calls.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsalor.common.utils.qiyu.QiYuKit;
import com.dalsalor.zero.bean.main.PopBean;
import com.dalsalor.zero.bean.userinfo.UserData;
import com.dalsalor.zero.dialog.NewFishDialog;
import com.dalsalor.zero.main.game.activity.GameInfoActivity;
import com.dalsalor.zero.main.game.activity.GameTopicActivity;
import com.dalsalor.zero.main.home.fragment.PersonalFragment;
import com.dalsalor.zero.main.im.activity.ChatActivity;
import com.dalsalor.zero.main.transaction.activity.TransactionMainActivity;
import com.dalsalor.zero.main.user.activity.SubscribeInvestActivity;
import com.dalsalor.zero.main.web.WebActivity;
import com.dalsalor.zero.manager.UserManager;
import com.dalsalor.zero.utils.Base64;

import app.util.LogUtils;
import app.util.LoginHelper;
import app.util.NumberUtils;

import org.simple.eventbus.EventBus;

public class JumpKit {

    private static final String TAG = "JumpKit";

    /**
     * 按 linkType 跳转到对应页面
     *
     * @param jumpurl    跳转链接或参数
     * @param linkType   类型
     * @param subjectType 主题类型，仅用于日志
     */
    public static void jump(Context context, int linkType, String jumpurl, int subjectType) {
        if (LogUtils.isDebug()) {
            LogUtils.d(TAG, "jump()" + "linkType = [" + linkType + "], jumpurl = [" + jumpurl + "], subjectType = [" + subjectType + "]");
        }
        // Codes not handled below, such as 7, 9 or anything above 17, fall through every branch
        // and do nothing.
        if (linkType == 1) { // ① 跳转的主题
            GameTopicActivity.Companion.start(context, jumpurl);
        } else if (linkType == 2) { // ② 跳转游戏
            // Integer.parseInt throws NumberFormatException on a non-numeric jumpurl, and the
            // exception reaches the caller.
            GameInfoActivity.jump(context, Integer.parseInt(jumpurl));
        } else if (linkType == 3) { // ③ 跳转webview
            WebActivity.jump(context, jumpurl);
        } else if (linkType == 4) { //  游戏分类
            // Codes 4, 5, 6, 10, 11 and 12 all post the linkType itself under the tag
            // home_to_new_class, so subscribers tell them apart by the posted value.
            EventBus.getDefault().post(linkType, "home_to_new_class");
        } else if (linkType == 5) { //  游戏分类
            EventBus.getDefault().post(linkType, "home_to_new_class");
        } else if (linkType == 6) { // 游戏分类
            EventBus.getDefault().post(linkType, "home_to_new_class");
        } else if (linkType == 8) { // 跳转理财卡
            PersonalFragment.openSmCard(context);
        } else if (linkType == 10) { //  游戏分类
            EventBus.getDefault().post(linkType, "home_to_new_class");
        } else if (linkType == 11) { //  游戏分类
            EventBus.getDefault().post(linkType, "home_to_new_class");
        } else if (linkType == 12) { //  游戏分类
            EventBus.getDefault().post(linkType, "home_to_new_class");
        } else if (linkType == 13) { //  游戏分类TAG
            int typeId = NumberUtils.INSTANCE.parseInt(jumpurl);
            // Only a positive id is posted, so a parse result of 0 or below sends nothing.
            if (typeId>0) EventBus.getDefault().post(typeId, "home_to_new_class_to_tag");
        } else if (linkType == 14) {  //  跳转客服
            // The customer-service call needs an Activity, so a plain Context skips it without any
            // message.
            if (context instanceof Activity) {
                QiYuKit.JumoGD((Activity) context,"APP群聊");
            }
        } else if (linkType == 15) {  //  跳转交易
            TransactionMainActivity.jump(context);
        } else if (linkType == 16) {  //  跳号回收
            TransactionMainActivity.jumpRecycle(context);
        } else if (linkType == 17) {  //  跳转账号交易直购
            TransactionMainActivity.jumpByAccount(context);
        }
    }


    /**
     * 处理Deeplink跳转
     *
     * @param activity
     * @param intent
     * @return 参数或链接无效时返回 false（网页链接只收 http/https）
     */
    public static boolean deepLinkJump(Activity activity, Intent intent) {
        if (activity == null || intent == null)
            return false;
        Uri uri = intent.getData();
        if (uri == null)
            return false;
        String path = uri.getPath();
        if (path == null)
            return false;
        switch (path) {
            case "/web":
                String urlStr = uri.toString();
                // Takes everything after the first = in the whole URI string rather than a decoded
                // parameter. For …/web?url=U&x=1 the target is U&x=1, with nested query strings
                // kept intact. With no = at all, indexOf gives -1 and the whole deep link is kept,
                // which isWebLink then accepts only if the deep link itself is http or https.
                urlStr = urlStr.substring(urlStr.indexOf("=") + 1);
                if (TextUtils.isEmpty(urlStr) || !isWebLink(urlStr)) return false;
                WebActivity.jump(activity, urlStr);
                break;
            case "/gameinfo":
                String gameIdStr = uri.getQueryParameter("gameId");
                // tab is optional and may be null when passed to GameInfoActivity.
                String tag = uri.getQueryParameter("tab");
                if (TextUtils.isEmpty(gameIdStr)) return false;
                int gameId;
                try {
                    // A malformed id returns false instead of crashing.
                    gameId = Integer.parseInt(gameIdStr);
                } catch (NumberFormatException e) {
                    return false;
                }
                GameInfoActivity.jump(activity, gameId, tag);
                break;
            case "/gametopic":
                String gametopicId = uri.getQueryParameter("id");
                if (TextUtils.isEmpty(gametopicId)) return false;
                GameTopicActivity.Companion.start(activity, gametopicId);
                break;
            case "/mission":
                // Any of the five parameters may be null; this path never returns false and opens
                // the fixed mission page afterwards.
                GGSMD.sdkWakeupCount(
                        uri.getQueryParameter("game_name"),
                        uri.getQueryParameter("game_id"),
                        uri.getQueryParameter("pageskip_type"),
                        uri.getQueryParameter("page_id"),
                        uri.getQueryParameter("page_link")
                );
                WebActivity.jump(activity, "http://tasks.host-two.example/mission/center");
                break;
            case "/home_welfare":
                EventBus.getDefault().post(path, "home_welfare");
                break;
            case "/money_card":
                if (LoginHelper.isLoggedIn()) {
                    UserData userData = UserManager.Companion.getInstance().getUserData();
                    // Only a logged-in user whose invest card status is 1 gets the card detail
                    // page; missing user data, a missing status or any other value goes to
                    // SubscribeInvestActivity.
                    if (userData != null && userData.getInvestCardUserStatus() != null && userData.getInvestCardUserStatus().getStatus() == 1) {
                        WebActivity.jump(activity, "https://cards.host-one.example/savemoney/card/detail");
                    } else {
                        SubscribeInvestActivity.Companion.jump(activity, false);
                    }
                } else {
                    SubscribeInvestActivity.Companion.jump(activity, false);
                }
                break;
            case "/chat":
                String accid = uri.getQueryParameter("id");
                if (TextUtils.isEmpty(accid)) return false;
                ChatActivity.jump(activity, accid);
                break;
            case "/link":
                String encodedLink = uri.getQueryParameter("link");
                if (TextUtils.isEmpty(encodedLink)) return false;
                // A null result from Base64.decode rejects the link.
                byte[] bytes = Base64.decode(encodedLink);
                if (bytes == null) return false;
                // Decodes with the platform default charset, which is UTF-8 on Android.
                String              link          = new String(bytes);
                if (!isWebLink(link)) return false;
                WebActivity.jump(activity, link);
                break;
            default:
                return false;
        }
        // Reached only after a destination was started or an event was posted.
        return true;
    }


    private static boolean isWebLink(String url) {
        String scheme = Uri.parse(url).getScheme();
        // The scheme comparison ignores case, so HTTPS passes; a URL with no scheme gives null and
        // fails both checks.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 链接以 popup=0 结尾时打开网页，否则弹出悬浮窗
     */
    public static void fLoatJump(Activity activity, String url, PopBean popBean) {
        // Checks only the suffix, so ?a=1&popup=0 opens the web page while ?popup=0&a=1 opens the
        // dialog; a null url throws NullPointerException.
        if (url.endsWith("popup=0")) {
            WebActivity.jump(activity, url, popBean);
        } else {
            NewFishDialog.openDialog(activity, url, popBean);
        }
    }

}
