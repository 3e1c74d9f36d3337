package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

import app.lib.core.databinding.DialogUpdateBinding;

import app.core.ui.databinding.GroupChatImageBinding;
import app.core.ui.databinding.ItemOpentestLayoutBinding;
import app.core.ui.databinding.PopRedPacketBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of the start chain to their binding classes, in the form of
 * com.dalsalor.zero.DataBinderMapperImpl: a dense local id per layout, its root-view tag and its
 * class. Four of them (dialog_home_popup_app, dialog_permission, dialog_splash, fragment_home) are
 * also in that mapper with the same classes; splash, main_activity and dialog_update are in no other
 * mapper. The layouts numbered from 101 (item_game_apply, item_pager_image, item_invest_card, empty,
 * footer, ...) belong to bindings the code uses that no layout of that mapper fits. MAPPER_LAYOUTS
 * holds the rest of that mapper's layouts.
 */
public class LocalDataBinderMapper extends DataBinderMapper {
  // Layouts of bindings that com.dalsalor.zero.DataBinderMapperImpl does not list (from 101).
  private static final int LAYOUT_ITEMGAMEAPPLY = 101;
  private static final int LAYOUT_ITEMPAGERIMAGE = 102;
  private static final int LAYOUT_ITEMINVESTCARD = 103;
  private static final int LAYOUT_EMPTY = 104;
  private static final int LAYOUT_FOOTER = 105;
  private static final int LAYOUT_GENERICITEM = 106;
  private static final int LAYOUT_HOMEICONS = 107;
  private static final int LAYOUT_CARDSUBJECT = 108;
  private static final int LAYOUT_ITEMCOMMENTSORT = 109;
  private static final int LAYOUT_SEARCHITEM = 110;
  private static final int LAYOUT_SUBACCOUNTITEM = 111;
  private static final int LAYOUT_RELASUBJECTITEM = 112;
  private static final int LAYOUT_VIPLISTITEM = 113;
  private static final int LAYOUT_WEBCONTENT = 114;
  private static final int LAYOUT_VIEWGAMETASK = 115;
  private static final int LAYOUT_ITEMIMAGEBACKGROUND = 116;
  private static final int LAYOUT_ITEMBIGGAME = 117;

  private static final int LAYOUT_DIALOGHOMEPOPUPAPP = 1;
  private static final int LAYOUT_DIALOGPERMISSION = 2;
  private static final int LAYOUT_DIALOGSPLASH = 3;
  private static final int LAYOUT_DIALOGUPDATE = 4;
  private static final int LAYOUT_FRAGMENTHOME = 5;
  private static final int LAYOUT_MAINACTIVITY = 6;
  private static final int LAYOUT_SPLASH = 7;

  // The activity_, dialog_ and fragment_ layouts of com.dalsalor.zero.DataBinderMapperImpl whose
  // binding classes compile, numbered from 1001 so they stay apart from the other blocks.
  private static final int LAYOUT_ACTIVITYABOUT = 1001;
  private static final int LAYOUT_ACTIVITYACCOUNTCANCELRESULT = 1002;
  private static final int LAYOUT_ACTIVITYACCOUNTCOMPLAINTS = 1003;
  private static final int LAYOUT_ACTIVITYACCOUNTLOGINLAYOUT = 1004;
  private static final int LAYOUT_ACTIVITYACCOUNTREGISTE = 1005;
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 1006;
  private static final int LAYOUT_ACTIVITYAPPLYLOGOUTACCOUNT = 1007;
  private static final int LAYOUT_ACTIVITYBALANCEDETAIL = 1008;
  private static final int LAYOUT_ACTIVITYBUYACCOUNTPAY = 1009;
  private static final int LAYOUT_ACTIVITYBUYACCOUNTPAYFAILED = 1010;
  private static final int LAYOUT_ACTIVITYBUYACCOUNTPAYSUCCESS = 1011;
  private static final int LAYOUT_ACTIVITYBUYACCOUNTRECORD = 1012;
  private static final int LAYOUT_ACTIVITYCHAT = 1013;
  private static final int LAYOUT_ACTIVITYCOMMITCOMMENT = 1014;
  private static final int LAYOUT_ACTIVITYCONSUMEDETAIL = 1015;
  private static final int LAYOUT_ACTIVITYCOUPONLIST = 1016;
  private static final int LAYOUT_ACTIVITYDOWNLOAD = 1017;
  private static final int LAYOUT_ACTIVITYEDITGENDER = 1018;
  private static final int LAYOUT_ACTIVITYEXCHANGECURRENCY = 1019;
  private static final int LAYOUT_ACTIVITYEXCHANGERESULT = 1020;
  private static final int LAYOUT_ACTIVITYGAMEINFO = 1021;
  private static final int LAYOUT_ACTIVITYGIFTLIST = 1022;
  private static final int LAYOUT_ACTIVITYGOGETPWDLAYOUT = 1023;
  private static final int LAYOUT_ACTIVITYGROUPCHATIMAGE = 1024;
  private static final int LAYOUT_ACTIVITYGROUPCHATIMAGELIST = 1025;
  private static final int LAYOUT_ACTIVITYGROUPCHATMEMBER = 1026;
  private static final int LAYOUT_ACTIVITYGROUPCHATNOTICE = 1027;
  private static final int LAYOUT_ACTIVITYGROUPCHATREPORT = 1028;
  private static final int LAYOUT_ACTIVITYGROUPCHATSETTING = 1029;
  private static final int LAYOUT_ACTIVITYJOINREBATEINFO = 1030;
  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNT = 1031;
  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTREMIND = 1032;
  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 1033;
  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 1034;
  private static final int LAYOUT_ACTIVITYMESSAGEREPLAY = 1035;
  private static final int LAYOUT_ACTIVITYMODIFYPAYPASSWORD = 1036;
  private static final int LAYOUT_ACTIVITYMYCOIN = 1037;
  private static final int LAYOUT_ACTIVITYMYGAME = 1038;
  private static final int LAYOUT_ACTIVITYMYGROUPCHAT = 1039;
  private static final int LAYOUT_ACTIVITYMYGIFTLIST = 1040;
  private static final int LAYOUT_ACTIVITYMYVOUCHERLIST = 1041;
  private static final int LAYOUT_ACTIVITYNEWOPENSER = 1042;
  private static final int LAYOUT_ACTIVITYNEWFISH = 1043;
  private static final int LAYOUT_ACTIVITYPAYPASSWORDVERIFYPHONE = 1044;
  private static final int LAYOUT_ACTIVITYPHONEAUTH = 1045;
  private static final int LAYOUT_ACTIVITYRECYCLERECORD = 1046;
  private static final int LAYOUT_ACTIVITYRECYCLESUBACCOUNT = 1047;
  private static final int LAYOUT_ACTIVITYREDPACKETDETAIL = 1048;
  private static final int LAYOUT_ACTIVITYREDPACKETRECORD = 1049;
  private static final int LAYOUT_ACTIVITYREPLAYMESSAGE = 1050;
  private static final int LAYOUT_ACTIVITYSALEACCOUNT = 1051;
  private static final int LAYOUT_ACTIVITYSALESUBMITSUCCESS = 1052;
  private static final int LAYOUT_ACTIVITYSEARCH = 1053;
  private static final int LAYOUT_ACTIVITYSENDREDPACKET = 1054;
  private static final int LAYOUT_ACTIVITYSETPAYPASSWORD = 1055;
  private static final int LAYOUT_ACTIVITYSETTINGS = 1056;
  private static final int LAYOUT_ACTIVITYSUBSCRIBEINVESTCARD = 1057;
  private static final int LAYOUT_ACTIVITYTOPICPARENT = 1058;
  private static final int LAYOUT_ACTIVITYTRANSACTIONACCOUNT = 1059;
  private static final int LAYOUT_ACTIVITYTRANSACTIONCOLLECTION = 1060;
  private static final int LAYOUT_ACTIVITYTRANSACTIONGAME = 1061;
  private static final int LAYOUT_ACTIVITYTRANSACTIONLIST = 1062;
  private static final int LAYOUT_ACTIVITYTRANSACTIONMAIN = 1063;
  private static final int LAYOUT_ACTIVITYTRANSACTIONPAYFAILED = 1064;
  private static final int LAYOUT_ACTIVITYTRANSACTIONPAYSUCCESS = 1065;
  private static final int LAYOUT_ACTIVITYTRANSACTIONPAYMENT = 1066;
  private static final int LAYOUT_ACTIVITYTRANSACTIONRECORD = 1067;
  private static final int LAYOUT_ACTIVITYUSERINFO = 1068;
  private static final int LAYOUT_ACTIVITYVOUCHERDETAIL = 1069;
  private static final int LAYOUT_ACTIVITYWELFAREDETAIL = 1070;
  private static final int LAYOUT_ACTIVITYWELFARELIST = 1071;
  private static final int LAYOUT_ACTIVITYWITHDRAW = 1072;
  private static final int LAYOUT_ACTIVITYWITHDRAWDETAIL = 1073;
  private static final int LAYOUT_ACTIVITYWITHDRAWINPUT = 1074;
  private static final int LAYOUT_ACTIVITYWITHDRAWRESULT = 1075;
  private static final int LAYOUT_DIALOGBOTTOMHEAD = 1076;
  private static final int LAYOUT_DIALOGBUYACCOUNTPROTOCOL = 1077;
  private static final int LAYOUT_DIALOGBUYACCOUNTRULE = 1078;
  private static final int LAYOUT_DIALOGBUYZEROCARD = 1079;
  private static final int LAYOUT_DIALOGBUYERNOTICE = 1080;
  private static final int LAYOUT_DIALOGCHAGETRANSACTIONPRICE = 1081;
  private static final int LAYOUT_DIALOGCOMMON = 1082;
  private static final int LAYOUT_DIALOGFULLSCREENVIDEO = 1083;
  private static final int LAYOUT_DIALOGGAMETASK = 1084;
  private static final int LAYOUT_DIALOGGAMETEAM = 1085;
  private static final int LAYOUT_DIALOGGAMEUSERRULE = 1086;
  private static final int LAYOUT_DIALOGGETGIFT = 1087;
  private static final int LAYOUT_DIALOGGETREDPACKET = 1088;
  private static final int LAYOUT_DIALOGGROUPCHATGIFT = 1089;
  private static final int LAYOUT_DIALOGINVESTCARDRENEW = 1090;
  private static final int LAYOUT_DIALOGLOGINSUBACCOUNT = 1091;
  private static final int LAYOUT_DIALOGLOGOUTACCOUNT = 1092;
  private static final int LAYOUT_DIALOGNORMALCARD = 1093;
  private static final int LAYOUT_DIALOGRECYCLESUBACCOUNT = 1094;
  private static final int LAYOUT_DIALOGREPORT = 1095;
  private static final int LAYOUT_DIALOGROOKIE = 1096;
  private static final int LAYOUT_DIALOGSALERULE = 1097;
  private static final int LAYOUT_DIALOGSECONDPASSWORD = 1098;
  private static final int LAYOUT_DIALOGSUBACCOUNTRECEIVE = 1099;
  private static final int LAYOUT_DIALOGSUBSCRIBESUCCESS = 1100;
  private static final int LAYOUT_DIALOGSUPERCARD = 1101;
  private static final int LAYOUT_DIALOGTHIRDSHARE = 1102;
  private static final int LAYOUT_FRAGMENTBUYACCOUNT = 1103;
  private static final int LAYOUT_FRAGMENTCLASSLAYOUT = 1104;
  private static final int LAYOUT_FRAGMENTCLASSOPENSERVER = 1105;
  private static final int LAYOUT_FRAGMENTCLASSOPENTEST = 1106;
  private static final int LAYOUT_FRAGMENTCONFIRMPAYPASSWORD = 1107;
  private static final int LAYOUT_FRAGMENTCONSUMEDETAIL = 1108;
  private static final int LAYOUT_FRAGMENTGAMETRANSACTION = 1109;
  private static final int LAYOUT_FRAGMENTHOME2 = 1110;
  private static final int LAYOUT_FRAGMENTHOMEPAGE = 1111;
  private static final int LAYOUT_FRAGMENTMESSGAE = 1112;
  private static final int LAYOUT_FRAGMENTMYVOUCHER = 1113;
  private static final int LAYOUT_FRAGMENTOPENSERVE = 1114;
  private static final int LAYOUT_FRAGMENTOPENSERVEGAME = 1115;
  private static final int LAYOUT_FRAGMENTREBATE = 1116;
  private static final int LAYOUT_FRAGMENTREDPACKETRECORD = 1117;
  private static final int LAYOUT_FRAGMENTSEARCHPREVIEW = 1118;
  private static final int LAYOUT_FRAGMENTSETPAYPASSWORD = 1119;
  private static final int LAYOUT_FRAGMENTTOPIC = 1120;
  private static final int LAYOUT_FRAGMENTTOPICFULL = 1121;
  private static final int LAYOUT_FRAGMENTTRANSACTIONBUY = 1122;
  private static final int LAYOUT_FRAGMENTTRANSACTIONLIST = 1123;
  private static final int LAYOUT_FRAGMENTTRANSACTIONSELL = 1124;
  private static final int LAYOUT_FRAGMENTTRANSACTIONSUBACCOUNT = 1125;
  private static final int LAYOUT_FRAGMENTWITHDRAWDETAIL = 1126;
  private static final int LAYOUT_ACTIVITYGIFTDETAIL = 1127;
  private static final int LAYOUT_FRAGMENTPERSONAL = 1128;

