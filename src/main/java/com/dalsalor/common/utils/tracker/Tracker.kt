/*
 * Translates screen actions into analytics events for TrackManager.instance and keeps no state, so
 * its methods may be called in any order and from Java as static calls. Every public method except
 * the three version-popup ones goes through post, which turns its key/value pairs into an ordered
 * map. The version-popup methods instead send whatever map TrackerKey.updateVersionParam builds
 * from the update type. Keys mostly come from TrackerKey, with three defined locally here, and
 * Boolean outcomes go through TrackerKey's toResult before being sent.
 */
package com.dalsalor.common.utils.tracker

import com.dalsalor.common.utils.tracker.TrackerKey.toResult
import com.dalsalor.common.utils.tracker.poster.TrackEvent
import com.dalsalor.common.utils.tracker.poster.TrackManager

/**
 * 埋点事件。Each method posts one event to [TrackManager]; the event name is the method name in
 * snake case (homePageViewCount -> "home_page_view_count") and the params use [TrackerKey] keys.
 * Null values are sent as "".
 */
object Tracker {

    /**
     * Parameter keys defined here rather than in TrackerKey; each string is sent exactly as
     * written, case included, so "topic_ID" must keep its capital letters to stay the same key.
     */
    private const val PAGE_SOURCE = "page_source"
    private const val POSITION = "list_place"
    private const val TOPIC_ID = "topic_ID"

    /**
     * Shared path for every event with plain parameters: copies the pairs into a LinkedHashMap so
     * they are sent in the order given, and puts the same name in both of TrackEvent's first two
     * arguments. If a key is repeated, the later value overwrites the earlier one but the key
     * keeps its first position. Example: post("e", GAME_ID to 7, GAME_NAME to null) posts
     * TrackEvent("e", "e", {GAME_ID=7, GAME_NAME=""}).
     */
    private fun post(event: String, vararg params: Pair<String, Any?>) {
        val map = LinkedHashMap<String, Any>()
        // Replacing null with "" lets the map be typed Map<String, Any>; non-null values, numbers
        // included, are kept as they are rather than turned into text.
        params.forEach { (key, value) -> map[key] = value ?: "" }
        TrackManager.instance.postTrack(TrackEvent(event, event, map))
    }

    /**
     * timeType and gameId are typed Any? so callers can pass numbers or strings; either is sent
     * unchanged.
     */
    @JvmStatic
    fun classifyOpenserverListDategameClickCount(timeType: Any?, gameName: String?, gameId: Any?) {
        post("classify_openserver_list_dategame_click_count", TrackerKey.GAME_OPENSERVER_DATE to timeType, TrackerKey.GAME_NAME to gameName, TrackerKey.GAME_ID to gameId)
    }