  // Item layouts of com.dalsalor.zero.DataBinderMapperImpl whose binding classes compile, from 1201.
  private static final int LAYOUT_ITEMHOMEPAGEACTIVITY = 1201;
  private static final int LAYOUT_ITEMHOMEPAGEEDITORRECOMMEND = 1202;
  private static final int LAYOUT_ITEMMYGIFT = 1203;
  private static final int LAYOUT_ITEMRECOMMENDWALL = 1204;
  private static final int LAYOUT_ITEMSARCHRESULT = 1205;
  private static final int LAYOUT_ITEMSEARCHPOPULARGAME = 1206;
  private static final int LAYOUT_ITEMTOPICGAMEGIFT = 1207;
  private static final int LAYOUT_ITEMTOPICMESSAGE = 1208;
  private static final int LAYOUT_ITEMTOPICSMALLGAME = 1209;
  private static final int LAYOUT_LAYOUTGAMEINFOACTIVITYLARGE = 1210;
  private static final int LAYOUT_LAYOUTHOMEPAGEGAMEIMAGE = 1211;

  /** Builds the binding of one layout from its root view. */
  private interface Binder {
    ViewDataBinding bind(DataBindingComponent component, View view);
  }

  // The other layouts of com.dalsalor.zero.DataBinderMapperImpl with the classes it names, for as long as
  // that mapper stays off the build (README): layout, root tag, binding class.
  private static final Object[][] MAPPER_LAYOUTS = {
      {R.layout.activity_voucher_list, "layout/activity_voucher_list_0", (Binder) ActivityVoucherListBinding::new},
      {R.layout.float_down_view, "layout/float_down_view_0", (Binder) FloatContainerBindingImpl::new},
      {R.layout.gameinfo_comment, "layout/gameinfo_comment_0", (Binder) GameinfoCommentBinding::new},
      {R.layout.gameinfo_info, "layout/gameinfo_info_0", (Binder) GameinfoInfoBinding::new},
      {R.layout.gameinfo_sublayout1, "layout/gameinfo_sublayout1_0", (Binder) GameinfoSublayout1Binding::new},
      {R.layout.gameinfo_top_bar, "layout/gameinfo_top_bar_0", (Binder) GameinfoTopBarBinding::new},
      {R.layout.item_banner_image, "layout/item_banner_image_0", (Binder) ItemBannerImageBinding2::new},
      {R.layout.item_banner_video, "layout/item_banner_video_0", (Binder) ItemBannerVideoBinding2::new},
      {R.layout.item_base_left_chat_message, "layout/item_base_left_chat_message_0", (Binder) ItemBaseLeftChatMessageBinding::new},
      {R.layout.item_base_right_chat_message, "layout/item_base_right_chat_message_0", (Binder) ItemBaseRightChatMessageBinding::new},
      {R.layout.item_buy_account_main, "layout/item_buy_account_main_0", (Binder) ItemBuyAccountMainBinding::new},
      {R.layout.item_buy_account_record, "layout/item_buy_account_record_0", (Binder) ItemBuyAccountRecordBinding::new},
      {R.layout.item_buy_account_section, "layout/item_buy_account_section_0", (Binder) ItemBuyAccountSectionBinding::new},
      {R.layout.item_category_game, "layout/item_category_game_0", (Binder) ItemCategoryGameBinding::new},
      {R.layout.item_category_rank, "layout/item_category_rank_0", (Binder) ItemCategoryRankBinding::new},
      {R.layout.item_chat_image, "layout/item_chat_image_0", (Binder) ItemChatImageBinding::new},
      {R.layout.item_chat_message_remind, "layout/item_chat_message_remind_0", (Binder) ItemChatMessageRemindBinding::new},
      {R.layout.item_chat_message_time, "layout/item_chat_message_time_0", (Binder) ItemChatMessageTimeBinding::new},
      {R.layout.item_chat_red_packet, "layout/item_chat_red_packet_0", (Binder) ItemChatRedPacketBinding::new},
      {R.layout.item_chat_system_message, "layout/item_chat_system_message_0", (Binder) ItemChatSystemMessageBinding::new},
      {R.layout.item_chat_text, "layout/item_chat_text_0", (Binder) ItemChatTextBinding::new},
      {R.layout.item_chat_tool, "layout/item_chat_tool_0", (Binder) ItemChatToolBinding::new},
      {R.layout.item_class_layout, "layout/item_class_layout_0", (Binder) CategoryGameItemBinding2::new},
      {R.layout.item_class_layout_top, "layout/item_class_layout_top_0", (Binder) ItemClassLayoutTopBinding::new},
      {R.layout.item_class_layout_video, "layout/item_class_layout_video_0", (Binder) ItemClassLayoutVideoBinding::new},
      {R.layout.item_comment_add_img, "layout/item_comment_add_img_0", (Binder) ItemCommentAddImgBinding::new},
      {R.layout.item_comment_guide, "layout/item_comment_guide_0", (Binder) ItemCommentGuideBinding::new},
      {R.layout.item_comment_replay, "layout/item_comment_replay_0", (Binder) ItemCommentReplayBinding::new},
      {R.layout.item_comment_replay_header, "layout/item_comment_replay_header_0", (Binder) ItemCommentReplayHeaderBinding::new},
      {R.layout.item_comment_video, "layout/item_comment_video_0", (Binder) ItemCommentVideoBinding2::new},
      {R.layout.item_editor_recommend_image, "layout/item_editor_recommend_image_0", (Binder) ItemEditorRecommendImageBinding::new},
      {R.layout.item_emoji, "layout/item_emoji_0", (Binder) ItemEmojiBinding2::new},
      {R.layout.item_emoji_group, "layout/item_emoji_group_0", (Binder) ItemEmojiGroupBinding::new},
      {R.layout.item_focus_game, "layout/item_focus_game_0", (Binder) ItemFocusGameBinding::new},
      {R.layout.item_game_accont, "layout/item_game_accont_0", (Binder) ItemBindAccountBinding::new},
      {R.layout.item_game_comment_header, "layout/item_game_comment_header_0", (Binder) ItemGameCommentHeaderBinding::new},
      {R.layout.item_game_info_timeline, "layout/item_game_info_timeline_0", (Binder) ItemGameInfoTimelineBinding::new},
      {R.layout.item_game_tag, "layout/item_game_tag_0", (Binder) ItemGameTagBinding::new},
      {R.layout.item_game_team, "layout/item_game_team_0", (Binder) ItemGameTeamBinding2::new},
      {R.layout.item_game_topic, "layout/item_game_topic_0", (Binder) ItemGameTopicBinding::new},
      {R.layout.item_game_topic_header, "layout/item_game_topic_header_0", (Binder) ItemGameTopicHeaderBinding::new},
      {R.layout.item_game_topic_top, "layout/item_game_topic_top_0", (Binder) ItemGameTopicTopBinding::new},
      {R.layout.item_game_transaction, "layout/item_game_transaction_0", (Binder) ItemGameTransactionBinding2::new},
      {R.layout.item_game_user, "layout/item_game_user_0", (Binder) ItemGameUserBinding::new},
      {R.layout.item_gameinfo_comment, "layout/item_gameinfo_comment_0", (Binder) ItemGameinfoCommentBinding::new},
      {R.layout.item_gift, "layout/item_gift_0", (Binder) ItemGiftBinding::new},
      {R.layout.item_gift_code, "layout/item_gift_code_0", (Binder) ItemGiftCodeBinding2::new},
      {R.layout.item_gift_title, "layout/item_gift_title_0", (Binder) ItemGiftTitleBinding::new},
      {R.layout.item_gift_type, "layout/item_gift_type_0", (Binder) ItemGiftTypeBinding::new},
      {R.layout.item_group_chat, "layout/item_group_chat_0", (Binder) ItemGroupChatBinding::new},
      {R.layout.item_group_chat_all_member, "layout/item_group_chat_all_member_0", (Binder) ItemGroupChatAllMemberBinding::new},
      {R.layout.item_group_chat_image, "layout/item_group_chat_image_0", (Binder) ItemGroupChatImageBinding::new},
      {R.layout.item_group_chat_image_header, "layout/item_group_chat_image_header_0", (Binder) ItemGroupChatImageHeaderBinding::new},
      {R.layout.item_group_chat_member, "layout/item_group_chat_member_0", (Binder) ItemGroupChatMemberBinding::new},
      {R.layout.item_group_chat_member_header, "layout/item_group_chat_member_header_0", (Binder) ItemGroupChatMemberHeaderBinding::new},
      {R.layout.item_group_chat_notice, "layout/item_group_chat_notice_0", (Binder) ItemGroupChatNoticeBinding::new},
      {R.layout.item_group_chat_report, "layout/item_group_chat_report_0", (Binder) ItemGroupChatReportBinding::new},
      {R.layout.item_home_banner, "layout/item_home_banner_0", (Binder) ItemHomeBannerBinding::new},
      {R.layout.item_home_express, "layout/item_home_express_0", (Binder) ItemHomeExpressBinding::new},
      {R.layout.item_home_page_content_header, "layout/item_home_page_content_header_0", (Binder) ItemHomePageContentHeaderBinding::new},
      {R.layout.item_home_page_game, "layout/item_home_page_game_0", (Binder) ItemHomePageGameBinding::new},
      {R.layout.item_home_page_recommend_wall, "layout/item_home_page_recommend_wall_0", (Binder) ItemHomePageRecommendWallBinding::new},
      {R.layout.item_img, "layout/item_img_0", (Binder) ItemImgBinding::new},
      {R.layout.item_input_more, "layout/item_input_more_0", (Binder) ItemInputMoreBinding::new},
      {R.layout.item_invest_card_zero, "layout/item_invest_card_zero_0", (Binder) ItemInvestCardZeroBinding::new},
      {R.layout.item_message_list, "layout/item_message_list_0", (Binder) ItemMessageListBinding::new},
      {R.layout.item_message_manager, "layout/item_message_manager_0", (Binder) ItemMessageManagerBinding::new},
      {R.layout.item_message_system, "layout/item_message_system_0", (Binder) ItemMessageSystemBinding::new},
      {R.layout.item_my_consume, "layout/item_my_consume_0", (Binder) ItemMyConsumeBinding::new},
      {R.layout.item_my_game_info, "layout/item_my_game_info_0", (Binder) ItemMyGameInfoBinding::new},
      {R.layout.item_myvoucher, "layout/item_myvoucher_0", (Binder) VoucherItemBinding2::new},
      {R.layout.item_new_game_card, "layout/item_new_game_card_0", (Binder) ItemNewGameCardBinding::new},
      {R.layout.item_new_game_sub_card, "layout/item_new_game_sub_card_0", (Binder) ItemNewGameSubCardBinding::new},
      {R.layout.item_new_game_video_sub_card, "layout/item_new_game_video_sub_card_0", (Binder) ItemNewGameVideoSubCardBinding::new},
      {R.layout.item_normal_invest_card, "layout/item_normal_invest_card_0", (Binder) ItemNormalInvestCardBinding::new},
      {R.layout.item_notification_expand, "layout/item_notification_expand_0", (Binder) ItemNotificationExpandBinding::new},
      {R.layout.item_open_service, "layout/item_open_service_0", (Binder) ItemOpenServiceBinding::new},
      {R.layout.item_open_test_header, "layout/item_open_test_header_0", (Binder) ItemOpenTestHeaderBinding::new},
      {R.layout.item_opentest_layout, "layout/item_opentest_layout_0", (Binder) ItemOpentestLayoutBinding::new},
      {R.layout.item_paging_footer, "layout/item_paging_footer_0", (Binder) ItemLoadingBinding::new},
      {R.layout.item_personal_subscribe_card, "layout/item_personal_subscribe_card_0", (Binder) ItemPersonalSubscribeCardBinding::new},
      {R.layout.item_personal_vip_card, "layout/item_personal_vip_card_0", (Binder) ItemPersonalVipCardBinding::new},
      {R.layout.item_rank_game, "layout/item_rank_game_0", (Binder) ItemRankGameBinding::new},
      {R.layout.item_rank_tab, "layout/item_rank_tab_0", (Binder) ItemRankTabBinding::new},
      {R.layout.item_rebate_status, "layout/item_rebate_status_0", (Binder) ItemRebateStatusBinding::new},
      {R.layout.item_receive_sub_account, "layout/item_receive_sub_account_0", (Binder) ItemReceiveSubAccountBinding::new},
      {R.layout.item_recom_game_list_bottom_item, "layout/item_recom_game_list_bottom_item_0", (Binder) ItemRecomGameListBottomItemBinding::new},
      {R.layout.item_recommend_group_chat, "layout/item_recommend_group_chat_0", (Binder) ItemRecommendGroupChatBinding::new},
      {R.layout.item_recommend_group_list, "layout/item_recommend_group_list_0", (Binder) ItemRecommendGroupListBinding::new},
      {R.layout.item_recommend_single_game, "layout/item_recommend_single_game_0", (Binder) ItemRecommendSingleGameBinding::new},
      {R.layout.item_recommend_single_game_video, "layout/item_recommend_single_game_video_0", (Binder) ItemRecommendSingleGameVideoBinding::new},
      {R.layout.item_recommend_topic, "layout/item_recommend_topic_0", (Binder) ItemRecommendTopicBinding::new},
      {R.layout.item_recommend_wall_image, "layout/item_recommend_wall_image_0", (Binder) ItemRecommendWallImageBinding::new},
      {R.layout.item_recycle_game, "layout/item_recycle_game_0", (Binder) ItemRecycleGameBinding::new},
      {R.layout.item_recycle_record, "layout/item_recycle_record_0", (Binder) ItemRecycleRecordBinding::new},
      {R.layout.item_recycle_sub_account, "layout/item_recycle_sub_account_0", (Binder) ItemRecycleSubAccountBinding::new},
      {R.layout.item_red_packet_info, "layout/item_red_packet_info_0", (Binder) ItemRedPacketInfoBinding::new},
      {R.layout.item_red_packet_receive, "layout/item_red_packet_receive_0", (Binder) ItemRedPacketReceiveBinding::new},
      {R.layout.item_red_packet_record_header, "layout/item_red_packet_record_header_0", (Binder) ItemRedPacketRecordHeaderBinding::new},
      {R.layout.item_red_packet_send, "layout/item_red_packet_send_0", (Binder) ItemRedPacketSendBinding::new},
      {R.layout.item_red_packet_user, "layout/item_red_packet_user_0", (Binder) ItemRedPacketUserBinding::new},
      {R.layout.item_relate_game, "layout/item_relate_game_0", (Binder) ItemRelateGameBinding2::new},
      {R.layout.item_sale_account_image, "layout/item_sale_account_image_0", (Binder) ItemSaleAccountImageBinding::new},
      {R.layout.item_serve_recommend_game, "layout/item_serve_recommend_game_0", (Binder) ItemServeRecommendGameBinding::new},
      {R.layout.item_setting_member, "layout/item_setting_member_0", (Binder) ItemSettingMemberBinding::new},
      {R.layout.item_share_target, "layout/item_share_target_0", (Binder) ItemTargetBinding::new},
      {R.layout.item_showp, "layout/item_showp_0", (Binder) ItemShowpBinding::new},
      {R.layout.item_subscribe_normal_card, "layout/item_subscribe_normal_card_0", (Binder) ItemSubscribeNormalCardBinding::new},
      {R.layout.item_subscribe_super_card, "layout/item_subscribe_super_card_0", (Binder) ItemSubscribeSuperCardBinding::new},
      {R.layout.item_super_card, "layout/item_super_card_0", (Binder) ItemSuperCardBinding::new},
      {R.layout.item_super_card_voucher, "layout/item_super_card_voucher_0", (Binder) ItemSuperCardVoucherBinding::new},
      {R.layout.item_super_invest_card, "layout/item_super_invest_card_0", (Binder) ItemSuperInvestCardBinding::new},
      {R.layout.item_timeline_point, "layout/item_timeline_point_0", (Binder) ItemTimelinePointBinding::new},
      {R.layout.item_topic_comment_header, "layout/item_topic_comment_header_0", (Binder) ItemTopicCommentHeaderBinding::new},
      {R.layout.item_topic_image, "layout/item_topic_image_0", (Binder) ItemTopicImageBinding::new},
      {R.layout.item_topic_single_video, "layout/item_topic_single_video_0", (Binder) ItemTopicSingleVideoBinding::new},
      {R.layout.item_transaction_account, "layout/item_transaction_account_0", (Binder) ItemTransactionAccountBinding::new},
      {R.layout.item_transaction_buy, "layout/item_transaction_buy_0", (Binder) ItemTransactionBuyBinding::new},
      {R.layout.item_transaction_collection, "layout/item_transaction_collection_0", (Binder) ItemTransactionCollectionBinding::new},
      {R.layout.item_transaction_game, "layout/item_transaction_game_0", (Binder) ItemTransactionGameBinding::new},
      {R.layout.item_transaction_sell, "layout/item_transaction_sell_0", (Binder) ItemTransactionSellBinding::new},
      {R.layout.item_transaction_sort, "layout/item_transaction_sort_0", (Binder) ItemTransactionSortBinding::new},
      {R.layout.item_video_topic, "layout/item_video_topic_0", (Binder) ItemVideoTopicBinding::new},
      {R.layout.item_voucher, "layout/item_voucher_0", (Binder) VoucherItemBinding::new},
      {R.layout.item_voucher_top, "layout/item_voucher_top_0", (Binder) ExchangeItemBinding::new},
      {R.layout.item_welfare_list2, "layout/item_welfare_list2_0", (Binder) ItemTargetBinding::new},
      {R.layout.item_welfare_title, "layout/item_welfare_title_0", (Binder) ItemWelfareTitleBinding::new},
      {R.layout.item_welfare_topic, "layout/item_welfare_topic_0", (Binder) ApplyButtonBinding::new},
      {R.layout.item_withdraw_detail, "layout/item_withdraw_detail_0", (Binder) ItemWithdrawDetailBinding2::new},
      {R.layout.item_xyfl, "layout/item_xyfl_0", (Binder) ItemXyflBinding::new},
      {R.layout.layout_banner_video_view, "layout/layout_banner_video_view_0", (Binder) LayoutBannerVideoViewBinding::new},
      {R.layout.layout_game_comment, "layout/layout_game_comment_0", (Binder) LayoutGameCommentBinding::new},
      {R.layout.layout_game_diff_discount, "layout/layout_game_diff_discount_0", (Binder) LayoutGameDiffDiscountBinding::new},
      {R.layout.layout_game_discount, "layout/layout_game_discount_0", (Binder) LayoutGameDiscountBinding::new},
      {R.layout.layout_game_info_activity_image, "layout/layout_game_info_activity_image_0", (Binder) LayoutGameInfoActivityImageBinding::new},
      {R.layout.layout_game_info_activity_small, "layout/layout_game_info_activity_small_0", (Binder) LayoutGameInfoActivitySmallBinding::new},
      {R.layout.layout_game_info_open_server_item, "layout/layout_game_info_open_server_item_0", (Binder) LayoutGameInfoOpenServerItemBinding::new},
      {R.layout.layout_game_info_transfer, "layout/layout_game_info_transfer_0", (Binder) LayoutGameInfoTransferBinding::new},
      {R.layout.layout_game_recommend, "layout/layout_game_recommend_0", (Binder) LayoutGameRecommendBinding::new},
      {R.layout.layout_game_score, "layout/layout_game_score_0", (Binder) LayoutGameScoreBinding::new},
      {R.layout.layout_group_chat, "layout/layout_group_chat_0", (Binder) LayoutGroupChatBinding::new},
      {R.layout.layout_group_chat_display, "layout/layout_group_chat_display_0", (Binder) LayoutGroupChatDisplayBinding::new},
      {R.layout.layout_group_chat_downloaded, "layout/layout_group_chat_downloaded_0", (Binder) LayoutGroupChatDownloadedBinding::new},
      {R.layout.layout_group_chat_guide, "layout/layout_group_chat_guide_0", (Binder) LayoutGroupChatGuideBinding::new},
      {R.layout.layout_group_chat_image, "layout/layout_group_chat_image_0", (Binder) GroupChatImageBinding::new},
      {R.layout.layout_group_chat_message, "layout/layout_group_chat_message_0", (Binder) LayoutGroupChatMessageBinding::new},
      {R.layout.layout_home_page_game, "layout/layout_home_page_game_0", (Binder) LayoutHomePageGameBinding::new},
      {R.layout.layout_invest_card_0ke, "layout/layout_invest_card_0ke_0", (Binder) LayoutInvestCard0keBinding::new},
      {R.layout.layout_invest_card_0ke_header, "layout/layout_invest_card_0ke_header_0", (Binder) LayoutInvestCard0keHeaderBinding::new},
      {R.layout.layout_search_history, "layout/layout_search_history_0", (Binder) LayoutSearchHistoryBinding::new},
      {R.layout.layout_search_popular_game, "layout/layout_search_popular_game_0", (Binder) LayoutSearchPopularGameBinding::new},
      {R.layout.layout_team_notice, "layout/layout_team_notice_0", (Binder) LayoutTeamNoticeBinding::new},
      {R.layout.layout_transaction_info, "layout/layout_transaction_info_0", (Binder) LayoutTransactionInfoBinding::new},
      {R.layout.new_game_sub_attention, "layout/new_game_sub_attention_0", (Binder) NewGameSubAttentionBinding::new},
      {R.layout.pop_comment_sort, "layout/pop_comment_sort_0", (Binder) RecyclerBinding::new},
      {R.layout.pop_message_manager, "layout/pop_message_manager_0", (Binder) PopMessageManagerBinding::new},
      {R.layout.pop_red_packet, "layout/pop_red_packet_0", (Binder) PopRedPacketBinding::new},
      {R.layout.pop_rookie, "layout/pop_rookie_0", (Binder) PopRookieBinding::new},
      {R.layout.pop_transaction_sort, "layout/pop_transaction_sort_0", (Binder) PopTransactionSortBinding::new},
      {R.layout.rcv_account_item, "layout/rcv_account_item_0", (Binder) RcvAccountItemBinding::new},
      {R.layout.rcv_welfare_record_item, "layout/rcv_welfare_record_item_0", (Binder) RcvWelfareRecordItemBinding::new},
  };