    /**
     * Sends the same game id and name pair as the download-list event below; only the event name
     * tells them apart.
     */
    @JvmStatic
    fun detailsPageDownloadButtonClickCount(gameId: Any?, gameName: String?) {
        post("details_page_download_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    @JvmStatic
    fun detailsPageDownloadListButtonClickCount(gameId: Any?, gameName: String?) {
        post("details_page_download_list_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * giftCount is sent under GIFT_AMOUNT.
     */
    @JvmStatic
    fun detailsPageGiftButtonClickCount(gameId: Any?, gameName: String?, giftCount: Any?) {
        post("details_page_gift_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.GIFT_AMOUNT to giftCount)
    }

    /**
     * Copy events carry the caller's sourcePage under the local page_source key where most detail
     * events carry the game name.
     */
    @JvmStatic
    fun detailsPageGiftDetailsCopyButtonClickCount(gameId: Any?, sourcePage: String?, giftId: Any?, giftType: Any?) {
        post("details_page_gift_details_copy_button_click_count", TrackerKey.GAME_ID to gameId, PAGE_SOURCE to sourcePage, TrackerKey.GAME_GIFT_ID to giftId, TrackerKey.GIFT_TYPE to giftType)
    }

    /**
     * Page views of gift details send the game name, while the copy and receive events on the same
     * page send page_source instead.
     */
    @JvmStatic
    fun detailsPageGiftDetailsPageViewCount(gameId: Any?, gameName: String?, giftId: Any?, giftType: Any?) {
        post("details_page_gift_details_page_view_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.GAME_GIFT_ID to giftId, TrackerKey.GIFT_TYPE to giftType)
    }

    /**
     * The Boolean goes through toResult instead of being sent raw; a failed receive still posts
     * this event, with false converted.
     */
    @JvmStatic
    fun detailsPageGiftDetailsReceiveButtonClickCount(gameId: Any?, sourcePage: String?, success: Boolean, giftId: Any?, giftType: Any?) {
        post("details_page_gift_details_receive_button_click_count", TrackerKey.GAME_ID to gameId, PAGE_SOURCE to sourcePage, TrackerKey.GAME_GIFT_RECEIVE_RESULT to success.toResult(), TrackerKey.GAME_GIFT_ID to giftId, TrackerKey.GIFT_TYPE to giftType)
    }

    @JvmStatic
    fun detailsPageGiftDetailsRecordsButtonClickCount(gameId: Any?, gameName: String?, giftId: Any?, giftType: Any?) {
        post("details_page_gift_details_records_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.GAME_GIFT_ID to giftId, TrackerKey.GIFT_TYPE to giftType)
    }

    /**
     * The type button carries no gift id, only game and gift type.
     */
    @JvmStatic
    fun detailsPageGiftDetailsTypeButtonClickCount(gameId: Any?, gameName: String?, giftType: Any?) {
        post("details_page_gift_details_type_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.GIFT_TYPE to giftType)
    }

    @JvmStatic
    fun detailsPageGiftPageCopyButtonClickCount(gameId: Any?, sourcePage: String?, giftId: Any?, giftType: Any?) {
        post("details_page_gift_page_copy_button_click_count", TrackerKey.GAME_ID to gameId, PAGE_SOURCE to sourcePage, TrackerKey.GAME_GIFT_ID to giftId, TrackerKey.GIFT_TYPE to giftType)
    }

    /**
     * The more button sends the same four keys as the gift-details page view.
     */
    @JvmStatic
    fun detailsPageGiftPageMoreButtonClickCount(gameId: Any?, gameName: String?, giftId: Any?, giftType: Any?) {
        post("details_page_gift_page_more_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.GAME_GIFT_ID to giftId, TrackerKey.GIFT_TYPE to giftType)
    }

    @JvmStatic
    fun detailsPageGiftPagePageViewCount(gameId: Any?, gameName: String?) {
        post("details_page_gift_page_page_view_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * Same parameters as the gift-details receive event, under the gift-page event name.
     */
    @JvmStatic
    fun detailsPageGiftPageReceiveButtonClickCount(gameId: Any?, sourcePage: String?, success: Boolean, giftId: Any?, giftType: Any?) {
        post("details_page_gift_page_receive_button_click_count", TrackerKey.GAME_ID to gameId, PAGE_SOURCE to sourcePage, TrackerKey.GAME_GIFT_RECEIVE_RESULT to success.toResult(), TrackerKey.GAME_GIFT_ID to giftId, TrackerKey.GIFT_TYPE to giftType)
    }

    /**
     * Page view of the detail page itself: game id and name only.
     */
    @JvmStatic
    fun detailsPagePageViewCount(gameId: Any?, gameName: String?) {
        post("details_page_page_view_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * rebateCount goes under REBATE_AMOUNT, and couponCount in the voucher event below under
     * VOUCHER_AMOUNT.
     */
    @JvmStatic
    fun detailsPageRebateButtonClickCount(gameId: Any?, gameName: String?, rebateCount: Any?) {
        post("details_page_rebate_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.REBATE_AMOUNT to rebateCount)
    }

    /**
     * With no pairs, post sends an empty map rather than none.
     */
    @JvmStatic
    fun detailsPageSmcardButtonClickCount() {
        post("details_page_smcard_button_click_count")
    }

    /**
     * tabIndex is sent under GAME_DETAIL_TAB.
     */
    @JvmStatic
    fun detailsPageTabButtonClickCount(gameId: Any?, gameName: String?, tabIndex: Any?) {
        post("details_page_tab_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.GAME_DETAIL_TAB to tabIndex)
    }

    @JvmStatic
    fun detailsPageVoucherButtonClickCount(gameId: Any?, gameName: String?, couponCount: Any?) {
        post("details_page_voucher_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.VOUCHER_AMOUNT to couponCount)
    }

    /**
     * The voucher id is sent under COUPON_ID, here and in the receive event below.
     */
    @JvmStatic
    fun detailsPageVoucherPageViewCount(gameId: Any?, gameName: String?, voucherId: Any?) {
        post("details_page_voucher_page_view_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.COUPON_ID to voucherId)
    }

    @JvmStatic
    fun detailsPageVoucherReceiveButtonClickCount(gameId: Any?, gameName: String?, voucherId: Any?) {
        post("details_page_voucher_receive_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.COUPON_ID to voucherId)
    }

    /**
     * The button click and the write-comment page view in the next method send the same two keys.
     */
    @JvmStatic
    fun detailsPageWriteCommentButtonClickCount(gameId: Any?, gameName: String?) {
        post("details_page_write_comment_button_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    @JvmStatic
    fun detailsageWriteCommentPageViewCount(gameId: Any?, gameName: String?) {
        post("detailsage_write_comment_page_view_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * Comment-page events key the game by COMMENT_GAME_ID instead of GAME_ID.
     */
    @JvmStatic
    fun detailspageCommentpageGoodClickCount(commentGameId: Any?, gameName: String?) {
        post("detailspage_commentpage_good_click_count", TrackerKey.COMMENT_GAME_ID to commentGameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * result is Any? and sent as given, unlike the Boolean results elsewhere that pass through
     * toResult.
     */
    @JvmStatic
    fun detailspageCommentpageReleaseClickCount(commentGameId: Any?, gameName: String?, result: Any?) {
        post("detailspage_commentpage_release_click_count", TrackerKey.COMMENT_GAME_ID to commentGameId, TrackerKey.GAME_NAME to gameName, TrackerKey.COMMENT_RELEASE_RESULT to result)
    }

    /**
     * Reply clicks send the same two keys as the good and view events on the comment page.
     */
    @JvmStatic
    fun detailspageCommentpageReplyClickCount(commentGameId: Any?, gameName: String?) {
        post("detailspage_commentpage_reply_click_count", TrackerKey.COMMENT_GAME_ID to commentGameId, TrackerKey.GAME_NAME to gameName)
    }

    @JvmStatic
    fun detailspageCommentpageViewCount(commentGameId: Any?, gameName: String?) {
        post("detailspage_commentpage_view_count", TrackerKey.COMMENT_GAME_ID to commentGameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * position is a non-null Int, so list_place always carries a number and never the "" used for
     * nulls.
     */
    @JvmStatic
    fun detailspageCommenttabCommentClickCount(position: Int, gameId: Any?) {
        post("detailspage_commenttab_comment_click_count", POSITION to position, TrackerKey.GAME_ID to gameId)
    }

    /**
     * This event keys by comment id rather than by game name.
     */
    @JvmStatic
    fun detailspageCommenttabCommentGoodClickCount(gameId: Any?, commentId: Any?) {
        post("detailspage_commenttab_comment_good_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.COMMENT_ID to commentId)
    }

    /**
     * The more button sends the position and game id, with no comment id.
     */
    @JvmStatic
    fun detailspageCommenttabCommentMoreClickCount(position: Int, gameId: Any?) {
        post("detailspage_commenttab_comment_more_click_count", POSITION to position, TrackerKey.GAME_ID to gameId)
    }

    @JvmStatic
    fun detailspageCommenttabRuleClickCount(gameId: Any?, gameName: String?) {
        post("detailspage_commenttab_rule_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * sortName is sent under COMMENT_SORT; null becomes "" like any other value.
     */
    @JvmStatic
    fun detailspageCommenttabSortClickCount(gameId: Any?, gameName: String?, sortName: String?) {
        post("detailspage_commenttab_sort_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.COMMENT_SORT to sortName)
    }

    @JvmStatic
    fun detailspageDetailtabAllcommentClickCount(gameId: Any?, gameName: String?) {
        post("detailspage_detailtab_allcomment_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * The detail tab's comment events mirror the comment tab ones above, with their own event
     * names.
     */
    @JvmStatic
    fun detailspageDetailtabCommentClickCount(position: Int, gameId: Any?) {
        post("detailspage_detailtab_comment_click_count", POSITION to position, TrackerKey.GAME_ID to gameId)
    }

    @JvmStatic
    fun detailspageDetailtabCommentMoreClickCount(position: Int, gameId: Any?) {
        post("detailspage_detailtab_comment_more_click_count", POSITION to position, TrackerKey.GAME_ID to gameId)
    }

    @JvmStatic
    fun detailspageDetailtabGoodClickCount(gameId: Any?, gameName: String?) {
        post("detailspage_detailtab_good_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    @JvmStatic
    fun detailspageWriteCommentPageRuleCount(gameId: Any?, gameName: String?) {
        post("detailspage_write_comment_page_rule_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * commentType is sent under COMMENT_TYPE.
     */
    @JvmStatic
    fun detailspageWriteCommentPageTypeCount(gameId: Any?, gameName: String?, commentType: String?) {
        post("detailspage_write_comment_page_type_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.COMMENT_TYPE to commentType)
    }

    /**
     * Like the comment-page release event, result is sent as given under COMMENT_RELEASE_RESULT.
     */
    @JvmStatic
    fun detailspageWritecommentPageReleaseClick(gameId: Any?, gameName: String?, result: Any?) {
        post("detailspage_writecomment_page_release_click", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.COMMENT_RELEASE_RESULT to result)
    }

    /**
     * Carries both the game and the banner identity, four pairs in all.
     */
    @JvmStatic
    fun homeBannerClickCount(gameId: Any?, gameName: String?, bannerId: Any?, bannerName: String?) {
        post("home_banner_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.BANNER_ID to bannerId, TrackerKey.BANNER_NAME to bannerName)
    }

    /**
     * jumpType and pageLink describe where the card leads; the same two keys appear in the
     * recommend-card and icon events.
     */
    @JvmStatic
    fun homeCardListActivityCardClickCount(cardId: Any?, cardName: String?, jumpType: Any?, pageLink: String?) {
        post("home_card_list_activity_card_click_count", TrackerKey.CARD_ID to cardId, TrackerKey.CARD_NAME to cardName, TrackerKey.JUMP_TYPE to jumpType, TrackerKey.PAGE_LINK to pageLink)
    }

    /**
     * extra is sent under the GAME_NAME key.
     */
    @JvmStatic
    fun homeCardListAmwayClickCount(gameId: Any?, extra: Any?) {
        post("home_card_list_amway_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to extra)
    }

    /**
     * cardIndex fills the CARD_ID key.
     */
    @JvmStatic
    fun homeCardListRecommendCardClickCount(cardIndex: Any?, cardName: String?, jumpType: Any?, pageLink: String?) {
        post("home_card_list_recommend_card_click_count", TrackerKey.CARD_ID to cardIndex, TrackerKey.CARD_NAME to cardName, TrackerKey.JUMP_TYPE to jumpType, TrackerKey.PAGE_LINK to pageLink)
    }

    /**
     * Single-game card clicks identify both the game and the card it sits in.
     */
    @JvmStatic
    fun homeCardListSingleGameClickCount(gameId: Any?, gameName: String?, cardId: Any?, cardName: String?) {
        post("home_card_list_single_game_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName, TrackerKey.CARD_ID to cardId, TrackerKey.CARD_NAME to cardName)
    }

    @JvmStatic
    fun homeDownloadCentreButtonClickCount() {
        post("home_download_centre_button_click_count")
    }

    /**
     * iconIndex is a non-null Int, so ICON_INDEX is always a number.
     */
    @JvmStatic
    fun homeIconClickCount(iconId: Any?, iconIndex: Int, iconName: String?, jumpType: Any?, pageLink: String?) {
        post("home_icon_click_count", TrackerKey.ICON_ID to iconId, TrackerKey.ICON_INDEX to iconIndex, TrackerKey.ICON_NAME to iconName, TrackerKey.JUMP_TYPE to jumpType, TrackerKey.PAGE_LINK to pageLink)
    }

    @JvmStatic
    fun homePageViewCount() {
        post("home_page_view_count")
    }

    @JvmStatic
    fun homeSearchButtonClickCount() {
        post("home_search_button_click_count")
    }

    @JvmStatic
    fun newcomerActivitiesPopupClickCount() {
        post("newcomer_activities_popup_click_count")
    }

    @JvmStatic
    fun newcomerActivitiesSuspensionClickCount() {
        post("newcomer_activities_suspension_click_count")
    }

    /**
     * The logout button and its confirmation post separate events, each with no parameters.
     */
    @JvmStatic
    fun personalAccountLogoutButtonClickCount() {
        post("personal_account_logout_button_click_count")
    }

    @JvmStatic
    fun personalAccountLogoutConfirmButtonClickCount() {
        post("personal_account_logout_confirm_button_click_count")
    }

    /**
     * The personal-page views and clicks below carry no parameters; each posts only its name with
     * an empty map.
     */
    @JvmStatic
    fun personalCoinPageviewCount() {
        post("personal_coin_pageview_count")
    }

    @JvmStatic
    fun personalCouponsPageviewCount() {
        post("personal_coupons_pageview_count")
    }

    @JvmStatic
    fun personalGiftPageviewCount() {
        post("personal_gift_pageview_count")
    }

    @JvmStatic
    fun personalLoginButtonClickCount() {
        post("personal_login_button_click_count")
    }

    @JvmStatic
    fun personalPageviewCount() {
        post("personal_pageview_count")
    }

    @JvmStatic
    fun personalPageviewVipMemberClickCount() {
        post("personal_pageview_vip_member_click_count")
    }

    @JvmStatic
    fun personalServiceButtonClickCount() {
        post("personal_service_button_click_count")
    }

    @JvmStatic
    fun personalSmcardButtonClickCount() {
        post("personal_smcard_button_click_count")
    }

    @JvmStatic
    fun searchCancelButtonClickCount() {
        post("search_cancel_button_click_count")
    }

    @JvmStatic
    fun searchPageViewCount() {
        post("search_page_view_count")
    }

    @JvmStatic
    fun searchResultListClickCount(gameId: Any?, gameName: String?) {
        post("search_result_list_click_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * The flag is negated before toResult, so the result reports whether anything was found: empty
     * = true sends false.toResult(), empty = false sends true.toResult().
     */
    @JvmStatic
    fun searchResultListCount(keyword: String?, empty: Boolean) {
        post("search_result_list_count", TrackerKey.SEARCH_KEYWORD to keyword, TrackerKey.SEARCH_RESULT to (!empty).toResult())
    }

    /**
     * The game and space-game result events send the same keys as the result click above; only the
     * name differs.
     */
    @JvmStatic
    fun searchResultListGameCount(gameId: Any?, gameName: String?) {
        post("search_result_list_game_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    @JvmStatic
    fun searchResultListSpaceGameCount(gameId: Any?, gameName: String?) {
        post("search_result_list_space_game_count", TrackerKey.GAME_ID to gameId, TrackerKey.GAME_NAME to gameName)
    }

    /**
     * days is sent under SERVICE_DAY.
     */
    @JvmStatic
    fun smcardAmountButtonClickCount(days: Any?) {
        post("smcard_amount_button_click_count", TrackerKey.SERVICE_DAY to days)
    }

    /**
     * The smcard done and opening events carry no parameters.
     */
    @JvmStatic
    fun smcardDoneCheckButtonClickCount() {
        post("smcard_done_check_button_click_count")
    }

    @JvmStatic
    fun smcardDonePageviewCount() {
        post("smcard_done_pageview_count")
    }

    @JvmStatic
    fun smcardOpeningConfirmButtonClickCount() {
        post("smcard_opening_confirm_button_click_count")
    }

    /**
     * topicId is sent under the local topic_ID key, as in the welfare event below.
     */
    @JvmStatic
    fun topicPagePageViewCount(topicId: String?) {
        post("topic_page_page_view_count", TOPIC_ID to topicId)
    }

    /**
     * The outcome uses GIFT_RECEIVE_RESULT, not the GAME_GIFT_RECEIVE_RESULT key of the
     * detail-page receive events; welfareType, an Int, is always sent as a number.
     */
    @JvmStatic
    fun topicPageviewsWelfareCount(welfareType: Int, topicId: String?, success: Boolean) {
        post("topic_pageviews_welfare_count", TrackerKey.THEMATIC_BENEFITS to welfareType, TOPIC_ID to topicId, TrackerKey.GIFT_RECEIVE_RESULT to success.toResult())
    }

    /**
     * Skips post and sends the map from TrackerKey.updateVersionParam as built, so post's
     * null-to-"" rule does not apply; updateType is non-null, so a Java caller passing null gets
     * an exception before anything is posted.
     */
    @JvmStatic
    fun versionPopupCloseButtonClickCount(updateType: String) {
        TrackManager.instance.postTrack(TrackEvent("version_popup_close_button_click_count", "version_popup_close_button_click_count", TrackerKey.updateVersionParam(updateType)))
    }

    /**
     * Same route as the close event, with the popup's view event name.
     */
    @JvmStatic
    fun versionPopupPageviewCount(updateType: String) {
        TrackManager.instance.postTrack(TrackEvent("version_popup_pageview_count", "version_popup_pageview_count", TrackerKey.updateVersionParam(updateType)))
    }

    /**
     * Same route again, for the update button.
     */
    @JvmStatic
    fun versionPopupPupdateButtonClickCount(updateType: String) {
        TrackManager.instance.postTrack(TrackEvent("version_popup_pupdate_button_click_count", "version_popup_pupdate_button_click_count", TrackerKey.updateVersionParam(updateType)))
    }

}