  private static final SparseArray<Object[]> MAPPER_LAYOUT_LOOKUP = new SparseArray<>();

  static {
    for (Object[] row : MAPPER_LAYOUTS) {
      MAPPER_LAYOUT_LOOKUP.put((Integer) row[0], row);
    }
  }

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_apply, LAYOUT_ITEMGAMEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pager_image, LAYOUT_ITEMPAGERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invest_card, LAYOUT_ITEMINVESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty, LAYOUT_EMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer, LAYOUT_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_item, LAYOUT_GENERICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_icons, LAYOUT_HOMEICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_subject, LAYOUT_CARDSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_sort, LAYOUT_ITEMCOMMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item, LAYOUT_SEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_account_item, LAYOUT_SUBACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rela_subject_item, LAYOUT_RELASUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_list_item, LAYOUT_VIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_content, LAYOUT_WEBCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_game_task, LAYOUT_VIEWGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_background, LAYOUT_ITEMIMAGEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_game, LAYOUT_ITEMBIGGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_popup_app, LAYOUT_DIALOGHOMEPOPUPAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash, LAYOUT_DIALOGSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash, LAYOUT_SPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_result, LAYOUT_ACTIVITYACCOUNTCANCELRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_complaints, LAYOUT_ACTIVITYACCOUNTCOMPLAINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_login_layout, LAYOUT_ACTIVITYACCOUNTLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_registe, LAYOUT_ACTIVITYACCOUNTREGISTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_logout_account, LAYOUT_ACTIVITYAPPLYLOGOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_detail, LAYOUT_ACTIVITYBALANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_account_pay, LAYOUT_ACTIVITYBUYACCOUNTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_account_pay_failed, LAYOUT_ACTIVITYBUYACCOUNTPAYFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_account_pay_success, LAYOUT_ACTIVITYBUYACCOUNTPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_account_record, LAYOUT_ACTIVITYBUYACCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit_comment, LAYOUT_ACTIVITYCOMMITCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consume_detail, LAYOUT_ACTIVITYCONSUMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_gender, LAYOUT_ACTIVITYEDITGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_currency, LAYOUT_ACTIVITYEXCHANGECURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_result, LAYOUT_ACTIVITYEXCHANGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_info, LAYOUT_ACTIVITYGAMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_list, LAYOUT_ACTIVITYGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_getpwd_layout, LAYOUT_ACTIVITYGOGETPWDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_image, LAYOUT_ACTIVITYGROUPCHATIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_image_list, LAYOUT_ACTIVITYGROUPCHATIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_member, LAYOUT_ACTIVITYGROUPCHATMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_notice, LAYOUT_ACTIVITYGROUPCHATNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_report, LAYOUT_ACTIVITYGROUPCHATREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_setting, LAYOUT_ACTIVITYGROUPCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_rebate_info, LAYOUT_ACTIVITYJOINREBATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account, LAYOUT_ACTIVITYLOGOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_remind, LAYOUT_ACTIVITYLOGOUTACCOUNTREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_replay, LAYOUT_ACTIVITYMESSAGEREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pay_password, LAYOUT_ACTIVITYMODIFYPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coin, LAYOUT_ACTIVITYMYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_game, LAYOUT_ACTIVITYMYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_group_chat, LAYOUT_ACTIVITYMYGROUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mygift_list, LAYOUT_ACTIVITYMYGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myvoucher_list, LAYOUT_ACTIVITYMYVOUCHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_open_ser, LAYOUT_ACTIVITYNEWOPENSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newfish, LAYOUT_ACTIVITYNEWFISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_password_verify_phone, LAYOUT_ACTIVITYPAYPASSWORDVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_auth, LAYOUT_ACTIVITYPHONEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_record, LAYOUT_ACTIVITYRECYCLERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_sub_account, LAYOUT_ACTIVITYRECYCLESUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_detail, LAYOUT_ACTIVITYREDPACKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_record, LAYOUT_ACTIVITYREDPACKETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replay_message, LAYOUT_ACTIVITYREPLAYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_account, LAYOUT_ACTIVITYSALEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sale_submit_success, LAYOUT_ACTIVITYSALESUBMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_red_packet, LAYOUT_ACTIVITYSENDREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pay_password, LAYOUT_ACTIVITYSETPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_invest_card, LAYOUT_ACTIVITYSUBSCRIBEINVESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_parent, LAYOUT_ACTIVITYTOPICPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_account, LAYOUT_ACTIVITYTRANSACTIONACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_collection, LAYOUT_ACTIVITYTRANSACTIONCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_game, LAYOUT_ACTIVITYTRANSACTIONGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_list, LAYOUT_ACTIVITYTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_main, LAYOUT_ACTIVITYTRANSACTIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_pay_failed, LAYOUT_ACTIVITYTRANSACTIONPAYFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_pay_success, LAYOUT_ACTIVITYTRANSACTIONPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_payment, LAYOUT_ACTIVITYTRANSACTIONPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_record, LAYOUT_ACTIVITYTRANSACTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_detail, LAYOUT_ACTIVITYVOUCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_detail, LAYOUT_ACTIVITYWELFAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_list, LAYOUT_ACTIVITYWELFARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_detail, LAYOUT_ACTIVITYWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_input, LAYOUT_ACTIVITYWITHDRAWINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_result, LAYOUT_ACTIVITYWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottomhead, LAYOUT_DIALOGBOTTOMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_account_protocol, LAYOUT_DIALOGBUYACCOUNTPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_account_rule, LAYOUT_DIALOGBUYACCOUNTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_zero_card, LAYOUT_DIALOGBUYZEROCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buyer_notice, LAYOUT_DIALOGBUYERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chage_transaction_price, LAYOUT_DIALOGCHAGETRANSACTIONPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fullscreen_video, LAYOUT_DIALOGFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_team, LAYOUT_DIALOGGAMETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_user_rule, LAYOUT_DIALOGGAMEUSERRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_gift, LAYOUT_DIALOGGETGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_red_packet, LAYOUT_DIALOGGETREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_chat_gift, LAYOUT_DIALOGGROUPCHATGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invest_card_renew, LAYOUT_DIALOGINVESTCARDRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_sub_account, LAYOUT_DIALOGLOGINSUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_account, LAYOUT_DIALOGLOGOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal_card, LAYOUT_DIALOGNORMALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recycle_sub_account, LAYOUT_DIALOGRECYCLESUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rookie, LAYOUT_DIALOGROOKIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sale_rule, LAYOUT_DIALOGSALERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_second_password, LAYOUT_DIALOGSECONDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subaccount_receive, LAYOUT_DIALOGSUBACCOUNTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe_success, LAYOUT_DIALOGSUBSCRIBESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_super_card, LAYOUT_DIALOGSUPERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_third_share, LAYOUT_DIALOGTHIRDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_account, LAYOUT_FRAGMENTBUYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_layout, LAYOUT_FRAGMENTCLASSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_open_server, LAYOUT_FRAGMENTCLASSOPENSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_open_test, LAYOUT_FRAGMENTCLASSOPENTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_pay_password, LAYOUT_FRAGMENTCONFIRMPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consume_detail, LAYOUT_FRAGMENTCONSUMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_transaction, LAYOUT_FRAGMENTGAMETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messgae, LAYOUT_FRAGMENTMESSGAE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_voucher, LAYOUT_FRAGMENTMYVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_serve, LAYOUT_FRAGMENTOPENSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_serve_game, LAYOUT_FRAGMENTOPENSERVEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate, LAYOUT_FRAGMENTREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_packet_record, LAYOUT_FRAGMENTREDPACKETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_preview, LAYOUT_FRAGMENTSEARCHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_pay_password, LAYOUT_FRAGMENTSETPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_full, LAYOUT_FRAGMENTTOPICFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_buy, LAYOUT_FRAGMENTTRANSACTIONBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_list, LAYOUT_FRAGMENTTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_sell, LAYOUT_FRAGMENTTRANSACTIONSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_subaccount, LAYOUT_FRAGMENTTRANSACTIONSUBACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_detail, LAYOUT_FRAGMENTWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_detail, LAYOUT_ACTIVITYGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_activity, LAYOUT_ITEMHOMEPAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_editor_recommend, LAYOUT_ITEMHOMEPAGEEDITORRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_gift, LAYOUT_ITEMMYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_wall, LAYOUT_ITEMRECOMMENDWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sarch_result, LAYOUT_ITEMSARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_popular_game, LAYOUT_ITEMSEARCHPOPULARGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_game_gift, LAYOUT_ITEMTOPICGAMEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_message, LAYOUT_ITEMTOPICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_small_game, LAYOUT_ITEMTOPICSMALLGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_info_activity_large, LAYOUT_LAYOUTGAMEINFOACTIVITYLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_page_game_image, LAYOUT_LAYOUTHOMEPAGEGAMEIMAGE);
  }

  /**
   * Returns null for a layout outside this table, so the merged mapper goes on to the next one.
   * A layout of the table whose root carries no tag, or another layout's tag, throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMGAMEAPPLY: {
          if ("layout/item_game_apply_0".equals(tag)) {
            return new GameApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGERIMAGE: {
          if ("layout/item_pager_image_0".equals(tag)) {
            return new PhotoPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVESTCARD: {
          if ("layout/item_invest_card_0".equals(tag)) {
            return new ItemInvestCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invest_card is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTY: {
          if ("layout/empty_0".equals(tag)) {
            return new EmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTER: {
          if ("layout/footer_0".equals(tag)) {
            return new FooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICITEM: {
          if ("layout/generic_item_0".equals(tag)) {
            return new GenericItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEICONS: {
          if ("layout/home_icons_0".equals(tag)) {
            return new HomeIconsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_icons is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSUBJECT: {
          if ("layout/card_subject_0".equals(tag)) {
            return new CardSubjectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSORT: {
          if ("layout/item_comment_sort_0".equals(tag)) {
            return new ItemCommentSortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEM: {
          if ("layout/search_item_0".equals(tag)) {
            return new SearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBACCOUNTITEM: {
          if ("layout/sub_account_item_0".equals(tag)) {
            return new SubAccountItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RELASUBJECTITEM: {
          if ("layout/rela_subject_item_0".equals(tag)) {
            return new RelaSubjectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rela_subject_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPLISTITEM: {
          if ("layout/vip_list_item_0".equals(tag)) {
            return new VipListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBCONTENT: {
          if ("layout/web_content_0".equals(tag)) {
            return new WebContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMETASK: {
          if ("layout/view_game_task_0".equals(tag)) {
            return new ViewGameTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEBACKGROUND: {
          if ("layout/item_image_background_0".equals(tag)) {
            return new ItemImageBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGGAME: {
          if ("layout/item_big_game_0".equals(tag)) {
            return new ItemBigGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEPOPUPAPP: {
          if ("layout/dialog_home_popup_app_0".equals(tag)) {
            return new DialogHomePopupAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_popup_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPLASH: {
          if ("layout/dialog_splash_0".equals(tag)) {
            return new DialogSplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASH: {
          if ("layout/splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCANCELRESULT: {
          if ("layout/activity_account_cancel_result_0".equals(tag)) {
            return new ActivityAccountCancelResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cancel_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCOMPLAINTS: {
          if ("layout/activity_account_complaints_0".equals(tag)) {
            return new ActivityAccountComplaintsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_complaints is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTLOGINLAYOUT: {
          if ("layout/activity_account_login_layout_0".equals(tag)) {
            return new ActivityAccountLoginLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTREGISTE: {
          if ("layout/activity_account_registe_0".equals(tag)) {
            return new ActivityAccountRegisteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_registe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYLOGOUTACCOUNT: {
          if ("layout/activity_apply_logout_account_0".equals(tag)) {
            return new ActivityApplyLogoutAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_logout_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEDETAIL: {
          if ("layout/activity_balance_detail_0".equals(tag)) {
            return new ActivityBalanceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYACCOUNTPAY: {
          if ("layout/activity_buy_account_pay_0".equals(tag)) {
            return new ActivityBuyAccountPayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_account_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYACCOUNTPAYFAILED: {
          if ("layout/activity_buy_account_pay_failed_0".equals(tag)) {
            return new PayFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_account_pay_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYACCOUNTPAYSUCCESS: {
          if ("layout/activity_buy_account_pay_success_0".equals(tag)) {
            return new ActivityBuyAccountPaySuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_account_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYACCOUNTRECORD: {
          if ("layout/activity_buy_account_record_0".equals(tag)) {
            return new ActivityBuyAccountRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_account_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMITCOMMENT: {
          if ("layout/activity_commit_comment_0".equals(tag)) {
            return new ActivityCommitCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSUMEDETAIL: {
          if ("layout/activity_consume_detail_0".equals(tag)) {
            return new ActivityConsumeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consume_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONLIST: {
          if ("layout/activity_coupon_list_0".equals(tag)) {
            return new ActivityCouponListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITGENDER: {
          if ("layout/activity_edit_gender_0".equals(tag)) {
            return new ActivityEditGenderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGECURRENCY: {
          if ("layout/activity_exchange_currency_0".equals(tag)) {
            return new ActivityExchangeCurrencyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGERESULT: {
          if ("layout/activity_exchange_result_0".equals(tag)) {
            return new ActivityExchangeResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEINFO: {
          if ("layout/activity_game_info_0".equals(tag)) {
            return new ActivityGameInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTLIST: {
          if ("layout/activity_gift_list_0".equals(tag)) {
            return new ActivityGiftListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOGETPWDLAYOUT: {
          if ("layout/activity_go_getpwd_layout_0".equals(tag)) {
            return new ActivityGoGetpwdLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_getpwd_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCHATIMAGE: {
          if ("layout/activity_group_chat_image_0".equals(tag)) {
            return new ActivityGroupChatImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chat_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCHATIMAGELIST: {
          if ("layout/activity_group_chat_image_list_0".equals(tag)) {
            return new ActivityGroupChatImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chat_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCHATMEMBER: {
          if ("layout/activity_group_chat_member_0".equals(tag)) {
            return new ActivityGroupChatMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chat_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCHATNOTICE: {
          if ("layout/activity_group_chat_notice_0".equals(tag)) {
            return new ActivityGroupChatNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chat_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCHATREPORT: {
          if ("layout/activity_group_chat_report_0".equals(tag)) {
            return new ActivityGroupChatReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chat_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPCHATSETTING: {
          if ("layout/activity_group_chat_setting_0".equals(tag)) {
            return new ActivityGroupChatSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_chat_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINREBATEINFO: {
          if ("layout/activity_join_rebate_info_0".equals(tag)) {
            return new ActivityJoinRebateInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_rebate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNT: {
          if ("layout/activity_logout_account_0".equals(tag)) {
            return new ActivityLogoutAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTACCOUNTREMIND: {
          if ("layout/activity_logout_account_remind_0".equals(tag)) {
            return new ActivityLogoutAccountRemindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_account_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new MessageActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEREPLAY: {
          if ("layout/activity_message_replay_0".equals(tag)) {
            return new ActivityMessageReplayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_replay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPAYPASSWORD: {
          if ("layout/activity_modify_pay_password_0".equals(tag)) {
            return new ActivityModifyPayPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOIN: {
          if ("layout/activity_my_coin_0".equals(tag)) {
            return new ActivityMyCoinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGAME: {
          if ("layout/activity_my_game_0".equals(tag)) {
            return new ActivityMyGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGROUPCHAT: {
          if ("layout/activity_my_group_chat_0".equals(tag)) {
            return new ActivityMyGroupChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_group_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGIFTLIST: {
          if ("layout/activity_mygift_list_0".equals(tag)) {
            return new ActivityMygiftListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mygift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVOUCHERLIST: {
          if ("layout/activity_myvoucher_list_0".equals(tag)) {
            return new ActivityMyvoucherListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myvoucher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWOPENSER: {
          if ("layout/activity_new_open_ser_0".equals(tag)) {
            return new ActivityNewOpenSerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_open_ser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWFISH: {
          if ("layout/activity_newfish_0".equals(tag)) {
            return new ActivityNewfishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newfish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPASSWORDVERIFYPHONE: {
          if ("layout/activity_pay_password_verify_phone_0".equals(tag)) {
            return new ActivityPayPasswordVerifyPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_password_verify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEAUTH: {
          if ("layout/activity_phone_auth_0".equals(tag)) {
            return new ActivityPhoneAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERECORD: {
          if ("layout/activity_recycle_record_0".equals(tag)) {
            return new ActivityRecycleRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLESUBACCOUNT: {
          if ("layout/activity_recycle_sub_account_0".equals(tag)) {
            return new ActivityRecycleSubAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_sub_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKETDETAIL: {
          if ("layout/activity_red_packet_detail_0".equals(tag)) {
            return new ActivityRedPacketDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKETRECORD: {
          if ("layout/activity_red_packet_record_0".equals(tag)) {
            return new ActivityRedPacketRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLAYMESSAGE: {
          if ("layout/activity_replay_message_0".equals(tag)) {
            return new ActivityReplayMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replay_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALEACCOUNT: {
          if ("layout/activity_sale_account_0".equals(tag)) {
            return new ActivitySaleAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESUBMITSUCCESS: {
          if ("layout/activity_sale_submit_success_0".equals(tag)) {
            return new ActivitySaleSubmitSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sale_submit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDREDPACKET: {
          if ("layout/activity_send_red_packet_0".equals(tag)) {
            return new ActivitySendRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPAYPASSWORD: {
          if ("layout/activity_set_pay_password_0".equals(tag)) {
            return new ActivitySetPayPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBEINVESTCARD: {
          if ("layout/activity_subscribe_invest_card_0".equals(tag)) {
            return new ActivitySubscribeInvestCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_invest_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICPARENT: {
          if ("layout/activity_topic_parent_0".equals(tag)) {
            return new ActivityTopicParentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONACCOUNT: {
          if ("layout/activity_transaction_account_0".equals(tag)) {
            return new ActivityTransactionAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONCOLLECTION: {
          if ("layout/activity_transaction_collection_0".equals(tag)) {
            return new ActivityTransactionCollectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONGAME: {
          if ("layout/activity_transaction_game_0".equals(tag)) {
            return new ActivityTransactionGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONLIST: {
          if ("layout/activity_transaction_list_0".equals(tag)) {
            return new ActivityTransactionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONMAIN: {
          if ("layout/activity_transaction_main_0".equals(tag)) {
            return new ActivityTransactionMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONPAYFAILED: {
          if ("layout/activity_transaction_pay_failed_0".equals(tag)) {
            return new ActivityTransactionPayFailedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_pay_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONPAYSUCCESS: {
          if ("layout/activity_transaction_pay_success_0".equals(tag)) {
            return new ActivityTransactionPaySuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONPAYMENT: {
          if ("layout/activity_transaction_payment_0".equals(tag)) {
            return new ActivityTransactionPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONRECORD: {
          if ("layout/activity_transaction_record_0".equals(tag)) {
            return new ActivityTransactionRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERDETAIL: {
          if ("layout/activity_voucher_detail_0".equals(tag)) {
            return new ActivityVoucherDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFAREDETAIL: {
          if ("layout/activity_welfare_detail_0".equals(tag)) {
            return new ActivityWelfareDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARELIST: {
          if ("layout/activity_welfare_list_0".equals(tag)) {
            return new ActivityWelfareListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWDETAIL: {
          if ("layout/activity_withdraw_detail_0".equals(tag)) {
            return new ActivityWithdrawDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWINPUT: {
          if ("layout/activity_withdraw_input_0".equals(tag)) {
            return new ActivityWithdrawInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRESULT: {
          if ("layout/activity_withdraw_result_0".equals(tag)) {
            return new ActivityWithdrawResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMHEAD: {
          if ("layout/dialog_bottomhead_0".equals(tag)) {
            return new DialogBottomheadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottomhead is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYACCOUNTPROTOCOL: {
          if ("layout/dialog_buy_account_protocol_0".equals(tag)) {
            return new DialogBuyAccountProtocolBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_account_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYACCOUNTRULE: {
          if ("layout/dialog_buy_account_rule_0".equals(tag)) {
            return new DialogBuyAccountRuleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_account_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYZEROCARD: {
          if ("layout/dialog_buy_zero_card_0".equals(tag)) {
            return new DialogBuyZeroCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_zero_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYERNOTICE: {
          if ("layout/dialog_buyer_notice_0".equals(tag)) {
            return new DialogBuyerNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buyer_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHAGETRANSACTIONPRICE: {
          if ("layout/dialog_chage_transaction_price_0".equals(tag)) {
            return new DialogChageTransactionPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chage_transaction_price is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFULLSCREENVIDEO: {
          if ("layout/dialog_fullscreen_video_0".equals(tag)) {
            return new DialogFullscreenVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fullscreen_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMETASK: {
          if ("layout/dialog_game_task_0".equals(tag)) {
            return new DialogGameTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMETEAM: {
          if ("layout/dialog_game_team_0".equals(tag)) {
            return new DialogGameTeamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_team is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMEUSERRULE: {
          if ("layout/dialog_game_user_rule_0".equals(tag)) {
            return new DialogGameUserRuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_user_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETGIFT: {
          if ("layout/dialog_get_gift_0".equals(tag)) {
            return new DialogGetGiftBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETREDPACKET: {
          if ("layout/dialog_get_red_packet_0".equals(tag)) {
            return new DialogGetRedPacketBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGROUPCHATGIFT: {
          if ("layout/dialog_group_chat_gift_0".equals(tag)) {
            return new DialogGroupChatGiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group_chat_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVESTCARDRENEW: {
          if ("layout/dialog_invest_card_renew_0".equals(tag)) {
            return new DialogInvestCardRenewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invest_card_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINSUBACCOUNT: {
          if ("layout/dialog_login_sub_account_0".equals(tag)) {
            return new DialogLoginSubAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_sub_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTACCOUNT: {
          if ("layout/dialog_logout_account_0".equals(tag)) {
            return new DialogLogoutAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMALCARD: {
          if ("layout/dialog_normal_card_0".equals(tag)) {
            return new DialogNormalCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECYCLESUBACCOUNT: {
          if ("layout/dialog_recycle_sub_account_0".equals(tag)) {
            return new DialogRecycleSubAccountBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recycle_sub_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new DialogReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROOKIE: {
          if ("layout/dialog_rookie_0".equals(tag)) {
            return new DialogRookieBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rookie is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSALERULE: {
          if ("layout/dialog_sale_rule_0".equals(tag)) {
            return new DialogSaleRuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sale_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECONDPASSWORD: {
          if ("layout/dialog_second_password_0".equals(tag)) {
            return new DialogSecondPasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_second_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBACCOUNTRECEIVE: {
          if ("layout/dialog_subaccount_receive_0".equals(tag)) {
            return new DialogSubaccountReceiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subaccount_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIBESUCCESS: {
          if ("layout/dialog_subscribe_success_0".equals(tag)) {
            return new DialogSubscribeSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUPERCARD: {
          if ("layout/dialog_super_card_0".equals(tag)) {
            return new DialogSuperCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_super_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHIRDSHARE: {
          if ("layout/dialog_third_share_0".equals(tag)) {
            return new DialogThirdShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_third_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYACCOUNT: {
          if ("layout/fragment_buy_account_0".equals(tag)) {
            return new FragmentBuyAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSLAYOUT: {
          if ("layout/fragment_class_layout_0".equals(tag)) {
            return new FragmentClassLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSOPENSERVER: {
          if ("layout/fragment_class_open_server_0".equals(tag)) {
            return new FragmentClassOpenServerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_open_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSOPENTEST: {
          if ("layout/fragment_class_open_test_0".equals(tag)) {
            return new FragmentClassOpenTestBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_open_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPAYPASSWORD: {
          if ("layout/fragment_confirm_pay_password_0".equals(tag)) {
            return new FragmentConfirmPayPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSUMEDETAIL: {
          if ("layout/fragment_consume_detail_0".equals(tag)) {
            return new FragmentConsumeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consume_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMETRANSACTION: {
          if ("layout/fragment_game_transaction_0".equals(tag)) {
            return new FragmentGameTransactionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME2: {
          if ("layout/fragment_home_2_0".equals(tag)) {
            return new FragmentHome2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSGAE: {
          if ("layout/fragment_messgae_0".equals(tag)) {
            return new FragmentMessgaeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messgae is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVOUCHER: {
          if ("layout/fragment_my_voucher_0".equals(tag)) {
            return new FragmentMyVoucherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENSERVE: {
          if ("layout/fragment_open_serve_0".equals(tag)) {
            return new FragmentOpenServeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_serve is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENSERVEGAME: {
          if ("layout/fragment_open_serve_game_0".equals(tag)) {
            return new FragmentOpenServeGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_serve_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATE: {
          if ("layout/fragment_rebate_0".equals(tag)) {
            return new FragmentRebateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPACKETRECORD: {
          if ("layout/fragment_red_packet_record_0".equals(tag)) {
            return new FragmentRedPacketRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_packet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPREVIEW: {
          if ("layout/fragment_search_preview_0".equals(tag)) {
            return new FragmentSearchPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPAYPASSWORD: {
          if ("layout/fragment_set_pay_password_0".equals(tag)) {
            return new FragmentSetPayPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICFULL: {
          if ("layout/fragment_topic_full_0".equals(tag)) {
            return new FragmentTopicFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_full is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONBUY: {
          if ("layout/fragment_transaction_buy_0".equals(tag)) {
            return new FragmentTransactionBuyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONLIST: {
          if ("layout/fragment_transaction_list_0".equals(tag)) {
            return new FragmentTransactionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONSELL: {
          if ("layout/fragment_transaction_sell_0".equals(tag)) {
            return new TransactionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONSUBACCOUNT: {
          if ("layout/fragment_transaction_subaccount_0".equals(tag)) {
            return new FragmentTransactionSubaccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_subaccount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWDETAIL: {
          if ("layout/fragment_withdraw_detail_0".equals(tag)) {
            return new FragmentWithdrawDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTDETAIL: {
          if ("layout/activity_gift_detail_0".equals(tag)) {
            return new GiftDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new MineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEACTIVITY: {
          if ("layout/item_home_page_activity_0".equals(tag)) {
            return new ItemHomePageActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGEEDITORRECOMMEND: {
          if ("layout/item_home_page_editor_recommend_0".equals(tag)) {
            return new ItemHomePageEditorRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_editor_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYGIFT: {
          if ("layout/item_my_gift_0".equals(tag)) {
            return new ItemMyGiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDWALL: {
          if ("layout/item_recommend_wall_0".equals(tag)) {
            return new ItemRecommendWallBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSARCHRESULT: {
          if ("layout/item_sarch_result_0".equals(tag)) {
            return new ItemSarchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sarch_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPOPULARGAME: {
          if ("layout/item_search_popular_game_0".equals(tag)) {
            return new ItemSearchPopularGameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_popular_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICGAMEGIFT: {
          if ("layout/item_topic_game_gift_0".equals(tag)) {
            return new ItemTopicGameGiftBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_game_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICMESSAGE: {
          if ("layout/item_topic_message_0".equals(tag)) {
            return new ItemTopicMessageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICSMALLGAME: {
          if ("layout/item_topic_small_game_0".equals(tag)) {
            return new ItemTopicSmallGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_small_game is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMEINFOACTIVITYLARGE: {
          if ("layout/layout_game_info_activity_large_0".equals(tag)) {
            return new LayoutGameInfoActivityLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_info_activity_large is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEPAGEGAMEIMAGE: {
          if ("layout/layout_home_page_game_image_0".equals(tag)) {
            return new LayoutHomePageGameImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_page_game_image is invalid. Received: " + tag);
        }
      }
    }
    Object[] row = MAPPER_LAYOUT_LOOKUP.get(layoutId);
    if (row != null) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (row[1].equals(tag)) {
        return ((Binder) row[2]).bind(component, view);
      }
      throw new IllegalArgumentException("The tag for " + row[1] + " is invalid. Received: " + tag);
    }
    return null;
  }

  /**
   * None of these layouts has a <merge> root, so none is bound from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These layouts declare no variables; only id 0, "_all", is known.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/item_game_apply_0", R.layout.item_game_apply);
      sKeys.put("layout/item_pager_image_0", R.layout.item_pager_image);
      sKeys.put("layout/item_invest_card_0", R.layout.item_invest_card);
      sKeys.put("layout/empty_0", R.layout.empty);
      sKeys.put("layout/footer_0", R.layout.footer);
      sKeys.put("layout/generic_item_0", R.layout.generic_item);
      sKeys.put("layout/home_icons_0", R.layout.home_icons);
      sKeys.put("layout/card_subject_0", R.layout.card_subject);
      sKeys.put("layout/item_comment_sort_0", R.layout.item_comment_sort);
      sKeys.put("layout/search_item_0", R.layout.search_item);
      sKeys.put("layout/sub_account_item_0", R.layout.sub_account_item);
      sKeys.put("layout/rela_subject_item_0", R.layout.rela_subject_item);
      sKeys.put("layout/vip_list_item_0", R.layout.vip_list_item);
      sKeys.put("layout/web_content_0", R.layout.web_content);
      sKeys.put("layout/view_game_task_0", R.layout.view_game_task);
      sKeys.put("layout/item_image_background_0", R.layout.item_image_background);
      sKeys.put("layout/item_big_game_0", R.layout.item_big_game);
      sKeys.put("layout/dialog_home_popup_app_0", R.layout.dialog_home_popup_app);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_splash_0", R.layout.dialog_splash);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/splash_0", R.layout.splash);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_cancel_result_0", R.layout.activity_account_cancel_result);
      sKeys.put("layout/activity_account_complaints_0", R.layout.activity_account_complaints);
      sKeys.put("layout/activity_account_login_layout_0", R.layout.activity_account_login_layout);
      sKeys.put("layout/activity_account_registe_0", R.layout.activity_account_registe);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_apply_logout_account_0", R.layout.activity_apply_logout_account);
      sKeys.put("layout/activity_balance_detail_0", R.layout.activity_balance_detail);
      sKeys.put("layout/activity_buy_account_pay_0", R.layout.activity_buy_account_pay);
      sKeys.put("layout/activity_buy_account_pay_failed_0", R.layout.activity_buy_account_pay_failed);
      sKeys.put("layout/activity_buy_account_pay_success_0", R.layout.activity_buy_account_pay_success);
      sKeys.put("layout/activity_buy_account_record_0", R.layout.activity_buy_account_record);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_commit_comment_0", R.layout.activity_commit_comment);
      sKeys.put("layout/activity_consume_detail_0", R.layout.activity_consume_detail);
      sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_edit_gender_0", R.layout.activity_edit_gender);
      sKeys.put("layout/activity_exchange_currency_0", R.layout.activity_exchange_currency);
      sKeys.put("layout/activity_exchange_result_0", R.layout.activity_exchange_result);
      sKeys.put("layout/activity_game_info_0", R.layout.activity_game_info);
      sKeys.put("layout/activity_gift_list_0", R.layout.activity_gift_list);
      sKeys.put("layout/activity_go_getpwd_layout_0", R.layout.activity_go_getpwd_layout);
      sKeys.put("layout/activity_group_chat_image_0", R.layout.activity_group_chat_image);
      sKeys.put("layout/activity_group_chat_image_list_0", R.layout.activity_group_chat_image_list);
      sKeys.put("layout/activity_group_chat_member_0", R.layout.activity_group_chat_member);
      sKeys.put("layout/activity_group_chat_notice_0", R.layout.activity_group_chat_notice);
      sKeys.put("layout/activity_group_chat_report_0", R.layout.activity_group_chat_report);
      sKeys.put("layout/activity_group_chat_setting_0", R.layout.activity_group_chat_setting);
      sKeys.put("layout/activity_join_rebate_info_0", R.layout.activity_join_rebate_info);
      sKeys.put("layout/activity_logout_account_0", R.layout.activity_logout_account);
      sKeys.put("layout/activity_logout_account_remind_0", R.layout.activity_logout_account_remind);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_replay_0", R.layout.activity_message_replay);
      sKeys.put("layout/activity_modify_pay_password_0", R.layout.activity_modify_pay_password);
      sKeys.put("layout/activity_my_coin_0", R.layout.activity_my_coin);
      sKeys.put("layout/activity_my_game_0", R.layout.activity_my_game);
      sKeys.put("layout/activity_my_group_chat_0", R.layout.activity_my_group_chat);
      sKeys.put("layout/activity_mygift_list_0", R.layout.activity_mygift_list);
      sKeys.put("layout/activity_myvoucher_list_0", R.layout.activity_myvoucher_list);
      sKeys.put("layout/activity_new_open_ser_0", R.layout.activity_new_open_ser);
      sKeys.put("layout/activity_newfish_0", R.layout.activity_newfish);
      sKeys.put("layout/activity_pay_password_verify_phone_0", R.layout.activity_pay_password_verify_phone);
      sKeys.put("layout/activity_phone_auth_0", R.layout.activity_phone_auth);
      sKeys.put("layout/activity_recycle_record_0", R.layout.activity_recycle_record);
      sKeys.put("layout/activity_recycle_sub_account_0", R.layout.activity_recycle_sub_account);
      sKeys.put("layout/activity_red_packet_detail_0", R.layout.activity_red_packet_detail);
      sKeys.put("layout/activity_red_packet_record_0", R.layout.activity_red_packet_record);
      sKeys.put("layout/activity_replay_message_0", R.layout.activity_replay_message);
      sKeys.put("layout/activity_sale_account_0", R.layout.activity_sale_account);
      sKeys.put("layout/activity_sale_submit_success_0", R.layout.activity_sale_submit_success);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_send_red_packet_0", R.layout.activity_send_red_packet);
      sKeys.put("layout/activity_set_pay_password_0", R.layout.activity_set_pay_password);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_subscribe_invest_card_0", R.layout.activity_subscribe_invest_card);
      sKeys.put("layout/activity_topic_parent_0", R.layout.activity_topic_parent);
      sKeys.put("layout/activity_transaction_account_0", R.layout.activity_transaction_account);
      sKeys.put("layout/activity_transaction_collection_0", R.layout.activity_transaction_collection);
      sKeys.put("layout/activity_transaction_game_0", R.layout.activity_transaction_game);
      sKeys.put("layout/activity_transaction_list_0", R.layout.activity_transaction_list);
      sKeys.put("layout/activity_transaction_main_0", R.layout.activity_transaction_main);
      sKeys.put("layout/activity_transaction_pay_failed_0", R.layout.activity_transaction_pay_failed);
      sKeys.put("layout/activity_transaction_pay_success_0", R.layout.activity_transaction_pay_success);
      sKeys.put("layout/activity_transaction_payment_0", R.layout.activity_transaction_payment);
      sKeys.put("layout/activity_transaction_record_0", R.layout.activity_transaction_record);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/activity_voucher_detail_0", R.layout.activity_voucher_detail);
      sKeys.put("layout/activity_welfare_detail_0", R.layout.activity_welfare_detail);
      sKeys.put("layout/activity_welfare_list_0", R.layout.activity_welfare_list);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw_detail_0", R.layout.activity_withdraw_detail);
      sKeys.put("layout/activity_withdraw_input_0", R.layout.activity_withdraw_input);
      sKeys.put("layout/activity_withdraw_result_0", R.layout.activity_withdraw_result);
      sKeys.put("layout/dialog_bottomhead_0", R.layout.dialog_bottomhead);
      sKeys.put("layout/dialog_buy_account_protocol_0", R.layout.dialog_buy_account_protocol);
      sKeys.put("layout/dialog_buy_account_rule_0", R.layout.dialog_buy_account_rule);
      sKeys.put("layout/dialog_buy_zero_card_0", R.layout.dialog_buy_zero_card);
      sKeys.put("layout/dialog_buyer_notice_0", R.layout.dialog_buyer_notice);
      sKeys.put("layout/dialog_chage_transaction_price_0", R.layout.dialog_chage_transaction_price);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_fullscreen_video_0", R.layout.dialog_fullscreen_video);
      sKeys.put("layout/dialog_game_task_0", R.layout.dialog_game_task);
      sKeys.put("layout/dialog_game_team_0", R.layout.dialog_game_team);
      sKeys.put("layout/dialog_game_user_rule_0", R.layout.dialog_game_user_rule);
      sKeys.put("layout/dialog_get_gift_0", R.layout.dialog_get_gift);
      sKeys.put("layout/dialog_get_red_packet_0", R.layout.dialog_get_red_packet);
      sKeys.put("layout/dialog_group_chat_gift_0", R.layout.dialog_group_chat_gift);
      sKeys.put("layout/dialog_invest_card_renew_0", R.layout.dialog_invest_card_renew);
      sKeys.put("layout/dialog_login_sub_account_0", R.layout.dialog_login_sub_account);
      sKeys.put("layout/dialog_logout_account_0", R.layout.dialog_logout_account);
      sKeys.put("layout/dialog_normal_card_0", R.layout.dialog_normal_card);
      sKeys.put("layout/dialog_recycle_sub_account_0", R.layout.dialog_recycle_sub_account);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_rookie_0", R.layout.dialog_rookie);
      sKeys.put("layout/dialog_sale_rule_0", R.layout.dialog_sale_rule);
      sKeys.put("layout/dialog_second_password_0", R.layout.dialog_second_password);
      sKeys.put("layout/dialog_subaccount_receive_0", R.layout.dialog_subaccount_receive);
      sKeys.put("layout/dialog_subscribe_success_0", R.layout.dialog_subscribe_success);
      sKeys.put("layout/dialog_super_card_0", R.layout.dialog_super_card);
      sKeys.put("layout/dialog_third_share_0", R.layout.dialog_third_share);
      sKeys.put("layout/fragment_buy_account_0", R.layout.fragment_buy_account);
      sKeys.put("layout/fragment_class_layout_0", R.layout.fragment_class_layout);
      sKeys.put("layout/fragment_class_open_server_0", R.layout.fragment_class_open_server);
      sKeys.put("layout/fragment_class_open_test_0", R.layout.fragment_class_open_test);
      sKeys.put("layout/fragment_confirm_pay_password_0", R.layout.fragment_confirm_pay_password);
      sKeys.put("layout/fragment_consume_detail_0", R.layout.fragment_consume_detail);
      sKeys.put("layout/fragment_game_transaction_0", R.layout.fragment_game_transaction);
      sKeys.put("layout/fragment_home_2_0", R.layout.fragment_home_2);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_messgae_0", R.layout.fragment_messgae);
      sKeys.put("layout/fragment_my_voucher_0", R.layout.fragment_my_voucher);
      sKeys.put("layout/fragment_open_serve_0", R.layout.fragment_open_serve);
      sKeys.put("layout/fragment_open_serve_game_0", R.layout.fragment_open_serve_game);
      sKeys.put("layout/fragment_rebate_0", R.layout.fragment_rebate);
      sKeys.put("layout/fragment_red_packet_record_0", R.layout.fragment_red_packet_record);
      sKeys.put("layout/fragment_search_preview_0", R.layout.fragment_search_preview);
      sKeys.put("layout/fragment_set_pay_password_0", R.layout.fragment_set_pay_password);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/fragment_topic_full_0", R.layout.fragment_topic_full);
      sKeys.put("layout/fragment_transaction_buy_0", R.layout.fragment_transaction_buy);
      sKeys.put("layout/fragment_transaction_list_0", R.layout.fragment_transaction_list);
      sKeys.put("layout/fragment_transaction_sell_0", R.layout.fragment_transaction_sell);
      sKeys.put("layout/fragment_transaction_subaccount_0", R.layout.fragment_transaction_subaccount);
      sKeys.put("layout/fragment_withdraw_detail_0", R.layout.fragment_withdraw_detail);
      sKeys.put("layout/activity_gift_detail_0", R.layout.activity_gift_detail);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/item_home_page_activity_0", R.layout.item_home_page_activity);
      sKeys.put("layout/item_home_page_editor_recommend_0", R.layout.item_home_page_editor_recommend);
      sKeys.put("layout/item_my_gift_0", R.layout.item_my_gift);
      sKeys.put("layout/item_recommend_wall_0", R.layout.item_recommend_wall);
      sKeys.put("layout/item_sarch_result_0", R.layout.item_sarch_result);
      sKeys.put("layout/item_search_popular_game_0", R.layout.item_search_popular_game);
      sKeys.put("layout/item_topic_game_gift_0", R.layout.item_topic_game_gift);
      sKeys.put("layout/item_topic_message_0", R.layout.item_topic_message);
      sKeys.put("layout/item_topic_small_game_0", R.layout.item_topic_small_game);
      sKeys.put("layout/layout_game_info_activity_large_0", R.layout.layout_game_info_activity_large);
      sKeys.put("layout/layout_home_page_game_image_0", R.layout.layout_home_page_game_image);
      for (Object[] row : MAPPER_LAYOUTS) {
        sKeys.put((String) row[1], (Integer) row[0]);
      }
    }
  }
}
