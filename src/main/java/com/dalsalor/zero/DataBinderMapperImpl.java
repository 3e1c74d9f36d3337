/*
 * Turns a view inflated from a data-binding layout, together with that layout's resource id, into
 * the typed binding object for the layout, and also maps tag strings and binding ids back to
 * resource ids and variable names. A static SparseIntArray renumbers each supported R.layout id to
 * a dense local id from 1 to 307. getDataBinder reads the root view's tag and picks one of seven
 * group methods by (localId - 1) / 50; that method compares the tag with the one string it accepts
 * before it constructs the binding. getLayoutId goes the other way, from a tag string through
 * InnerLayoutIdLookup to a resource id, and convertBrIdToString reads names from InnerBrLookup.
 * The tables are filled once in static initializers and the methods here only read them;
 * collectDependencies adds the base adapters mapper of the data binding library.
 */
package com.dalsalor.zero;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

import app.databinding.ActivityAboutBinding2;
import app.databinding.ActivityAccountCancelResultBinding;
import app.databinding.ActivityAccountComplaintsBinding;
import app.databinding.ActivityAccountLoginLayoutBinding;
import app.databinding.ActivityAccountRegisteBinding;
import app.databinding.ActivityAccountSecurityBinding;
import app.databinding.ActivityApplyLogoutAccountBinding;
import app.databinding.ActivityBalanceDetailBinding;
import app.databinding.ActivityBuyAccountPayBinding2;
import app.databinding.PayFailedBindingImpl;
import app.databinding.ActivityBuyAccountPaySuccessBinding;
import app.databinding.ActivityBuyAccountRecordBinding;
import app.databinding.ActivityChatBinding;
import app.databinding.ActivityCommitCommentBinding;
import app.databinding.ActivityConsumeDetailBinding;
import app.databinding.ActivityCouponListBinding;
import app.databinding.ActivityDownloadBinding;
import app.databinding.ActivityEditGenderBinding;
import app.databinding.ActivityExchangeCurrencyBinding;
import app.databinding.ActivityExchangeResultBinding;
import app.databinding.ActivityGameInfoBinding;
import app.databinding.GiftDetailBindingImpl;
import app.databinding.ActivityGiftListBinding;
import app.databinding.ActivityGoGetpwdLayoutBinding;
import app.databinding.ActivityGroupChatImageBinding;
import app.databinding.ActivityGroupChatImageListBinding;
import app.databinding.ActivityGroupChatMemberBinding;
import app.databinding.ActivityGroupChatNoticeBinding;
import app.databinding.ActivityGroupChatReportBinding;
import app.databinding.ActivityGroupChatSettingBinding;
import app.databinding.ActivityJoinRebateInfoBinding;
import app.databinding.ActivityLogoutAccountBinding;
import app.databinding.ActivityLogoutAccountRemindBinding;
import app.databinding.MessageActivityBinding;
import app.databinding.ActivityMessageDetailBinding;
import app.databinding.ActivityMessageReplayBinding;
import app.databinding.ActivityModifyPayPasswordBinding;
import app.databinding.ActivityMyCoinBinding;
import app.databinding.ActivityMyGameBinding;
import app.databinding.ActivityMyGroupChatBinding;
import app.databinding.ActivityMygiftListBinding;
import app.databinding.ActivityMyvoucherListBinding;
import app.databinding.ActivityNewOpenSerBinding;
import app.databinding.ActivityNewfishBinding;
import app.databinding.ActivityPayPasswordVerifyPhoneBinding;
import app.databinding.ActivityPhoneAuthBinding;
import app.databinding.ActivityRecycleRecordBinding;
import app.databinding.ActivityRecycleSubAccountBinding;
import app.databinding.ActivityRedPacketDetailBinding;
import app.databinding.ActivityRedPacketRecordBinding;
import app.databinding.ActivityReplayMessageBinding;
import app.databinding.ActivitySaleAccountBinding;
import app.databinding.ActivitySaleSubmitSuccessBinding;
import app.databinding.ActivitySearchBinding;
import app.databinding.ActivitySendRedPacketBinding;
import app.databinding.ActivitySetPayPasswordBinding;
import app.databinding.ActivitySettingsBinding;
import app.databinding.ActivitySubscribeInvestCardBinding;
import app.databinding.ActivityTopicParentBinding;
import app.databinding.ActivityTransactionAccountBinding;
import app.databinding.ActivityTransactionCollectionBinding;
import app.databinding.ActivityTransactionGameBinding;
import app.databinding.ActivityTransactionListBinding;
import app.databinding.ActivityTransactionMainBinding;
import app.databinding.ActivityTransactionPayFailedBinding;
import app.databinding.ActivityTransactionPaySuccessBinding;
import app.databinding.ActivityTransactionPaymentBinding;
import app.databinding.ActivityTransactionRecordBinding;
import app.databinding.ActivityUserinfoBinding;
import app.databinding.ActivityVoucherDetailBinding2;
import app.databinding.ActivityWelfareDetailBinding;
import app.databinding.ActivityWelfareListBinding2;
import app.databinding.ActivityWithdrawBinding;
import app.databinding.ActivityWithdrawDetailBinding;
import app.databinding.ActivityWithdrawInputBinding;
import app.databinding.ActivityWithdrawResultBinding;
import app.databinding.DialogBottomheadBinding;
import app.databinding.DialogBuyAccountProtocolBinding2;
import app.databinding.DialogBuyAccountRuleBinding2;
import app.databinding.DialogBuyZeroCardBinding;
import app.databinding.DialogBuyerNoticeBinding;
import app.databinding.DialogChageTransactionPriceBinding;
import app.databinding.DialogCommonBinding;
import app.databinding.DialogFullscreenVideoBinding;
import app.databinding.DialogGameTaskBinding;
import app.databinding.DialogGameTeamBinding;
import app.databinding.DialogGameUserRuleBinding;
import app.databinding.DialogGetGiftBinding2;
import app.databinding.DialogGetRedPacketBinding2;
import app.databinding.DialogGroupChatGiftBinding;
import app.databinding.DialogHomePopupAppBinding;
import app.databinding.DialogInvestCardRenewBinding2;
import app.databinding.DialogLoginSubAccountBinding;
import app.databinding.DialogLogoutAccountBinding;
import app.databinding.DialogNormalCardBinding;
import app.databinding.DialogPermissionBinding;
import app.databinding.DialogRecycleSubAccountBinding2;
import app.databinding.DialogReportBinding2;
import app.databinding.DialogRookieBinding2;
import app.databinding.DialogSaleRuleBinding;
import app.databinding.DialogSecondPasswordBinding2;
import app.databinding.DialogSplashBinding;
import app.databinding.DialogSubaccountReceiveBinding;
import app.databinding.DialogSubscribeSuccessBinding;
import app.databinding.DialogSuperCardBinding;
import app.databinding.DialogThirdShareBinding;
import app.databinding.FloatContainerBindingImpl;
import app.databinding.FragmentBuyAccountBinding;
import app.databinding.FragmentClassLayoutBinding;
import app.databinding.FragmentClassOpenServerBinding;
import app.databinding.FragmentClassOpenTestBinding2;
import app.databinding.FragmentConfirmPayPasswordBinding;
import app.databinding.FragmentConsumeDetailBinding;
import app.databinding.FragmentGameTransactionBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentHome2Binding;
import app.databinding.FragmentHomePageBinding;
import app.databinding.FragmentMessgaeBinding;
import app.databinding.FragmentMyVoucherBinding;
import app.databinding.FragmentOpenServeBinding2;
import app.databinding.FragmentOpenServeGameBinding;
import app.databinding.MineFragmentBinding;
import app.databinding.FragmentRebateBinding;
import app.databinding.FragmentRedPacketRecordBinding;
import app.databinding.FragmentSearchPreviewBinding;
import app.databinding.FragmentSetPayPasswordBinding;
import app.databinding.FragmentTopicBinding;
import app.databinding.FragmentTopicFullBinding;
import app.databinding.FragmentTransactionBuyBinding;
import app.databinding.FragmentTransactionListBinding;
import app.databinding.TransactionListBinding;
import app.databinding.FragmentTransactionSubaccountBinding;
import app.databinding.FragmentWithdrawDetailBinding;
import app.databinding.GameinfoCommentBinding;
import app.databinding.GameinfoInfoBinding;
import app.databinding.GameinfoSublayout1Binding;
import app.databinding.GameinfoTopBarBinding;
import app.databinding.ItemBannerImageBinding2;
import app.databinding.ItemBannerVideoBinding2;
import app.databinding.ItemBaseLeftChatMessageBinding;
import app.databinding.ItemBaseRightChatMessageBinding;
import app.databinding.GameDetailCardBinding;
import app.databinding.ItemBuyAccountMainBinding;
import app.databinding.ItemBuyAccountRecordBinding;
import app.databinding.ItemBuyAccountSectionBinding;
import app.databinding.ItemCategoryGameBinding;
import app.databinding.ItemCategoryRankBinding;
import app.databinding.ItemChatImageBinding;
import app.databinding.ItemChatMessageRemindBinding;
import app.databinding.ItemChatMessageTimeBinding;
import app.databinding.ItemChatRedPacketBinding;
import app.databinding.ItemChatSystemMessageBinding;
import app.databinding.ItemChatTextBinding;
import app.databinding.ItemChatToolBinding;
import app.databinding.CategoryGameItemBinding2;
import app.databinding.ItemClassLayoutTopBinding;
import app.databinding.ItemClassLayoutVideoBinding;
import app.databinding.ItemCommentAddImgBinding;
import app.databinding.ItemCommentGuideBinding;
import app.databinding.ItemCommentReplayBinding;
import app.databinding.ItemCommentReplayHeaderBinding;
import app.databinding.ItemCommentVideoBinding2;
import app.databinding.ItemEditorRecommendImageBinding;
import app.databinding.ItemEmojiBinding2;
import app.databinding.ItemEmojiGroupBinding;
import app.databinding.ItemFocusGameBinding;
import app.databinding.ItemBindAccountBinding;
import app.databinding.ItemGameCommentHeaderBinding;
import app.databinding.ItemGameInfoTimelineBinding;
import app.databinding.ItemGameTagBinding;
import app.databinding.ItemGameTeamBinding2;
import app.databinding.ItemGameTopicBinding;
import app.databinding.ItemGameTopicHeaderBinding;
import app.databinding.ItemGameTopicTopBinding;
import app.databinding.ItemGameTransactionBinding2;
import app.databinding.ItemGameUserBinding;
import app.databinding.ItemGameinfoCommentBinding;
import app.databinding.ItemGiftBinding;
import app.databinding.ItemGiftCodeBinding2;
import app.databinding.ItemGiftTitleBinding;
import app.databinding.ItemGiftTypeBinding;
import app.databinding.ItemGroupChatBinding;
import app.databinding.ItemGroupChatAllMemberBinding;
import app.databinding.ItemGroupChatImageBinding;
import app.databinding.ItemGroupChatImageHeaderBinding;
import app.databinding.ItemGroupChatMemberBinding;
import app.databinding.ItemGroupChatMemberHeaderBinding;
import app.databinding.ItemGroupChatNoticeBinding;
import app.databinding.ItemGroupChatReportBinding;
import app.databinding.ItemHomeBannerBinding;
import app.databinding.ItemHomeExpressBinding;
import app.databinding.ItemHomePageActivityBinding2;
import app.databinding.ItemHomePageContentHeaderBinding;
import app.databinding.ItemHomePageEditorRecommendBinding;
import app.databinding.ItemHomePageGameBinding;
import app.databinding.ItemHomePageRecommendWallBinding;
import app.databinding.ItemImgBinding;
import app.databinding.ItemInputMoreBinding;
import app.databinding.ItemInvestCardZeroBinding;
import app.databinding.ItemMessageListBinding;
import app.databinding.ItemMessageManagerBinding;
import app.databinding.ItemMessageSystemBinding;
import app.databinding.ItemMyConsumeBinding;
import app.databinding.ItemMyGameInfoBinding;
import app.databinding.ItemMyGiftBinding;
import app.databinding.VoucherItemBinding2;
import app.databinding.ItemNewGameCardBinding;
import app.databinding.ItemNewGameSubCardBinding;
import app.databinding.ItemNewGameVideoSubCardBinding;
import app.databinding.ItemNormalInvestCardBinding;
import app.databinding.ItemNotificationExpandBinding;
import app.databinding.ItemOpenServiceBinding;
import app.databinding.ItemOpenTestHeaderBinding;
import app.core.ui.databinding.ItemOpentestLayoutBinding;
import app.databinding.ItemLoadingBinding;
import app.databinding.ItemPersonalSubscribeCardBinding;
import app.databinding.ItemPersonalVipCardBinding;
import app.databinding.ItemRankGameBinding;
import app.databinding.ItemRankTabBinding;
import app.databinding.ItemRebateStatusBinding;
import app.databinding.ItemReceiveSubAccountBinding;
import app.databinding.ItemRecomGameListBottomItemBinding;
import app.databinding.ItemRecommendGroupChatBinding;
import app.databinding.ItemRecommendGroupListBinding;
import app.databinding.ItemRecommendSingleGameBinding;
import app.databinding.ItemRecommendSingleGameVideoBinding;
import app.databinding.ItemRecommendTopicBinding;
import app.databinding.ItemRecommendWallBinding3;
import app.databinding.ItemRecommendWallImageBinding;
import app.databinding.ItemRecycleGameBinding;
import app.databinding.ItemRecycleRecordBinding;
import app.databinding.ItemRecycleSubAccountBinding;
import app.databinding.ItemRedPacketInfoBinding;
import app.databinding.ItemRedPacketReceiveBinding;
import app.databinding.ItemRedPacketRecordHeaderBinding;
import app.databinding.ItemRedPacketSendBinding;
import app.databinding.ItemRedPacketUserBinding;
import app.databinding.ItemRelateGameBinding2;
import app.databinding.ItemSaleAccountImageBinding;
import app.databinding.ItemSarchResultBinding;
import app.databinding.ItemSearchPopularGameBinding2;
import app.databinding.ItemServeRecommendGameBinding;
import app.databinding.ItemSettingMemberBinding;
import app.databinding.ItemTargetBinding;
import app.databinding.ItemShowpBinding;
import app.databinding.ItemSubscribeNormalCardBinding;
import app.databinding.ItemSubscribeSuperCardBinding;
import app.databinding.ItemSuperCardBinding;
import app.databinding.ItemSuperCardVoucherBinding;
import app.databinding.ItemSuperInvestCardBinding;
import app.databinding.ItemTimelinePointBinding;
import app.databinding.ItemTopicCommentHeaderBinding;
import app.databinding.ItemTopicGameGiftBinding;
import app.databinding.ItemTopicImageBinding;
import app.databinding.ItemTopicMessageBinding2;
import app.databinding.ItemTopicSingleVideoBinding;
import app.databinding.ItemTopicSmallGameBinding;
import app.databinding.ItemTransactionAccountBinding;
import app.databinding.ItemTransactionBuyBinding;
import app.databinding.ItemTransactionCollectionBinding;
import app.databinding.ItemTransactionGameBinding;
import app.databinding.ItemTransactionSellBinding;
import app.databinding.ItemTransactionSortBinding;
import app.databinding.ItemVideoTopicBinding;
import app.databinding.VoucherItemBinding;
import app.databinding.ExchangeItemBinding;
import app.databinding.ItemTargetBinding;
import app.databinding.ItemWelfareTitleBinding;
import app.databinding.ApplyButtonBinding;
import app.databinding.ItemWithdrawDetailBinding2;
import app.databinding.ItemXyflBinding;
import app.databinding.LayoutBannerGameBinding;
import app.databinding.LayoutBannerVideoViewBinding;
import app.databinding.LayoutGameCommentBinding;
import app.databinding.LayoutGameDiffDiscountBinding;
import app.databinding.LayoutGameDiscountBinding;
import app.databinding.LayoutGameInfoActivityImageBinding;
import app.databinding.LayoutGameInfoActivityLargeBinding;
import app.databinding.LayoutGameInfoActivitySmallBinding;
import app.databinding.GameInfoBindingImpl;
import app.databinding.LayoutGameInfoOpenServerItemBinding;
import app.databinding.LayoutGameInfoTransferBinding;
import app.databinding.LayoutGameRecommendBinding;
import app.databinding.LayoutGameScoreBinding;
import app.databinding.LayoutGameShareBinding;
import app.databinding.LayoutGroupChatBinding;
import app.databinding.LayoutGroupChatDisplayBinding;
import app.databinding.LayoutGroupChatDownloadedBinding;
import app.databinding.LayoutGroupChatGuideBinding;
import app.core.ui.databinding.GroupChatImageBinding;
import app.databinding.LayoutGroupChatMessageBinding;
import app.databinding.LayoutHomePageGameBinding;
import app.databinding.LayoutHomePageGameImageBinding;
import app.databinding.LayoutInvestCard0keBinding;
import app.databinding.LayoutInvestCard0keHeaderBinding;
import app.databinding.LayoutSearchHistoryBinding;
import app.databinding.LayoutSearchPopularGameBinding;
import app.databinding.LayoutTeamNoticeBinding;
import app.databinding.LayoutTransactionInfoBinding;
import app.databinding.NewGameSubAttentionBinding;
import app.databinding.RecyclerBinding;
import app.databinding.PopMessageManagerBinding;
import app.core.ui.databinding.PopRedPacketBinding;
import app.databinding.PopRookieBinding;
import app.databinding.PopTransactionSortBinding;
import app.databinding.RcvAccountItemBinding;
import app.databinding.RcvWelfareRecordItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, and every table is static, so all instances of this mapper answer from
 * the same lookups. The tables must stay in step: a layout needs a constant, a layoutIds put, a
 * case in the group method its constant's value selects, and a key in InnerLayoutIdLookup. Without
 * the layoutIds put, getDataBinder returns null for that layout. Without the case, the call
 * reaches that method's default branch, which also returns null, so no exception points at the
 * gap.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get answers 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not one of these layouts"; a real id of 0 could not be told
   * apart from a miss. Ids follow the sorted order of the layout names, from activity_about to
   * rcv_welfare_record_item. Ids 1 to 50 form group 0 and are built by bindLayouts1To50, since (1
   * - 1) / 50 = 0 and (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYACCOUNTCANCELRESULT = 2;
  private static final int LAYOUT_ACTIVITYACCOUNTCOMPLAINTS = 3;
  private static final int LAYOUT_ACTIVITYACCOUNTLOGINLAYOUT = 4;
  private static final int LAYOUT_ACTIVITYACCOUNTREGISTE = 5;
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 6;
  private static final int LAYOUT_ACTIVITYAPPLYLOGOUTACCOUNT = 7;
  private static final int LAYOUT_ACTIVITYBALANCEDETAIL = 8;
  private static final int LAYOUT_ACTIVITYBUYACCOUNTPAY = 9;
  private static final int LAYOUT_ACTIVITYBUYACCOUNTPAYFAILED = 10;
  private static final int LAYOUT_ACTIVITYBUYACCOUNTPAYSUCCESS = 11;
  private static final int LAYOUT_ACTIVITYBUYACCOUNTRECORD = 12;
  private static final int LAYOUT_ACTIVITYCHAT = 13;
  private static final int LAYOUT_ACTIVITYCOMMITCOMMENT = 14;
  private static final int LAYOUT_ACTIVITYCONSUMEDETAIL = 15;
  private static final int LAYOUT_ACTIVITYCOUPONLIST = 16;
  private static final int LAYOUT_ACTIVITYDOWNLOAD = 17;
  private static final int LAYOUT_ACTIVITYEDITGENDER = 18;
  private static final int LAYOUT_ACTIVITYEXCHANGECURRENCY = 19;
  private static final int LAYOUT_ACTIVITYEXCHANGERESULT = 20;
  private static final int LAYOUT_ACTIVITYGAMEINFO = 21;
  private static final int LAYOUT_ACTIVITYGIFTDETAIL = 22;
  private static final int LAYOUT_ACTIVITYGIFTLIST = 23;
  private static final int LAYOUT_ACTIVITYGOGETPWDLAYOUT = 24;
  private static final int LAYOUT_ACTIVITYGROUPCHATIMAGE = 25;
  private static final int LAYOUT_ACTIVITYGROUPCHATIMAGELIST = 26;
  private static final int LAYOUT_ACTIVITYGROUPCHATMEMBER = 27;
  private static final int LAYOUT_ACTIVITYGROUPCHATNOTICE = 28;
  private static final int LAYOUT_ACTIVITYGROUPCHATREPORT = 29;
  private static final int LAYOUT_ACTIVITYGROUPCHATSETTING = 30;
  private static final int LAYOUT_ACTIVITYJOINREBATEINFO = 31;
  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNT = 32;
  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTREMIND = 33;
  /**
   * Constants are named after the layout file, not the binding class. Id 34 is
   * activity_message_center, and its case builds MessageActivityBinding. To find where a binding
   * class is created, search the group methods for the class name rather than the constants.
   */
  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 34;
  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 35;
  private static final int LAYOUT_ACTIVITYMESSAGEREPLAY = 36;
  private static final int LAYOUT_ACTIVITYMODIFYPAYPASSWORD = 37;
  private static final int LAYOUT_ACTIVITYMYCOIN = 38;
  private static final int LAYOUT_ACTIVITYMYGAME = 39;
  private static final int LAYOUT_ACTIVITYMYGROUPCHAT = 40;
  private static final int LAYOUT_ACTIVITYMYGIFTLIST = 41;
  private static final int LAYOUT_ACTIVITYMYVOUCHERLIST = 42;
  private static final int LAYOUT_ACTIVITYNEWOPENSER = 43;
  private static final int LAYOUT_ACTIVITYNEWFISH = 44;
  private static final int LAYOUT_ACTIVITYPAYPASSWORDVERIFYPHONE = 45;
  private static final int LAYOUT_ACTIVITYPHONEAUTH = 46;
  private static final int LAYOUT_ACTIVITYRECYCLERECORD = 47;
  private static final int LAYOUT_ACTIVITYRECYCLESUBACCOUNT = 48;
  private static final int LAYOUT_ACTIVITYREDPACKETDETAIL = 49;
  private static final int LAYOUT_ACTIVITYREDPACKETRECORD = 50;
  /**
   * First id of group 1: (51 - 1) / 50 = 1, so ids 51 to 100 go to bindLayouts51To100. If a
   * constant's value changes across a multiple of 50, getDataBinder routes it to another group
   * method while its case stays where it is written. The call would then end in the new method's
   * default branch and return null unless the case moves too.
   */
  private static final int LAYOUT_ACTIVITYREPLAYMESSAGE = 51;
  private static final int LAYOUT_ACTIVITYSALEACCOUNT = 52;
  private static final int LAYOUT_ACTIVITYSALESUBMITSUCCESS = 53;
  private static final int LAYOUT_ACTIVITYSEARCH = 54;
  private static final int LAYOUT_ACTIVITYSENDREDPACKET = 55;
  private static final int LAYOUT_ACTIVITYSETPAYPASSWORD = 56;
  private static final int LAYOUT_ACTIVITYSETTINGS = 57;
  private static final int LAYOUT_ACTIVITYSUBSCRIBEINVESTCARD = 58;
  private static final int LAYOUT_ACTIVITYTOPICPARENT = 59;
  private static final int LAYOUT_ACTIVITYTRANSACTIONACCOUNT = 60;
  private static final int LAYOUT_ACTIVITYTRANSACTIONCOLLECTION = 61;
  private static final int LAYOUT_ACTIVITYTRANSACTIONGAME = 62;
  private static final int LAYOUT_ACTIVITYTRANSACTIONLIST = 63;
  private static final int LAYOUT_ACTIVITYTRANSACTIONMAIN = 64;
  private static final int LAYOUT_ACTIVITYTRANSACTIONPAYFAILED = 65;
  private static final int LAYOUT_ACTIVITYTRANSACTIONPAYSUCCESS = 66;
  private static final int LAYOUT_ACTIVITYTRANSACTIONPAYMENT = 67;
  private static final int LAYOUT_ACTIVITYTRANSACTIONRECORD = 68;
  private static final int LAYOUT_ACTIVITYUSERINFO = 69;
  private static final int LAYOUT_ACTIVITYVOUCHERDETAIL = 70;
  private static final int LAYOUT_ACTIVITYWELFAREDETAIL = 71;
  private static final int LAYOUT_ACTIVITYWELFARELIST = 72;
  private static final int LAYOUT_ACTIVITYWITHDRAW = 73;
  private static final int LAYOUT_ACTIVITYWITHDRAWDETAIL = 74;
  private static final int LAYOUT_ACTIVITYWITHDRAWINPUT = 75;
  private static final int LAYOUT_ACTIVITYWITHDRAWRESULT = 76;
  /**
   * Local id 77 is the first dialog layout, and the dialog constants run to 106. Because 100 and
   * 101 fall on either side of a group border, the dialog cases are split between
   * bindLayouts51To100 and bindLayouts101To150.
   */
  private static final int LAYOUT_DIALOGBOTTOMHEAD = 77;
  private static final int LAYOUT_DIALOGBUYACCOUNTPROTOCOL = 78;
  private static final int LAYOUT_DIALOGBUYACCOUNTRULE = 79;
  private static final int LAYOUT_DIALOGBUYZEROCARD = 80;
  private static final int LAYOUT_DIALOGBUYERNOTICE = 81;
  private static final int LAYOUT_DIALOGCHAGETRANSACTIONPRICE = 82;
  private static final int LAYOUT_DIALOGCOMMON = 83;
  private static final int LAYOUT_DIALOGFULLSCREENVIDEO = 84;
  private static final int LAYOUT_DIALOGGAMETASK = 85;
  private static final int LAYOUT_DIALOGGAMETEAM = 86;
  private static final int LAYOUT_DIALOGGAMEUSERRULE = 87;
  private static final int LAYOUT_DIALOGGETGIFT = 88;
  private static final int LAYOUT_DIALOGGETREDPACKET = 89;
  private static final int LAYOUT_DIALOGGROUPCHATGIFT = 90;
  private static final int LAYOUT_DIALOGHOMEPOPUPAPP = 91;
  private static final int LAYOUT_DIALOGINVESTCARDRENEW = 92;
  private static final int LAYOUT_DIALOGLOGINSUBACCOUNT = 93;
  private static final int LAYOUT_DIALOGLOGOUTACCOUNT = 94;
  private static final int LAYOUT_DIALOGNORMALCARD = 95;
  private static final int LAYOUT_DIALOGPERMISSION = 96;
  private static final int LAYOUT_DIALOGRECYCLESUBACCOUNT = 97;
  private static final int LAYOUT_DIALOGREPORT = 98;
  private static final int LAYOUT_DIALOGROOKIE = 99;
  private static final int LAYOUT_DIALOGSALERULE = 100;
  /**
   * Group 2 begins at 101, since (101 - 1) / 50 = 2, and ends at 150, since (150 - 1) / 50 = 2
   * once integer division drops the remainder 49. bindLayouts101To150 builds these ids.
   */
  private static final int LAYOUT_DIALOGSECONDPASSWORD = 101;
  private static final int LAYOUT_DIALOGSPLASH = 102;
  private static final int LAYOUT_DIALOGSUBACCOUNTRECEIVE = 103;
  private static final int LAYOUT_DIALOGSUBSCRIBESUCCESS = 104;
  private static final int LAYOUT_DIALOGSUPERCARD = 105;
  private static final int LAYOUT_DIALOGTHIRDSHARE = 106;
  /**
   * Local id 107 is float_down_view. Its case builds FloatContainerBindingImpl, a class whose name
   * does not follow the layout name.
   */
  private static final int LAYOUT_FLOATDOWNVIEW = 107;
  /**
   * Fragment layouts start at 108 and run to 133, all inside group 2 since (108 - 1) / 50 = 2 and
   * (133 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTBUYACCOUNT = 108;
  private static final int LAYOUT_FRAGMENTCLASSLAYOUT = 109;
  private static final int LAYOUT_FRAGMENTCLASSOPENSERVER = 110;
  private static final int LAYOUT_FRAGMENTCLASSOPENTEST = 111;
  private static final int LAYOUT_FRAGMENTCONFIRMPAYPASSWORD = 112;
  private static final int LAYOUT_FRAGMENTCONSUMEDETAIL = 113;
  private static final int LAYOUT_FRAGMENTGAMETRANSACTION = 114;
  private static final int LAYOUT_FRAGMENTHOME = 115;
  /**
   * The constant drops the underscore that the layout name fragment_home_2 keeps;
   * R.layout.fragment_home_2 and the tag layout/fragment_home_2_0 both keep it. The digit 2
   * belongs to the layout's own name and is separate from the _0 ending that every tag in this
   * class carries.
   */
  private static final int LAYOUT_FRAGMENTHOME2 = 116;
  private static final int LAYOUT_FRAGMENTHOMEPAGE = 117;
  private static final int LAYOUT_FRAGMENTMESSGAE = 118;
  private static final int LAYOUT_FRAGMENTMYVOUCHER = 119;
  private static final int LAYOUT_FRAGMENTOPENSERVE = 120;
  private static final int LAYOUT_FRAGMENTOPENSERVEGAME = 121;
  /**
   * Local id 122 is fragment_personal, which builds MineFragmentBinding. (122 - 1) / 50 = 2 places
   * it in bindLayouts101To150.
   */
  private static final int LAYOUT_FRAGMENTPERSONAL = 122;
  private static final int LAYOUT_FRAGMENTREBATE = 123;
  private static final int LAYOUT_FRAGMENTREDPACKETRECORD = 124;
  private static final int LAYOUT_FRAGMENTSEARCHPREVIEW = 125;
  private static final int LAYOUT_FRAGMENTSETPAYPASSWORD = 126;
  private static final int LAYOUT_FRAGMENTTOPIC = 127;
  private static final int LAYOUT_FRAGMENTTOPICFULL = 128;
  private static final int LAYOUT_FRAGMENTTRANSACTIONBUY = 129;
  private static final int LAYOUT_FRAGMENTTRANSACTIONLIST = 130;
  private static final int LAYOUT_FRAGMENTTRANSACTIONSELL = 131;
  private static final int LAYOUT_FRAGMENTTRANSACTIONSUBACCOUNT = 132;
  private static final int LAYOUT_FRAGMENTWITHDRAWDETAIL = 133;
  private static final int LAYOUT_GAMEINFOCOMMENT = 134;
  private static final int LAYOUT_GAMEINFOINFO = 135;
  private static final int LAYOUT_GAMEINFOSUBLAYOUT1 = 136;
  private static final int LAYOUT_GAMEINFOTOPBAR = 137;
  /**
   * Item layouts start at 138 and run to 271, so they cross four group borders and appear in every
   * group method from bindLayouts101To150 through bindLayouts251To300.
   */
  private static final int LAYOUT_ITEMBANNERIMAGE = 138;
  private static final int LAYOUT_ITEMBANNERVIDEO = 139;
  private static final int LAYOUT_ITEMBASELEFTCHATMESSAGE = 140;
  private static final int LAYOUT_ITEMBASERIGHTCHATMESSAGE = 141;
  private static final int LAYOUT_ITEMBIGGAME = 142;
  private static final int LAYOUT_ITEMBUYACCOUNTMAIN = 143;
  private static final int LAYOUT_ITEMBUYACCOUNTRECORD = 144;
  private static final int LAYOUT_ITEMBUYACCOUNTSECTION = 145;
  private static final int LAYOUT_ITEMCATEGORYGAME = 146;
  private static final int LAYOUT_ITEMCATEGORYRANK = 147;
  private static final int LAYOUT_ITEMCHATIMAGE = 148;
  private static final int LAYOUT_ITEMCHATMESSAGEREMIND = 149;
  private static final int LAYOUT_ITEMCHATMESSAGETIME = 150;
  /**
   * Group 3 spans 151 to 200, since (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3. bindLayouts151To200
   * holds exactly these fifty cases.
   */
  private static final int LAYOUT_ITEMCHATREDPACKET = 151;
  private static final int LAYOUT_ITEMCHATSYSTEMMESSAGE = 152;
  private static final int LAYOUT_ITEMCHATTEXT = 153;
  private static final int LAYOUT_ITEMCHATTOOL = 154;
  private static final int LAYOUT_ITEMCLASSLAYOUT = 155;
  private static final int LAYOUT_ITEMCLASSLAYOUTTOP = 156;
  private static final int LAYOUT_ITEMCLASSLAYOUTVIDEO = 157;
  private static final int LAYOUT_ITEMCOMMENTADDIMG = 158;
  private static final int LAYOUT_ITEMCOMMENTGUIDE = 159;
  private static final int LAYOUT_ITEMCOMMENTREPLAY = 160;
  private static final int LAYOUT_ITEMCOMMENTREPLAYHEADER = 161;
  private static final int LAYOUT_ITEMCOMMENTVIDEO = 162;
  private static final int LAYOUT_ITEMEDITORRECOMMENDIMAGE = 163;
  private static final int LAYOUT_ITEMEMOJI = 164;
  private static final int LAYOUT_ITEMEMOJIGROUP = 165;
  private static final int LAYOUT_ITEMFOCUSGAME = 166;
  private static final int LAYOUT_ITEMGAMEACCONT = 167;
  private static final int LAYOUT_ITEMGAMECOMMENTHEADER = 168;
  private static final int LAYOUT_ITEMGAMEINFOTIMELINE = 169;
  private static final int LAYOUT_ITEMGAMETAG = 170;
  private static final int LAYOUT_ITEMGAMETEAM = 171;
  private static final int LAYOUT_ITEMGAMETOPIC = 172;
  private static final int LAYOUT_ITEMGAMETOPICHEADER = 173;
  private static final int LAYOUT_ITEMGAMETOPICTOP = 174;
  private static final int LAYOUT_ITEMGAMETRANSACTION = 175;
  private static final int LAYOUT_ITEMGAMEUSER = 176;
  private static final int LAYOUT_ITEMGAMEINFOCOMMENT = 177;
  private static final int LAYOUT_ITEMGIFT = 178;
  private static final int LAYOUT_ITEMGIFTCODE = 179;
  private static final int LAYOUT_ITEMGIFTTITLE = 180;
  private static final int LAYOUT_ITEMGIFTTYPE = 181;
  private static final int LAYOUT_ITEMGROUPCHAT = 182;
  private static final int LAYOUT_ITEMGROUPCHATALLMEMBER = 183;
  private static final int LAYOUT_ITEMGROUPCHATIMAGE = 184;
  private static final int LAYOUT_ITEMGROUPCHATIMAGEHEADER = 185;
  private static final int LAYOUT_ITEMGROUPCHATMEMBER = 186;
  private static final int LAYOUT_ITEMGROUPCHATMEMBERHEADER = 187;
  private static final int LAYOUT_ITEMGROUPCHATNOTICE = 188;
  private static final int LAYOUT_ITEMGROUPCHATREPORT = 189;
  private static final int LAYOUT_ITEMHOMEBANNER = 190;
  private static final int LAYOUT_ITEMHOMEEXPRESS = 191;
  private static final int LAYOUT_ITEMHOMEPAGEACTIVITY = 192;
  private static final int LAYOUT_ITEMHOMEPAGECONTENTHEADER = 193;
  private static final int LAYOUT_ITEMHOMEPAGEEDITORRECOMMEND = 194;
  private static final int LAYOUT_ITEMHOMEPAGEGAME = 195;
  private static final int LAYOUT_ITEMHOMEPAGERECOMMENDWALL = 196;
  private static final int LAYOUT_ITEMIMG = 197;
  private static final int LAYOUT_ITEMINPUTMORE = 198;
  private static final int LAYOUT_ITEMINVESTCARDZERO = 199;
  private static final int LAYOUT_ITEMMESSAGELIST = 200;
  /**
   * Group 4 spans 201 to 250, since (201 - 1) / 50 = 4 and (250 - 1) / 50 = 4. bindLayouts201To250
   * handles it.
   */
  private static final int LAYOUT_ITEMMESSAGEMANAGER = 201;
  private static final int LAYOUT_ITEMMESSAGESYSTEM = 202;
  private static final int LAYOUT_ITEMMYCONSUME = 203;
  private static final int LAYOUT_ITEMMYGAMEINFO = 204;
  private static final int LAYOUT_ITEMMYGIFT = 205;
  private static final int LAYOUT_ITEMMYVOUCHER = 206;
  private static final int LAYOUT_ITEMNEWGAMECARD = 207;
  private static final int LAYOUT_ITEMNEWGAMESUBCARD = 208;
  private static final int LAYOUT_ITEMNEWGAMEVIDEOSUBCARD = 209;
  private static final int LAYOUT_ITEMNORMALINVESTCARD = 210;
  private static final int LAYOUT_ITEMNOTIFICATIONEXPAND = 211;
  private static final int LAYOUT_ITEMOPENSERVICE = 212;
  private static final int LAYOUT_ITEMOPENTESTHEADER = 213;
  private static final int LAYOUT_ITEMOPENTESTLAYOUT = 214;
  /**
   * Local id 215 is item_paging_footer. (215 - 1) / 50 = 4, so its case sits in
   * bindLayouts201To250.
   */
  private static final int LAYOUT_ITEMPAGINGFOOTER = 215;
  private static final int LAYOUT_ITEMPERSONALSUBSCRIBECARD = 216;
  private static final int LAYOUT_ITEMPERSONALVIPCARD = 217;
  private static final int LAYOUT_ITEMRANKGAME = 218;
  private static final int LAYOUT_ITEMRANKTAB = 219;
  private static final int LAYOUT_ITEMREBATESTATUS = 220;
  private static final int LAYOUT_ITEMRECEIVESUBACCOUNT = 221;
  private static final int LAYOUT_ITEMRECOMGAMELISTBOTTOMITEM = 222;
  private static final int LAYOUT_ITEMRECOMMENDGROUPCHAT = 223;
  private static final int LAYOUT_ITEMRECOMMENDGROUPLIST = 224;
  private static final int LAYOUT_ITEMRECOMMENDSINGLEGAME = 225;
  private static final int LAYOUT_ITEMRECOMMENDSINGLEGAMEVIDEO = 226;
  private static final int LAYOUT_ITEMRECOMMENDTOPIC = 227;
  private static final int LAYOUT_ITEMRECOMMENDWALL = 228;
  private static final int LAYOUT_ITEMRECOMMENDWALLIMAGE = 229;
  private static final int LAYOUT_ITEMRECYCLEGAME = 230;
  private static final int LAYOUT_ITEMRECYCLERECORD = 231;
  private static final int LAYOUT_ITEMRECYCLESUBACCOUNT = 232;
  private static final int LAYOUT_ITEMREDPACKETINFO = 233;
  private static final int LAYOUT_ITEMREDPACKETRECEIVE = 234;
  private static final int LAYOUT_ITEMREDPACKETRECORDHEADER = 235;
  private static final int LAYOUT_ITEMREDPACKETSEND = 236;
  private static final int LAYOUT_ITEMREDPACKETUSER = 237;
  private static final int LAYOUT_ITEMRELATEGAME = 238;
  private static final int LAYOUT_ITEMSALEACCOUNTIMAGE = 239;
  private static final int LAYOUT_ITEMSARCHRESULT = 240;
  private static final int LAYOUT_ITEMSEARCHPOPULARGAME = 241;
  private static final int LAYOUT_ITEMSERVERECOMMENDGAME = 242;
  private static final int LAYOUT_ITEMSETTINGMEMBER = 243;
  private static final int LAYOUT_ITEMSHARETARGET = 244;
  private static final int LAYOUT_ITEMSHOWP = 245;
  private static final int LAYOUT_ITEMSUBSCRIBENORMALCARD = 246;
  private static final int LAYOUT_ITEMSUBSCRIBESUPERCARD = 247;
  private static final int LAYOUT_ITEMSUPERCARD = 248;
  private static final int LAYOUT_ITEMSUPERCARDVOUCHER = 249;
  private static final int LAYOUT_ITEMSUPERINVESTCARD = 250;
  /**
   * Group 5 spans 251 to 300, since (251 - 1) / 50 = 5 and (300 - 1) / 50 = 5. bindLayouts251To300
   * handles it.
   */
  private static final int LAYOUT_ITEMTIMELINEPOINT = 251;
  private static final int LAYOUT_ITEMTOPICCOMMENTHEADER = 252;
  private static final int LAYOUT_ITEMTOPICGAMEGIFT = 253;
  private static final int LAYOUT_ITEMTOPICIMAGE = 254;
  private static final int LAYOUT_ITEMTOPICMESSAGE = 255;
  private static final int LAYOUT_ITEMTOPICSINGLEVIDEO = 256;
  private static final int LAYOUT_ITEMTOPICSMALLGAME = 257;
  private static final int LAYOUT_ITEMTRANSACTIONACCOUNT = 258;
  private static final int LAYOUT_ITEMTRANSACTIONBUY = 259;
  private static final int LAYOUT_ITEMTRANSACTIONCOLLECTION = 260;
  private static final int LAYOUT_ITEMTRANSACTIONGAME = 261;
  private static final int LAYOUT_ITEMTRANSACTIONSELL = 262;
  private static final int LAYOUT_ITEMTRANSACTIONSORT = 263;
  private static final int LAYOUT_ITEMVIDEOTOPIC = 264;
  private static final int LAYOUT_ITEMVOUCHER = 265;
  private static final int LAYOUT_ITEMVOUCHERTOP = 266;
  private static final int LAYOUT_ITEMWELFARELIST2 = 267;
  private static final int LAYOUT_ITEMWELFARETITLE = 268;
  private static final int LAYOUT_ITEMWELFARETOPIC = 269;
  private static final int LAYOUT_ITEMWITHDRAWDETAIL = 270;
  private static final int LAYOUT_ITEMXYFL = 271;
  /**
   * Layouts whose own names begin with layout_ run from 272 to 299. Their tags therefore carry the
   * word twice, as in layout/layout_banner_game_0.
   */
  private static final int LAYOUT_LAYOUTBANNERGAME = 272;
  private static final int LAYOUT_LAYOUTBANNERVIDEOVIEW = 273;
  private static final int LAYOUT_LAYOUTGAMECOMMENT = 274;
  private static final int LAYOUT_LAYOUTGAMEDIFFDISCOUNT = 275;
  private static final int LAYOUT_LAYOUTGAMEDISCOUNT = 276;
  private static final int LAYOUT_LAYOUTGAMEINFOACTIVITYIMAGE = 277;
  private static final int LAYOUT_LAYOUTGAMEINFOACTIVITYLARGE = 278;
  private static final int LAYOUT_LAYOUTGAMEINFOACTIVITYSMALL = 279;
  private static final int LAYOUT_LAYOUTGAMEINFOHEADER = 280;
  private static final int LAYOUT_LAYOUTGAMEINFOOPENSERVERITEM = 281;
  private static final int LAYOUT_LAYOUTGAMEINFOTRANSFER = 282;
  private static final int LAYOUT_LAYOUTGAMERECOMMEND = 283;
  private static final int LAYOUT_LAYOUTGAMESCORE = 284;
  private static final int LAYOUT_LAYOUTGAMESHARE = 285;
  private static final int LAYOUT_LAYOUTGROUPCHAT = 286;
  private static final int LAYOUT_LAYOUTGROUPCHATDISPLAY = 287;
  private static final int LAYOUT_LAYOUTGROUPCHATDOWNLOADED = 288;
  private static final int LAYOUT_LAYOUTGROUPCHATGUIDE = 289;
  private static final int LAYOUT_LAYOUTGROUPCHATIMAGE = 290;
  private static final int LAYOUT_LAYOUTGROUPCHATMESSAGE = 291;
  private static final int LAYOUT_LAYOUTHOMEPAGEGAME = 292;
  private static final int LAYOUT_LAYOUTHOMEPAGEGAMEIMAGE = 293;
  /**
   * The 0 inside invest_card_0ke is part of the layout name. Only the final _0 of the tag
   * layout/layout_invest_card_0ke_0 is the ending shared by every tag here.
   */
  private static final int LAYOUT_LAYOUTINVESTCARD0KE = 294;
  private static final int LAYOUT_LAYOUTINVESTCARD0KEHEADER = 295;
  private static final int LAYOUT_LAYOUTSEARCHHISTORY = 296;
  private static final int LAYOUT_LAYOUTSEARCHPOPULARGAME = 297;
  private static final int LAYOUT_LAYOUTTEAMNOTICE = 298;
  private static final int LAYOUT_LAYOUTTRANSACTIONINFO = 299;
  private static final int LAYOUT_NEWGAMESUBATTENTION = 300;
  /**
   * Group 6 begins at 301 and holds only seven ids, 301 to 307, because the list of layouts ends
   * there; (307 - 1) / 50 = 6. bindLayouts301To307 handles them.
   */
  private static final int LAYOUT_POPCOMMENTSORT = 301;
  private static final int LAYOUT_POPMESSAGEMANAGER = 302;
  private static final int LAYOUT_POPREDPACKET = 303;
  private static final int LAYOUT_POPROOKIE = 304;
  private static final int LAYOUT_POPTRANSACTIONSORT = 305;
  private static final int LAYOUT_RCVACCOUNTITEM = 306;
  /**
   * This is the highest local id, and the same 307 is passed as the capacity of layoutIds and of
   * InnerLayoutIdLookup.sKeys. A further layout would take 308, which is still group 6 since (308
   * - 1) / 50 = 6, and would need its case in bindLayouts301To307 plus entries in both tables. Ids
   * from 351 on give a quotient of 7, which getDataBinder does not route anywhere.
   */
  private static final int LAYOUT_RCVWELFARERECORDITEM = 307;

  /**
   * Keys are R.layout resource ids from com.dalsalor.huli.R, and values are the local ids declared
   * above. 307 is the initial capacity and also the number of puts in the static block, so the
   * arrays are sized for every entry from the start. The field is public and static, so other code
   * can read it; any key that was never put reads back as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(307);

  static {
    // Runs once, when the class is initialized, so the table is complete before any method of this
    // class can read it. SparseIntArray keeps its keys sorted and finds them by binary search, so
    // the order of these puts does not change lookups. A second put with a resource id already
    // used would replace the first value rather than add an entry.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_account_cancel_result, LAYOUT_ACTIVITYACCOUNTCANCELRESULT);
    layoutIds.put(R.layout.activity_account_complaints, LAYOUT_ACTIVITYACCOUNTCOMPLAINTS);
    layoutIds.put(R.layout.activity_account_login_layout, LAYOUT_ACTIVITYACCOUNTLOGINLAYOUT);
    layoutIds.put(R.layout.activity_account_registe, LAYOUT_ACTIVITYACCOUNTREGISTE);
    layoutIds.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    layoutIds.put(R.layout.activity_apply_logout_account, LAYOUT_ACTIVITYAPPLYLOGOUTACCOUNT);
    layoutIds.put(R.layout.activity_balance_detail, LAYOUT_ACTIVITYBALANCEDETAIL);
    layoutIds.put(R.layout.activity_buy_account_pay, LAYOUT_ACTIVITYBUYACCOUNTPAY);
    layoutIds.put(R.layout.activity_buy_account_pay_failed, LAYOUT_ACTIVITYBUYACCOUNTPAYFAILED);
    layoutIds.put(R.layout.activity_buy_account_pay_success, LAYOUT_ACTIVITYBUYACCOUNTPAYSUCCESS);
    layoutIds.put(R.layout.activity_buy_account_record, LAYOUT_ACTIVITYBUYACCOUNTRECORD);
    layoutIds.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    layoutIds.put(R.layout.activity_commit_comment, LAYOUT_ACTIVITYCOMMITCOMMENT);
    layoutIds.put(R.layout.activity_consume_detail, LAYOUT_ACTIVITYCONSUMEDETAIL);
    layoutIds.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    layoutIds.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    layoutIds.put(R.layout.activity_edit_gender, LAYOUT_ACTIVITYEDITGENDER);
    layoutIds.put(R.layout.activity_exchange_currency, LAYOUT_ACTIVITYEXCHANGECURRENCY);
    layoutIds.put(R.layout.activity_exchange_result, LAYOUT_ACTIVITYEXCHANGERESULT);
    layoutIds.put(R.layout.activity_game_info, LAYOUT_ACTIVITYGAMEINFO);
    layoutIds.put(R.layout.activity_gift_detail, LAYOUT_ACTIVITYGIFTDETAIL);
    layoutIds.put(R.layout.activity_gift_list, LAYOUT_ACTIVITYGIFTLIST);
    layoutIds.put(R.layout.activity_go_getpwd_layout, LAYOUT_ACTIVITYGOGETPWDLAYOUT);
    layoutIds.put(R.layout.activity_group_chat_image, LAYOUT_ACTIVITYGROUPCHATIMAGE);
    layoutIds.put(R.layout.activity_group_chat_image_list, LAYOUT_ACTIVITYGROUPCHATIMAGELIST);
    layoutIds.put(R.layout.activity_group_chat_member, LAYOUT_ACTIVITYGROUPCHATMEMBER);
    layoutIds.put(R.layout.activity_group_chat_notice, LAYOUT_ACTIVITYGROUPCHATNOTICE);
    layoutIds.put(R.layout.activity_group_chat_report, LAYOUT_ACTIVITYGROUPCHATREPORT);
    layoutIds.put(R.layout.activity_group_chat_setting, LAYOUT_ACTIVITYGROUPCHATSETTING);
    layoutIds.put(R.layout.activity_join_rebate_info, LAYOUT_ACTIVITYJOINREBATEINFO);
    layoutIds.put(R.layout.activity_logout_account, LAYOUT_ACTIVITYLOGOUTACCOUNT);
    layoutIds.put(R.layout.activity_logout_account_remind, LAYOUT_ACTIVITYLOGOUTACCOUNTREMIND);
    // This resource id leads to local id 34 and so to MessageActivityBinding. The binding class is
    // chosen by the case for that constant, not by anything in this table.
    layoutIds.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    layoutIds.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    layoutIds.put(R.layout.activity_message_replay, LAYOUT_ACTIVITYMESSAGEREPLAY);
    layoutIds.put(R.layout.activity_modify_pay_password, LAYOUT_ACTIVITYMODIFYPAYPASSWORD);
    layoutIds.put(R.layout.activity_my_coin, LAYOUT_ACTIVITYMYCOIN);
    layoutIds.put(R.layout.activity_my_game, LAYOUT_ACTIVITYMYGAME);
    layoutIds.put(R.layout.activity_my_group_chat, LAYOUT_ACTIVITYMYGROUPCHAT);
    layoutIds.put(R.layout.activity_mygift_list, LAYOUT_ACTIVITYMYGIFTLIST);
    layoutIds.put(R.layout.activity_myvoucher_list, LAYOUT_ACTIVITYMYVOUCHERLIST);
    layoutIds.put(R.layout.activity_new_open_ser, LAYOUT_ACTIVITYNEWOPENSER);
    layoutIds.put(R.layout.activity_newfish, LAYOUT_ACTIVITYNEWFISH);
    layoutIds.put(R.layout.activity_pay_password_verify_phone, LAYOUT_ACTIVITYPAYPASSWORDVERIFYPHONE);
    layoutIds.put(R.layout.activity_phone_auth, LAYOUT_ACTIVITYPHONEAUTH);
    layoutIds.put(R.layout.activity_recycle_record, LAYOUT_ACTIVITYRECYCLERECORD);
    layoutIds.put(R.layout.activity_recycle_sub_account, LAYOUT_ACTIVITYRECYCLESUBACCOUNT);
    layoutIds.put(R.layout.activity_red_packet_detail, LAYOUT_ACTIVITYREDPACKETDETAIL);
    layoutIds.put(R.layout.activity_red_packet_record, LAYOUT_ACTIVITYREDPACKETRECORD);
    // From this put on, values enter group 1. activity_replay_message maps to 51, the first id
    // that (id - 1) / 50 sends to bindLayouts51To100.
    layoutIds.put(R.layout.activity_replay_message, LAYOUT_ACTIVITYREPLAYMESSAGE);
    layoutIds.put(R.layout.activity_sale_account, LAYOUT_ACTIVITYSALEACCOUNT);
    layoutIds.put(R.layout.activity_sale_submit_success, LAYOUT_ACTIVITYSALESUBMITSUCCESS);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_send_red_packet, LAYOUT_ACTIVITYSENDREDPACKET);
    layoutIds.put(R.layout.activity_set_pay_password, LAYOUT_ACTIVITYSETPAYPASSWORD);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_subscribe_invest_card, LAYOUT_ACTIVITYSUBSCRIBEINVESTCARD);
    layoutIds.put(R.layout.activity_topic_parent, LAYOUT_ACTIVITYTOPICPARENT);
    layoutIds.put(R.layout.activity_transaction_account, LAYOUT_ACTIVITYTRANSACTIONACCOUNT);
    layoutIds.put(R.layout.activity_transaction_collection, LAYOUT_ACTIVITYTRANSACTIONCOLLECTION);
    layoutIds.put(R.layout.activity_transaction_game, LAYOUT_ACTIVITYTRANSACTIONGAME);
    layoutIds.put(R.layout.activity_transaction_list, LAYOUT_ACTIVITYTRANSACTIONLIST);
    layoutIds.put(R.layout.activity_transaction_main, LAYOUT_ACTIVITYTRANSACTIONMAIN);
    layoutIds.put(R.layout.activity_transaction_pay_failed, LAYOUT_ACTIVITYTRANSACTIONPAYFAILED);
    layoutIds.put(R.layout.activity_transaction_pay_success, LAYOUT_ACTIVITYTRANSACTIONPAYSUCCESS);
    layoutIds.put(R.layout.activity_transaction_payment, LAYOUT_ACTIVITYTRANSACTIONPAYMENT);
    layoutIds.put(R.layout.activity_transaction_record, LAYOUT_ACTIVITYTRANSACTIONRECORD);
    layoutIds.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    layoutIds.put(R.layout.activity_voucher_detail, LAYOUT_ACTIVITYVOUCHERDETAIL);
    layoutIds.put(R.layout.activity_welfare_detail, LAYOUT_ACTIVITYWELFAREDETAIL);
    layoutIds.put(R.layout.activity_welfare_list, LAYOUT_ACTIVITYWELFARELIST);
    layoutIds.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    layoutIds.put(R.layout.activity_withdraw_detail, LAYOUT_ACTIVITYWITHDRAWDETAIL);
    layoutIds.put(R.layout.activity_withdraw_input, LAYOUT_ACTIVITYWITHDRAWINPUT);
    layoutIds.put(R.layout.activity_withdraw_result, LAYOUT_ACTIVITYWITHDRAWRESULT);
    layoutIds.put(R.layout.dialog_bottomhead, LAYOUT_DIALOGBOTTOMHEAD);
    layoutIds.put(R.layout.dialog_buy_account_protocol, LAYOUT_DIALOGBUYACCOUNTPROTOCOL);
    layoutIds.put(R.layout.dialog_buy_account_rule, LAYOUT_DIALOGBUYACCOUNTRULE);
    layoutIds.put(R.layout.dialog_buy_zero_card, LAYOUT_DIALOGBUYZEROCARD);
    layoutIds.put(R.layout.dialog_buyer_notice, LAYOUT_DIALOGBUYERNOTICE);
    layoutIds.put(R.layout.dialog_chage_transaction_price, LAYOUT_DIALOGCHAGETRANSACTIONPRICE);
    layoutIds.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    layoutIds.put(R.layout.dialog_fullscreen_video, LAYOUT_DIALOGFULLSCREENVIDEO);
    layoutIds.put(R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
    layoutIds.put(R.layout.dialog_game_team, LAYOUT_DIALOGGAMETEAM);
    layoutIds.put(R.layout.dialog_game_user_rule, LAYOUT_DIALOGGAMEUSERRULE);
    layoutIds.put(R.layout.dialog_get_gift, LAYOUT_DIALOGGETGIFT);
    layoutIds.put(R.layout.dialog_get_red_packet, LAYOUT_DIALOGGETREDPACKET);
    layoutIds.put(R.layout.dialog_group_chat_gift, LAYOUT_DIALOGGROUPCHATGIFT);
    layoutIds.put(R.layout.dialog_home_popup_app, LAYOUT_DIALOGHOMEPOPUPAPP);
    layoutIds.put(R.layout.dialog_invest_card_renew, LAYOUT_DIALOGINVESTCARDRENEW);
    layoutIds.put(R.layout.dialog_login_sub_account, LAYOUT_DIALOGLOGINSUBACCOUNT);
    layoutIds.put(R.layout.dialog_logout_account, LAYOUT_DIALOGLOGOUTACCOUNT);
    layoutIds.put(R.layout.dialog_normal_card, LAYOUT_DIALOGNORMALCARD);
    layoutIds.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    layoutIds.put(R.layout.dialog_recycle_sub_account, LAYOUT_DIALOGRECYCLESUBACCOUNT);
    layoutIds.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    layoutIds.put(R.layout.dialog_rookie, LAYOUT_DIALOGROOKIE);
    layoutIds.put(R.layout.dialog_sale_rule, LAYOUT_DIALOGSALERULE);
    layoutIds.put(R.layout.dialog_second_password, LAYOUT_DIALOGSECONDPASSWORD);
    layoutIds.put(R.layout.dialog_splash, LAYOUT_DIALOGSPLASH);
    layoutIds.put(R.layout.dialog_subaccount_receive, LAYOUT_DIALOGSUBACCOUNTRECEIVE);
    layoutIds.put(R.layout.dialog_subscribe_success, LAYOUT_DIALOGSUBSCRIBESUCCESS);
    layoutIds.put(R.layout.dialog_super_card, LAYOUT_DIALOGSUPERCARD);
    layoutIds.put(R.layout.dialog_third_share, LAYOUT_DIALOGTHIRDSHARE);
    layoutIds.put(R.layout.float_down_view, LAYOUT_FLOATDOWNVIEW);
    layoutIds.put(R.layout.fragment_buy_account, LAYOUT_FRAGMENTBUYACCOUNT);
    layoutIds.put(R.layout.fragment_class_layout, LAYOUT_FRAGMENTCLASSLAYOUT);
    layoutIds.put(R.layout.fragment_class_open_server, LAYOUT_FRAGMENTCLASSOPENSERVER);
    layoutIds.put(R.layout.fragment_class_open_test, LAYOUT_FRAGMENTCLASSOPENTEST);
    layoutIds.put(R.layout.fragment_confirm_pay_password, LAYOUT_FRAGMENTCONFIRMPAYPASSWORD);
    layoutIds.put(R.layout.fragment_consume_detail, LAYOUT_FRAGMENTCONSUMEDETAIL);
    layoutIds.put(R.layout.fragment_game_transaction, LAYOUT_FRAGMENTGAMETRANSACTION);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_home_2, LAYOUT_FRAGMENTHOME2);
    layoutIds.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    layoutIds.put(R.layout.fragment_messgae, LAYOUT_FRAGMENTMESSGAE);
    layoutIds.put(R.layout.fragment_my_voucher, LAYOUT_FRAGMENTMYVOUCHER);
    layoutIds.put(R.layout.fragment_open_serve, LAYOUT_FRAGMENTOPENSERVE);
    layoutIds.put(R.layout.fragment_open_serve_game, LAYOUT_FRAGMENTOPENSERVEGAME);
    layoutIds.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    layoutIds.put(R.layout.fragment_rebate, LAYOUT_FRAGMENTREBATE);
    layoutIds.put(R.layout.fragment_red_packet_record, LAYOUT_FRAGMENTREDPACKETRECORD);
    layoutIds.put(R.layout.fragment_search_preview, LAYOUT_FRAGMENTSEARCHPREVIEW);
    layoutIds.put(R.layout.fragment_set_pay_password, LAYOUT_FRAGMENTSETPAYPASSWORD);
    layoutIds.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    layoutIds.put(R.layout.fragment_topic_full, LAYOUT_FRAGMENTTOPICFULL);
    layoutIds.put(R.layout.fragment_transaction_buy, LAYOUT_FRAGMENTTRANSACTIONBUY);
    layoutIds.put(R.layout.fragment_transaction_list, LAYOUT_FRAGMENTTRANSACTIONLIST);
    layoutIds.put(R.layout.fragment_transaction_sell, LAYOUT_FRAGMENTTRANSACTIONSELL);
    layoutIds.put(R.layout.fragment_transaction_subaccount, LAYOUT_FRAGMENTTRANSACTIONSUBACCOUNT);
    layoutIds.put(R.layout.fragment_withdraw_detail, LAYOUT_FRAGMENTWITHDRAWDETAIL);
    layoutIds.put(R.layout.gameinfo_comment, LAYOUT_GAMEINFOCOMMENT);
    layoutIds.put(R.layout.gameinfo_info, LAYOUT_GAMEINFOINFO);
    layoutIds.put(R.layout.gameinfo_sublayout1, LAYOUT_GAMEINFOSUBLAYOUT1);
    layoutIds.put(R.layout.gameinfo_top_bar, LAYOUT_GAMEINFOTOPBAR);
    layoutIds.put(R.layout.item_banner_image, LAYOUT_ITEMBANNERIMAGE);
    layoutIds.put(R.layout.item_banner_video, LAYOUT_ITEMBANNERVIDEO);
    layoutIds.put(R.layout.item_base_left_chat_message, LAYOUT_ITEMBASELEFTCHATMESSAGE);
    layoutIds.put(R.layout.item_base_right_chat_message, LAYOUT_ITEMBASERIGHTCHATMESSAGE);
    layoutIds.put(R.layout.item_big_game, LAYOUT_ITEMBIGGAME);
    layoutIds.put(R.layout.item_buy_account_main, LAYOUT_ITEMBUYACCOUNTMAIN);
    layoutIds.put(R.layout.item_buy_account_record, LAYOUT_ITEMBUYACCOUNTRECORD);
    layoutIds.put(R.layout.item_buy_account_section, LAYOUT_ITEMBUYACCOUNTSECTION);
    layoutIds.put(R.layout.item_category_game, LAYOUT_ITEMCATEGORYGAME);
    layoutIds.put(R.layout.item_category_rank, LAYOUT_ITEMCATEGORYRANK);
    layoutIds.put(R.layout.item_chat_image, LAYOUT_ITEMCHATIMAGE);
    layoutIds.put(R.layout.item_chat_message_remind, LAYOUT_ITEMCHATMESSAGEREMIND);
    layoutIds.put(R.layout.item_chat_message_time, LAYOUT_ITEMCHATMESSAGETIME);
    layoutIds.put(R.layout.item_chat_red_packet, LAYOUT_ITEMCHATREDPACKET);
    layoutIds.put(R.layout.item_chat_system_message, LAYOUT_ITEMCHATSYSTEMMESSAGE);
    layoutIds.put(R.layout.item_chat_text, LAYOUT_ITEMCHATTEXT);
    layoutIds.put(R.layout.item_chat_tool, LAYOUT_ITEMCHATTOOL);
    layoutIds.put(R.layout.item_class_layout, LAYOUT_ITEMCLASSLAYOUT);
    layoutIds.put(R.layout.item_class_layout_top, LAYOUT_ITEMCLASSLAYOUTTOP);
    layoutIds.put(R.layout.item_class_layout_video, LAYOUT_ITEMCLASSLAYOUTVIDEO);
    layoutIds.put(R.layout.item_comment_add_img, LAYOUT_ITEMCOMMENTADDIMG);
    layoutIds.put(R.layout.item_comment_guide, LAYOUT_ITEMCOMMENTGUIDE);
    layoutIds.put(R.layout.item_comment_replay, LAYOUT_ITEMCOMMENTREPLAY);
    layoutIds.put(R.layout.item_comment_replay_header, LAYOUT_ITEMCOMMENTREPLAYHEADER);
    layoutIds.put(R.layout.item_comment_video, LAYOUT_ITEMCOMMENTVIDEO);
    layoutIds.put(R.layout.item_editor_recommend_image, LAYOUT_ITEMEDITORRECOMMENDIMAGE);
    layoutIds.put(R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    layoutIds.put(R.layout.item_emoji_group, LAYOUT_ITEMEMOJIGROUP);
    layoutIds.put(R.layout.item_focus_game, LAYOUT_ITEMFOCUSGAME);
    layoutIds.put(R.layout.item_game_accont, LAYOUT_ITEMGAMEACCONT);
    layoutIds.put(R.layout.item_game_comment_header, LAYOUT_ITEMGAMECOMMENTHEADER);
    layoutIds.put(R.layout.item_game_info_timeline, LAYOUT_ITEMGAMEINFOTIMELINE);
    layoutIds.put(R.layout.item_game_tag, LAYOUT_ITEMGAMETAG);
    layoutIds.put(R.layout.item_game_team, LAYOUT_ITEMGAMETEAM);
    layoutIds.put(R.layout.item_game_topic, LAYOUT_ITEMGAMETOPIC);
    layoutIds.put(R.layout.item_game_topic_header, LAYOUT_ITEMGAMETOPICHEADER);
    layoutIds.put(R.layout.item_game_topic_top, LAYOUT_ITEMGAMETOPICTOP);
    layoutIds.put(R.layout.item_game_transaction, LAYOUT_ITEMGAMETRANSACTION);
    layoutIds.put(R.layout.item_game_user, LAYOUT_ITEMGAMEUSER);
    layoutIds.put(R.layout.item_gameinfo_comment, LAYOUT_ITEMGAMEINFOCOMMENT);
    layoutIds.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    layoutIds.put(R.layout.item_gift_code, LAYOUT_ITEMGIFTCODE);
    layoutIds.put(R.layout.item_gift_title, LAYOUT_ITEMGIFTTITLE);
    layoutIds.put(R.layout.item_gift_type, LAYOUT_ITEMGIFTTYPE);
    layoutIds.put(R.layout.item_group_chat, LAYOUT_ITEMGROUPCHAT);
    layoutIds.put(R.layout.item_group_chat_all_member, LAYOUT_ITEMGROUPCHATALLMEMBER);
    layoutIds.put(R.layout.item_group_chat_image, LAYOUT_ITEMGROUPCHATIMAGE);
    layoutIds.put(R.layout.item_group_chat_image_header, LAYOUT_ITEMGROUPCHATIMAGEHEADER);
    layoutIds.put(R.layout.item_group_chat_member, LAYOUT_ITEMGROUPCHATMEMBER);
    layoutIds.put(R.layout.item_group_chat_member_header, LAYOUT_ITEMGROUPCHATMEMBERHEADER);
    layoutIds.put(R.layout.item_group_chat_notice, LAYOUT_ITEMGROUPCHATNOTICE);
    layoutIds.put(R.layout.item_group_chat_report, LAYOUT_ITEMGROUPCHATREPORT);
    layoutIds.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    layoutIds.put(R.layout.item_home_express, LAYOUT_ITEMHOMEEXPRESS);
    layoutIds.put(R.layout.item_home_page_activity, LAYOUT_ITEMHOMEPAGEACTIVITY);
    layoutIds.put(R.layout.item_home_page_content_header, LAYOUT_ITEMHOMEPAGECONTENTHEADER);
    layoutIds.put(R.layout.item_home_page_editor_recommend, LAYOUT_ITEMHOMEPAGEEDITORRECOMMEND);
    layoutIds.put(R.layout.item_home_page_game, LAYOUT_ITEMHOMEPAGEGAME);
    layoutIds.put(R.layout.item_home_page_recommend_wall, LAYOUT_ITEMHOMEPAGERECOMMENDWALL);
    layoutIds.put(R.layout.item_img, LAYOUT_ITEMIMG);
    layoutIds.put(R.layout.item_input_more, LAYOUT_ITEMINPUTMORE);
    layoutIds.put(R.layout.item_invest_card_zero, LAYOUT_ITEMINVESTCARDZERO);
    layoutIds.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
    layoutIds.put(R.layout.item_message_manager, LAYOUT_ITEMMESSAGEMANAGER);
    layoutIds.put(R.layout.item_message_system, LAYOUT_ITEMMESSAGESYSTEM);
    layoutIds.put(R.layout.item_my_consume, LAYOUT_ITEMMYCONSUME);
    layoutIds.put(R.layout.item_my_game_info, LAYOUT_ITEMMYGAMEINFO);
    layoutIds.put(R.layout.item_my_gift, LAYOUT_ITEMMYGIFT);
    layoutIds.put(R.layout.item_myvoucher, LAYOUT_ITEMMYVOUCHER);
    layoutIds.put(R.layout.item_new_game_card, LAYOUT_ITEMNEWGAMECARD);
    layoutIds.put(R.layout.item_new_game_sub_card, LAYOUT_ITEMNEWGAMESUBCARD);
    layoutIds.put(R.layout.item_new_game_video_sub_card, LAYOUT_ITEMNEWGAMEVIDEOSUBCARD);
    layoutIds.put(R.layout.item_normal_invest_card, LAYOUT_ITEMNORMALINVESTCARD);
    layoutIds.put(R.layout.item_notification_expand, LAYOUT_ITEMNOTIFICATIONEXPAND);
    layoutIds.put(R.layout.item_open_service, LAYOUT_ITEMOPENSERVICE);
    layoutIds.put(R.layout.item_open_test_header, LAYOUT_ITEMOPENTESTHEADER);
    layoutIds.put(R.layout.item_opentest_layout, LAYOUT_ITEMOPENTESTLAYOUT);
    layoutIds.put(R.layout.item_paging_footer, LAYOUT_ITEMPAGINGFOOTER);
    layoutIds.put(R.layout.item_personal_subscribe_card, LAYOUT_ITEMPERSONALSUBSCRIBECARD);
    layoutIds.put(R.layout.item_personal_vip_card, LAYOUT_ITEMPERSONALVIPCARD);
    layoutIds.put(R.layout.item_rank_game, LAYOUT_ITEMRANKGAME);
    layoutIds.put(R.layout.item_rank_tab, LAYOUT_ITEMRANKTAB);
    layoutIds.put(R.layout.item_rebate_status, LAYOUT_ITEMREBATESTATUS);
    layoutIds.put(R.layout.item_receive_sub_account, LAYOUT_ITEMRECEIVESUBACCOUNT);
    layoutIds.put(R.layout.item_recom_game_list_bottom_item, LAYOUT_ITEMRECOMGAMELISTBOTTOMITEM);
    layoutIds.put(R.layout.item_recommend_group_chat, LAYOUT_ITEMRECOMMENDGROUPCHAT);
    layoutIds.put(R.layout.item_recommend_group_list, LAYOUT_ITEMRECOMMENDGROUPLIST);
    layoutIds.put(R.layout.item_recommend_single_game, LAYOUT_ITEMRECOMMENDSINGLEGAME);
    layoutIds.put(R.layout.item_recommend_single_game_video, LAYOUT_ITEMRECOMMENDSINGLEGAMEVIDEO);
    layoutIds.put(R.layout.item_recommend_topic, LAYOUT_ITEMRECOMMENDTOPIC);
    layoutIds.put(R.layout.item_recommend_wall, LAYOUT_ITEMRECOMMENDWALL);
    layoutIds.put(R.layout.item_recommend_wall_image, LAYOUT_ITEMRECOMMENDWALLIMAGE);
    layoutIds.put(R.layout.item_recycle_game, LAYOUT_ITEMRECYCLEGAME);
    layoutIds.put(R.layout.item_recycle_record, LAYOUT_ITEMRECYCLERECORD);
    layoutIds.put(R.layout.item_recycle_sub_account, LAYOUT_ITEMRECYCLESUBACCOUNT);
    layoutIds.put(R.layout.item_red_packet_info, LAYOUT_ITEMREDPACKETINFO);
    layoutIds.put(R.layout.item_red_packet_receive, LAYOUT_ITEMREDPACKETRECEIVE);
    layoutIds.put(R.layout.item_red_packet_record_header, LAYOUT_ITEMREDPACKETRECORDHEADER);
    layoutIds.put(R.layout.item_red_packet_send, LAYOUT_ITEMREDPACKETSEND);
    layoutIds.put(R.layout.item_red_packet_user, LAYOUT_ITEMREDPACKETUSER);
    layoutIds.put(R.layout.item_relate_game, LAYOUT_ITEMRELATEGAME);
    layoutIds.put(R.layout.item_sale_account_image, LAYOUT_ITEMSALEACCOUNTIMAGE);
    layoutIds.put(R.layout.item_sarch_result, LAYOUT_ITEMSARCHRESULT);
    layoutIds.put(R.layout.item_search_popular_game, LAYOUT_ITEMSEARCHPOPULARGAME);
    layoutIds.put(R.layout.item_serve_recommend_game, LAYOUT_ITEMSERVERECOMMENDGAME);
    layoutIds.put(R.layout.item_setting_member, LAYOUT_ITEMSETTINGMEMBER);
    layoutIds.put(R.layout.item_share_target, LAYOUT_ITEMSHARETARGET);
    layoutIds.put(R.layout.item_showp, LAYOUT_ITEMSHOWP);
    layoutIds.put(R.layout.item_subscribe_normal_card, LAYOUT_ITEMSUBSCRIBENORMALCARD);
    layoutIds.put(R.layout.item_subscribe_super_card, LAYOUT_ITEMSUBSCRIBESUPERCARD);
    layoutIds.put(R.layout.item_super_card, LAYOUT_ITEMSUPERCARD);
    layoutIds.put(R.layout.item_super_card_voucher, LAYOUT_ITEMSUPERCARDVOUCHER);
    layoutIds.put(R.layout.item_super_invest_card, LAYOUT_ITEMSUPERINVESTCARD);
    layoutIds.put(R.layout.item_timeline_point, LAYOUT_ITEMTIMELINEPOINT);
    layoutIds.put(R.layout.item_topic_comment_header, LAYOUT_ITEMTOPICCOMMENTHEADER);
    layoutIds.put(R.layout.item_topic_game_gift, LAYOUT_ITEMTOPICGAMEGIFT);
    layoutIds.put(R.layout.item_topic_image, LAYOUT_ITEMTOPICIMAGE);
    layoutIds.put(R.layout.item_topic_message, LAYOUT_ITEMTOPICMESSAGE);
    layoutIds.put(R.layout.item_topic_single_video, LAYOUT_ITEMTOPICSINGLEVIDEO);
    layoutIds.put(R.layout.item_topic_small_game, LAYOUT_ITEMTOPICSMALLGAME);
    layoutIds.put(R.layout.item_transaction_account, LAYOUT_ITEMTRANSACTIONACCOUNT);
    layoutIds.put(R.layout.item_transaction_buy, LAYOUT_ITEMTRANSACTIONBUY);
    layoutIds.put(R.layout.item_transaction_collection, LAYOUT_ITEMTRANSACTIONCOLLECTION);
    layoutIds.put(R.layout.item_transaction_game, LAYOUT_ITEMTRANSACTIONGAME);
    layoutIds.put(R.layout.item_transaction_sell, LAYOUT_ITEMTRANSACTIONSELL);
    layoutIds.put(R.layout.item_transaction_sort, LAYOUT_ITEMTRANSACTIONSORT);
    layoutIds.put(R.layout.item_video_topic, LAYOUT_ITEMVIDEOTOPIC);
    layoutIds.put(R.layout.item_voucher, LAYOUT_ITEMVOUCHER);
    layoutIds.put(R.layout.item_voucher_top, LAYOUT_ITEMVOUCHERTOP);
    layoutIds.put(R.layout.item_welfare_list2, LAYOUT_ITEMWELFARELIST2);
    layoutIds.put(R.layout.item_welfare_title, LAYOUT_ITEMWELFARETITLE);
    layoutIds.put(R.layout.item_welfare_topic, LAYOUT_ITEMWELFARETOPIC);
    layoutIds.put(R.layout.item_withdraw_detail, LAYOUT_ITEMWITHDRAWDETAIL);
    layoutIds.put(R.layout.item_xyfl, LAYOUT_ITEMXYFL);
    layoutIds.put(R.layout.layout_banner_game, LAYOUT_LAYOUTBANNERGAME);
    layoutIds.put(R.layout.layout_banner_video_view, LAYOUT_LAYOUTBANNERVIDEOVIEW);
    layoutIds.put(R.layout.layout_game_comment, LAYOUT_LAYOUTGAMECOMMENT);
    layoutIds.put(R.layout.layout_game_diff_discount, LAYOUT_LAYOUTGAMEDIFFDISCOUNT);
    layoutIds.put(R.layout.layout_game_discount, LAYOUT_LAYOUTGAMEDISCOUNT);
    layoutIds.put(R.layout.layout_game_info_activity_image, LAYOUT_LAYOUTGAMEINFOACTIVITYIMAGE);
    layoutIds.put(R.layout.layout_game_info_activity_large, LAYOUT_LAYOUTGAMEINFOACTIVITYLARGE);
    layoutIds.put(R.layout.layout_game_info_activity_small, LAYOUT_LAYOUTGAMEINFOACTIVITYSMALL);
    layoutIds.put(R.layout.layout_game_info_header, LAYOUT_LAYOUTGAMEINFOHEADER);
    layoutIds.put(R.layout.layout_game_info_open_server_item, LAYOUT_LAYOUTGAMEINFOOPENSERVERITEM);
    layoutIds.put(R.layout.layout_game_info_transfer, LAYOUT_LAYOUTGAMEINFOTRANSFER);
    layoutIds.put(R.layout.layout_game_recommend, LAYOUT_LAYOUTGAMERECOMMEND);
    layoutIds.put(R.layout.layout_game_score, LAYOUT_LAYOUTGAMESCORE);
    layoutIds.put(R.layout.layout_game_share, LAYOUT_LAYOUTGAMESHARE);
    layoutIds.put(R.layout.layout_group_chat, LAYOUT_LAYOUTGROUPCHAT);
    layoutIds.put(R.layout.layout_group_chat_display, LAYOUT_LAYOUTGROUPCHATDISPLAY);
    layoutIds.put(R.layout.layout_group_chat_downloaded, LAYOUT_LAYOUTGROUPCHATDOWNLOADED);
    layoutIds.put(R.layout.layout_group_chat_guide, LAYOUT_LAYOUTGROUPCHATGUIDE);
    layoutIds.put(R.layout.layout_group_chat_image, LAYOUT_LAYOUTGROUPCHATIMAGE);
    layoutIds.put(R.layout.layout_group_chat_message, LAYOUT_LAYOUTGROUPCHATMESSAGE);
    layoutIds.put(R.layout.layout_home_page_game, LAYOUT_LAYOUTHOMEPAGEGAME);
    layoutIds.put(R.layout.layout_home_page_game_image, LAYOUT_LAYOUTHOMEPAGEGAMEIMAGE);
    layoutIds.put(R.layout.layout_invest_card_0ke, LAYOUT_LAYOUTINVESTCARD0KE);
    layoutIds.put(R.layout.layout_invest_card_0ke_header, LAYOUT_LAYOUTINVESTCARD0KEHEADER);
    layoutIds.put(R.layout.layout_search_history, LAYOUT_LAYOUTSEARCHHISTORY);
    layoutIds.put(R.layout.layout_search_popular_game, LAYOUT_LAYOUTSEARCHPOPULARGAME);
    layoutIds.put(R.layout.layout_team_notice, LAYOUT_LAYOUTTEAMNOTICE);
    layoutIds.put(R.layout.layout_transaction_info, LAYOUT_LAYOUTTRANSACTIONINFO);
    layoutIds.put(R.layout.new_game_sub_attention, LAYOUT_NEWGAMESUBATTENTION);
    layoutIds.put(R.layout.pop_comment_sort, LAYOUT_POPCOMMENTSORT);
    layoutIds.put(R.layout.pop_message_manager, LAYOUT_POPMESSAGEMANAGER);
    layoutIds.put(R.layout.pop_red_packet, LAYOUT_POPREDPACKET);
    layoutIds.put(R.layout.pop_rookie, LAYOUT_POPROOKIE);
    layoutIds.put(R.layout.pop_transaction_sort, LAYOUT_POPTRANSACTIONSORT);
    layoutIds.put(R.layout.rcv_account_item, LAYOUT_RCVACCOUNTITEM);
    // This is the last of the 307 puts. rcv_welfare_record_item maps to 307, the highest local id
    // and the last case of bindLayouts301To307.
    layoutIds.put(R.layout.rcv_welfare_record_item, LAYOUT_RCVWELFARERECORDITEM);
  }

  /**
   * Single-view entry point, where layoutId is the R.layout id of the layout that produced view.
   * The resource id is never switched on itself. It is first turned into a local id, because the
   * group arithmetic and the case labels work only on the dense 1 to 307 range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.activity_chat the lookup gives 13, which passes the test below, and
    // (13 - 1) / 50 = 0 sends the call to bindLayouts1To50.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layoutId that was never put into layoutIds reads back as 0, so this test keeps layouts
    // outside the 307 away from every tag check. Such a call returns null without reading the
    // view's tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these. The same object is
      // handed to the group method, which compares it with its expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root view has no tag cannot be matched to a binding, so the call
        // fails here instead of picking one. This is a plain RuntimeException, not the
        // IllegalArgumentException the group methods throw for a wrong tag, so code that catches
        // only the latter will not catch this.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 ids, one method per group
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50; for example, 50 gives 49 / 50 = 0.
        case 0:
          return bindLayouts1To50(component, view, localizedLayoutId, tag);
        // Ids 51 to 100; 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1.
        case 1:
          return bindLayouts51To100(component, view, localizedLayoutId, tag);
        // Ids 101 to 150; 150 gives 149 / 50 = 2.
        case 2:
          return bindLayouts101To150(component, view, localizedLayoutId, tag);
        // Ids 151 to 200; 151 gives 150 / 50 = 3.
        case 3:
          return bindLayouts151To200(component, view, localizedLayoutId, tag);
        // Ids 201 to 250; 250 gives 249 / 50 = 4.
        case 4:
          return bindLayouts201To250(component, view, localizedLayoutId, tag);
        // Ids 251 to 300; 300 gives 299 / 50 = 5.
        case 5:
          return bindLayouts251To300(component, view, localizedLayoutId, tag);
        // Ids 301 to 307; 307 gives 306 / 50 = 6.
        case 6:
          return bindLayouts301To307(component, view, localizedLayoutId, tag);
        // The values put into layoutIds above run from 1 to 307, so for them the quotient is 0 to
        // 6 and this branch is not taken. It leaves the switch, and the method returns null.
        default:
          break;
      }
    }
    // Reached when the layout id is not in layoutIds, and after the default branch of the switch.
    return null;
  }

  /**
   * Builds bindings for local ids 1 to 50, given a tag the caller has already checked for null.
   * Each case accepts exactly one tag, the layout name written as layout/<name>_0; any other tag
   * throws IllegalArgumentException naming the layout and the tag received. The method is public,
   * so it can be called directly with an id outside 1 to 50, and that id reaches default and
   * returns null instead of throwing.
   */
  public final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case block ends in return or throw, so no case falls through into the next. A new case
    // written without its throw would run the following case's tag test and could end in an
    // exception naming another layout.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an Integer
        // set on the view elsewhere, simply fails the test and reaches the throw. Calling equals
        // on the tag instead would depend on that object's own equals.
        if ("layout/activity_about_0".equals(tag)) {
          // Local id 1, with (1 - 1) / 50 = 0, is what brings activity_about into this method. The
          // binding gets the same component and view that the caller passed to getDataBinder.
          return new ActivityAboutBinding2(component, view);
        }
        // String concatenation calls the tag's toString, so a tag of any type shows up in the
        // message as text.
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
        // A tag from another layout is not redirected. A view tagged layout/activity_chat_0 that
        // arrives with the resource id of activity_account_login_layout (local id 4) throws here,
        // even though case 13 would accept that tag. The resource id chooses the case, and the tag
        // can only confirm it.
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
      // activity_buy_account_pay, local id 9, builds ActivityBuyAccountPayBinding2. The pay_failed
      // (10) and pay_success (11) layouts that follow are separate layouts with separate tags, and
      // each is accepted only by its own case.
      case  LAYOUT_ACTIVITYBUYACCOUNTPAY: {
        if ("layout/activity_buy_account_pay_0".equals(tag)) {
          return new ActivityBuyAccountPayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_account_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYACCOUNTPAYFAILED: {
        if ("layout/activity_buy_account_pay_failed_0".equals(tag)) {
          // activity_buy_account_pay_failed, local id 10, builds PayFailedBindingImpl. The class
          // name does not follow the layout name, but the tag checked above still does.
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
          // Local id 13. The tag must match layout/activity_chat_0 character for character, since
          // String.equals is case-sensitive and compares the full text.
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
      // activity_consume_detail (15) and fragment_consume_detail (113) are separate layouts in
      // different group methods, since (15 - 1) / 50 = 0 and (113 - 1) / 50 = 2. Each tag is
      // accepted only by its own case.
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
      case  LAYOUT_ACTIVITYGIFTDETAIL: {
        if ("layout/activity_gift_detail_0".equals(tag)) {
          // activity_gift_detail, local id 22, builds GiftDetailBindingImpl rather than a class
          // named after the layout.
          return new GiftDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_detail is invalid. Received: " + tag);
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
      // activity_group_chat_member (27) and item_group_chat_member (186) have different tags and
      // binding classes. The second sits in bindLayouts151To200, since (186 - 1) / 50 = 3.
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
          // Local id 34 builds MessageActivityBinding. The tag checked and the message thrown
          // still use the layout name activity_message_center.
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
      // Three layouts share the words recycle_sub_account: this one at 48, the dialog at 97 and
      // the item at 232. They land in groups 0, 1 and 4, and each accepts only its own tag.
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
      // This is the last case of group 0, local id 50, since (50 - 1) / 50 = 0.
      // fragment_red_packet_record (124) and item_red_packet_record_header (235) are separate
      // layouts built elsewhere.
      case  LAYOUT_ACTIVITYREDPACKETRECORD: {
        if ("layout/activity_red_packet_record_0".equals(tag)) {
          return new ActivityRedPacketRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_packet_record is invalid. Received: " + tag);
      }
      // getDataBinder calls this method only when the id is above 0 and (id - 1) / 50 = 0, that is
      // for ids 1 to 50. This branch is therefore reached only by a direct call with another id.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local ids 51 to 100 under the same rule as bindLayouts1To50: one accepted
   * tag per case, IllegalArgumentException for any other, and null for an id outside the range.
   * The range holds the last activity layouts, 51 to 76, and the first dialog layouts, 77 to 100.
   */
  public final ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 51: (51 - 1) / 50 = 1 is the first quotient that routes here.
      case  LAYOUT_ACTIVITYREPLAYMESSAGE: {
        if ("layout/activity_replay_message_0".equals(tag)) {
          return new ActivityReplayMessageBinding(component, view);
        }
        // The message names activity_replay_message, the layout this case stands for, next to the
        // tag that arrived, so a log shows both the expected layout and what the view carried.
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
      // activity_search (54) and fragment_search_preview (125) are separate layouts. The second is
      // built in bindLayouts101To150, since (125 - 1) / 50 = 2.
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
      // activity_set_pay_password (56) and fragment_set_pay_password (126) each have their own tag
      // and class. (56 - 1) / 50 = 1 and (126 - 1) / 50 = 2 place them in different methods.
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
      // activity_transaction_list (63) builds ActivityTransactionListBinding. The class
      // TransactionListBinding belongs to fragment_transaction_sell (131), and
      // fragment_transaction_list (130) builds FragmentTransactionListBinding.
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
          // activity_voucher_detail, local id 70, builds ActivityVoucherDetailBinding2. The class
          // name carries a 2 that the layout name does not.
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
      // activity_welfare_list (72) builds ActivityWelfareListBinding2. The item layout
      // item_welfare_list2 (267) is a different layout with a different tag and class.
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
      // Three withdraw_detail layouts exist: this activity at 74, the fragment at 133 and the item
      // at 270. They fall in groups 1, 2 and 5, with classes ActivityWithdrawDetailBinding,
      // FragmentWithdrawDetailBinding and ItemWithdrawDetailBinding2.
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
      // Local id 77 is the first dialog case. Dialogs run from 77 to 106, so dialog_sale_rule at
      // 100 is the last one in this method and dialog_second_password at 101 is the first in
      // bindLayouts101To150.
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
      // The tag keeps the layout file's spelling, dialog_chage_transaction_price. Renaming the
      // file changes both the R.layout field and the tag the view carries, so this case's string
      // and message, the layoutIds put and the InnerLayoutIdLookup key must all change with it.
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
      case  LAYOUT_DIALOGHOMEPOPUPAPP: {
        if ("layout/dialog_home_popup_app_0".equals(tag)) {
          return new DialogHomePopupAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_popup_app is invalid. Received: " + tag);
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
      // dialog_normal_card (95) and item_normal_invest_card (210) are separate layouts. The item
      // is built in bindLayouts201To250, since (210 - 1) / 50 = 4.
      case  LAYOUT_DIALOGNORMALCARD: {
        if ("layout/dialog_normal_card_0".equals(tag)) {
          return new DialogNormalCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_normal_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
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
      // dialog_rookie (99) builds DialogRookieBinding2, while pop_rookie (304) builds
      // PopRookieBinding in bindLayouts301To307.
      case  LAYOUT_DIALOGROOKIE: {
        if ("layout/dialog_rookie_0".equals(tag)) {
          return new DialogRookieBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rookie is invalid. Received: " + tag);
      }
      // This is the last case of group 1, local id 100, since (100 - 1) / 50 = 1.
      case  LAYOUT_DIALOGSALERULE: {
        if ("layout/dialog_sale_rule_0".equals(tag)) {
          return new DialogSaleRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sale_rule is invalid. Received: " + tag);
      }
      // getDataBinder sends only ids 51 to 100 here, so this branch is reached only by a direct
      // call with another id.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local ids 101 to 150, with one accepted tag per case and an
   * IllegalArgumentException for any other. The range runs from the last dialogs through
   * float_down_view, the fragment layouts and the gameinfo layouts, into the first item layouts,
   * and ends with item_chat_message_time.
   */
  public final ViewDataBinding bindLayouts101To150(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 101: (101 - 1) / 50 = 2 routes it here, while 100 stays in group 1.
      case  LAYOUT_DIALOGSECONDPASSWORD: {
        if ("layout/dialog_second_password_0".equals(tag)) {
          return new DialogSecondPasswordBinding2(component, view);
        }
        // The message names dialog_second_password and the tag received, the same form every throw
        // in this class uses.
        throw new IllegalArgumentException("The tag for dialog_second_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPLASH: {
        if ("layout/dialog_splash_0".equals(tag)) {
          return new DialogSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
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
      // dialog_super_card (105) and item_super_card (248) are separate layouts. (248 - 1) / 50 = 4
      // puts the item in bindLayouts201To250.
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
      case  LAYOUT_FLOATDOWNVIEW: {
        if ("layout/float_down_view_0".equals(tag)) {
          // float_down_view, local id 107, builds FloatContainerBindingImpl.
          return new FloatContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_down_view is invalid. Received: " + tag);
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
      // fragment_class_open_test, local id 111, builds FragmentClassOpenTestBinding2. The
      // neighbouring fragment_class_open_server (110) builds FragmentClassOpenServerBinding,
      // without the 2.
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
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // The tag is the layout name fragment_home_2 followed by _0, giving
      // layout/fragment_home_2_0. A tag spelled like the constant, layout/fragment_home2_0, would
      // throw.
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
      // fragment_open_serve (120) builds FragmentOpenServeBinding2, and fragment_open_serve_game
      // (121) builds FragmentOpenServeGameBinding. The two names differ only by the _game part,
      // and each tag is tested in full.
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
      case  LAYOUT_FRAGMENTPERSONAL: {
        if ("layout/fragment_personal_0".equals(tag)) {
          // fragment_personal, local id 122, builds MineFragmentBinding.
          return new MineFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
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
          // fragment_transaction_list, local id 130, builds FragmentTransactionListBinding. The
          // neighbouring fragment_transaction_sell builds a different class.
          return new FragmentTransactionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transaction_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONSELL: {
        if ("layout/fragment_transaction_sell_0".equals(tag)) {
          // Local id 131, fragment_transaction_sell, builds TransactionListBinding rather than a
          // class named after this layout.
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
      case  LAYOUT_GAMEINFOCOMMENT: {
        if ("layout/gameinfo_comment_0".equals(tag)) {
          // gameinfo_comment (134) builds GameinfoCommentBinding. item_gameinfo_comment (177) is a
          // separate layout with its own class, ItemGameinfoCommentBinding, in
          // bindLayouts151To200.
          return new GameinfoCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEINFOINFO: {
        if ("layout/gameinfo_info_0".equals(tag)) {
          return new GameinfoInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_info is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEINFOSUBLAYOUT1: {
        if ("layout/gameinfo_sublayout1_0".equals(tag)) {
          return new GameinfoSublayout1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_sublayout1 is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEINFOTOPBAR: {
        if ("layout/gameinfo_top_bar_0".equals(tag)) {
          return new GameinfoTopBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gameinfo_top_bar is invalid. Received: " + tag);
      }
      // item_banner_image (138) and item_banner_video (139) build ItemBannerImageBinding2 and
      // ItemBannerVideoBinding2. layout_banner_video_view (273) is another layout, built in
      // bindLayouts251To300.
      case  LAYOUT_ITEMBANNERIMAGE: {
        if ("layout/item_banner_image_0".equals(tag)) {
          return new ItemBannerImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERVIDEO: {
        if ("layout/item_banner_video_0".equals(tag)) {
          return new ItemBannerVideoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASELEFTCHATMESSAGE: {
        if ("layout/item_base_left_chat_message_0".equals(tag)) {
          return new ItemBaseLeftChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_left_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASERIGHTCHATMESSAGE: {
        if ("layout/item_base_right_chat_message_0".equals(tag)) {
          return new ItemBaseRightChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_right_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBIGGAME: {
        if ("layout/item_big_game_0".equals(tag)) {
          // item_big_game, local id 142, builds GameDetailCardBinding.
          return new GameDetailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_big_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYACCOUNTMAIN: {
        if ("layout/item_buy_account_main_0".equals(tag)) {
          return new ItemBuyAccountMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_account_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYACCOUNTRECORD: {
        if ("layout/item_buy_account_record_0".equals(tag)) {
          return new ItemBuyAccountRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_account_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYACCOUNTSECTION: {
        if ("layout/item_buy_account_section_0".equals(tag)) {
          return new ItemBuyAccountSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_account_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYGAME: {
        if ("layout/item_category_game_0".equals(tag)) {
          return new ItemCategoryGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYRANK: {
        if ("layout/item_category_rank_0".equals(tag)) {
          return new ItemCategoryRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATIMAGE: {
        if ("layout/item_chat_image_0".equals(tag)) {
          return new ItemChatImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMESSAGEREMIND: {
        if ("layout/item_chat_message_remind_0".equals(tag)) {
          return new ItemChatMessageRemindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_message_remind is invalid. Received: " + tag);
      }
      // This is the last case of group 2, local id 150, since (150 - 1) / 50 = 2.
      // item_chat_red_packet at 151 starts the next method.
      case  LAYOUT_ITEMCHATMESSAGETIME: {
        if ("layout/item_chat_message_time_0".equals(tag)) {
          return new ItemChatMessageTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_message_time is invalid. Received: " + tag);
      }
      // getDataBinder sends only ids 101 to 150 here, so this branch needs a direct call with
      // another id.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local ids 151 to 200 under the same one-tag-per-case rule. All of its
   * layouts are item layouts, from item_chat_red_packet to item_message_list.
   */
  public final ViewDataBinding bindLayouts151To200(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 151, the first of group 3, since (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMCHATREDPACKET: {
        if ("layout/item_chat_red_packet_0".equals(tag)) {
          return new ItemChatRedPacketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_red_packet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSYSTEMMESSAGE: {
        if ("layout/item_chat_system_message_0".equals(tag)) {
          return new ItemChatSystemMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTEXT: {
        if ("layout/item_chat_text_0".equals(tag)) {
          return new ItemChatTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTOOL: {
        if ("layout/item_chat_tool_0".equals(tag)) {
          return new ItemChatToolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSLAYOUT: {
        if ("layout/item_class_layout_0".equals(tag)) {
          // item_class_layout (155) builds CategoryGameItemBinding2. item_category_game (146, in
          // bindLayouts101To150) builds ItemCategoryGameBinding, so the two layouts do not share a
          // class.
          return new CategoryGameItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSLAYOUTTOP: {
        if ("layout/item_class_layout_top_0".equals(tag)) {
          return new ItemClassLayoutTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_layout_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSLAYOUTVIDEO: {
        if ("layout/item_class_layout_video_0".equals(tag)) {
          return new ItemClassLayoutVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_layout_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTADDIMG: {
        if ("layout/item_comment_add_img_0".equals(tag)) {
          return new ItemCommentAddImgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_add_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTGUIDE: {
        if ("layout/item_comment_guide_0".equals(tag)) {
          return new ItemCommentGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTREPLAY: {
        if ("layout/item_comment_replay_0".equals(tag)) {
          return new ItemCommentReplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_replay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTREPLAYHEADER: {
        if ("layout/item_comment_replay_header_0".equals(tag)) {
          return new ItemCommentReplayHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_replay_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTVIDEO: {
        if ("layout/item_comment_video_0".equals(tag)) {
          return new ItemCommentVideoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITORRECOMMENDIMAGE: {
        if ("layout/item_editor_recommend_image_0".equals(tag)) {
          return new ItemEditorRecommendImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_editor_recommend_image is invalid. Received: " + tag);
      }
      // item_emoji (164) builds ItemEmojiBinding2, and item_emoji_group (165) builds
      // ItemEmojiGroupBinding. Each has its own tag, so neither binding can be created for the
      // other's view.
      case  LAYOUT_ITEMEMOJI: {
        if ("layout/item_emoji_0".equals(tag)) {
          return new ItemEmojiBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJIGROUP: {
        if ("layout/item_emoji_group_0".equals(tag)) {
          return new ItemEmojiGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOCUSGAME: {
        if ("layout/item_focus_game_0".equals(tag)) {
          return new ItemFocusGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEACCONT: {
        if ("layout/item_game_accont_0".equals(tag)) {
          // item_game_accont, local id 167, builds ItemBindAccountBinding. The tag keeps the
          // layout's spelling, accont.
          return new ItemBindAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_accont is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMECOMMENTHEADER: {
        if ("layout/item_game_comment_header_0".equals(tag)) {
          return new ItemGameCommentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_comment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINFOTIMELINE: {
        if ("layout/item_game_info_timeline_0".equals(tag)) {
          return new ItemGameInfoTimelineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_info_timeline is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETAG: {
        if ("layout/item_game_tag_0".equals(tag)) {
          return new ItemGameTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETEAM: {
        if ("layout/item_game_team_0".equals(tag)) {
          return new ItemGameTeamBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETOPIC: {
        if ("layout/item_game_topic_0".equals(tag)) {
          return new ItemGameTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETOPICHEADER: {
        if ("layout/item_game_topic_header_0".equals(tag)) {
          return new ItemGameTopicHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETOPICTOP: {
        if ("layout/item_game_topic_top_0".equals(tag)) {
          return new ItemGameTopicTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_topic_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMETRANSACTION: {
        if ("layout/item_game_transaction_0".equals(tag)) {
          return new ItemGameTransactionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEUSER: {
        if ("layout/item_game_user_0".equals(tag)) {
          return new ItemGameUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEINFOCOMMENT: {
        if ("layout/item_gameinfo_comment_0".equals(tag)) {
          // Local id 177, with (177 - 1) / 50 = 3. This layout is separate from gameinfo_comment
          // at 134 even though both names contain gameinfo_comment. Each has its own tag string,
          // so neither can be built for the other.
          return new ItemGameinfoCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gameinfo_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTCODE: {
        if ("layout/item_gift_code_0".equals(tag)) {
          return new ItemGiftCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTTITLE: {
        if ("layout/item_gift_title_0".equals(tag)) {
          return new ItemGiftTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTTYPE: {
        if ("layout/item_gift_type_0".equals(tag)) {
          return new ItemGiftTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_type is invalid. Received: " + tag);
      }
      // item_group_chat (182) and layout_group_chat (286) are separate layouts with separate
      // classes. (286 - 1) / 50 = 5 puts the second in bindLayouts251To300.
      case  LAYOUT_ITEMGROUPCHAT: {
        if ("layout/item_group_chat_0".equals(tag)) {
          return new ItemGroupChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATALLMEMBER: {
        if ("layout/item_group_chat_all_member_0".equals(tag)) {
          return new ItemGroupChatAllMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_all_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATIMAGE: {
        if ("layout/item_group_chat_image_0".equals(tag)) {
          return new ItemGroupChatImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATIMAGEHEADER: {
        if ("layout/item_group_chat_image_header_0".equals(tag)) {
          return new ItemGroupChatImageHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_image_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATMEMBER: {
        if ("layout/item_group_chat_member_0".equals(tag)) {
          return new ItemGroupChatMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATMEMBERHEADER: {
        if ("layout/item_group_chat_member_header_0".equals(tag)) {
          return new ItemGroupChatMemberHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_member_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATNOTICE: {
        if ("layout/item_group_chat_notice_0".equals(tag)) {
          return new ItemGroupChatNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPCHATREPORT: {
        if ("layout/item_group_chat_report_0".equals(tag)) {
          return new ItemGroupChatReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_chat_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNER: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new ItemHomeBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEEXPRESS: {
        if ("layout/item_home_express_0".equals(tag)) {
          return new ItemHomeExpressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPAGEACTIVITY: {
        if ("layout/item_home_page_activity_0".equals(tag)) {
          return new ItemHomePageActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPAGECONTENTHEADER: {
        if ("layout/item_home_page_content_header_0".equals(tag)) {
          return new ItemHomePageContentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_content_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEPAGEEDITORRECOMMEND: {
        if ("layout/item_home_page_editor_recommend_0".equals(tag)) {
          return new ItemHomePageEditorRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_editor_recommend is invalid. Received: " + tag);
      }
      // item_home_page_game (195) builds ItemHomePageGameBinding, and layout_home_page_game (292)
      // builds LayoutHomePageGameBinding. The tags differ in their prefix, item_ against layout_.
      case  LAYOUT_ITEMHOMEPAGEGAME: {
        if ("layout/item_home_page_game_0".equals(tag)) {
          return new ItemHomePageGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_game is invalid. Received: " + tag);
      }
      // item_home_page_recommend_wall (196) and item_recommend_wall (228) are different layouts.
      // The second builds ItemRecommendWallBinding3 in bindLayouts201To250.
      case  LAYOUT_ITEMHOMEPAGERECOMMENDWALL: {
        if ("layout/item_home_page_recommend_wall_0".equals(tag)) {
          return new ItemHomePageRecommendWallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_recommend_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMG: {
        if ("layout/item_img_0".equals(tag)) {
          return new ItemImgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINPUTMORE: {
        if ("layout/item_input_more_0".equals(tag)) {
          return new ItemInputMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVESTCARDZERO: {
        if ("layout/item_invest_card_zero_0".equals(tag)) {
          return new ItemInvestCardZeroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invest_card_zero is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELIST: {
        if ("layout/item_message_list_0".equals(tag)) {
          // item_message_list, local id 200, is the last case here. item_message_manager at 201
          // begins bindLayouts201To250.
          return new ItemMessageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
      }
      // getDataBinder sends only ids 151 to 200 here, so this branch is left for direct calls with
      // other ids.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local ids 201 to 250 under the same one-tag-per-case rule. One of its
   * classes, ItemOpentestLayoutBinding for item_opentest_layout, comes from
   * app.core.ui.databinding instead of app.databinding.
   */
  public final ViewDataBinding bindLayouts201To250(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 201, since (201 - 1) / 50 = 4. item_message_manager here and pop_message_manager
      // (302) are separate layouts with separate tags.
      case  LAYOUT_ITEMMESSAGEMANAGER: {
        if ("layout/item_message_manager_0".equals(tag)) {
          return new ItemMessageManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGESYSTEM: {
        if ("layout/item_message_system_0".equals(tag)) {
          return new ItemMessageSystemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCONSUME: {
        if ("layout/item_my_consume_0".equals(tag)) {
          return new ItemMyConsumeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_consume is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGAMEINFO: {
        if ("layout/item_my_game_info_0".equals(tag)) {
          return new ItemMyGameInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_game_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGIFT: {
        if ("layout/item_my_gift_0".equals(tag)) {
          return new ItemMyGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYVOUCHER: {
        if ("layout/item_myvoucher_0".equals(tag)) {
          // item_myvoucher (206) builds VoucherItemBinding2. item_voucher (265) builds
          // VoucherItemBinding in bindLayouts251To300, so a change to either class touches only
          // its own layout.
          return new VoucherItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_myvoucher is invalid. Received: " + tag);
      }
      // item_new_game_card (207), item_new_game_sub_card (208) and item_new_game_video_sub_card
      // (209) are three layouts with three classes, all in this group, since (209 - 1) / 50 = 4.
      // new_game_sub_attention (300) is built in bindLayouts251To300.
      case  LAYOUT_ITEMNEWGAMECARD: {
        if ("layout/item_new_game_card_0".equals(tag)) {
          return new ItemNewGameCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWGAMESUBCARD: {
        if ("layout/item_new_game_sub_card_0".equals(tag)) {
          return new ItemNewGameSubCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_sub_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWGAMEVIDEOSUBCARD: {
        if ("layout/item_new_game_video_sub_card_0".equals(tag)) {
          return new ItemNewGameVideoSubCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_video_sub_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNORMALINVESTCARD: {
        if ("layout/item_normal_invest_card_0".equals(tag)) {
          return new ItemNormalInvestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_invest_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONEXPAND: {
        if ("layout/item_notification_expand_0".equals(tag)) {
          return new ItemNotificationExpandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_expand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENSERVICE: {
        if ("layout/item_open_service_0".equals(tag)) {
          return new ItemOpenServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENTESTHEADER: {
        if ("layout/item_open_test_header_0".equals(tag)) {
          return new ItemOpenTestHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_test_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENTESTLAYOUT: {
        if ("layout/item_opentest_layout_0".equals(tag)) {
          // ItemOpentestLayoutBinding is imported from app.core.ui.databinding, not from
          // app.databinding like most bindings here; its local id is 214.
          return new ItemOpentestLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opentest_layout is invalid. Received: " + tag);
      }
      // Local id 215 is item_paging_footer, with (215 - 1) / 50 = 4.
      case  LAYOUT_ITEMPAGINGFOOTER: {
        if ("layout/item_paging_footer_0".equals(tag)) {
          // item_paging_footer builds ItemLoadingBinding, the class over FooterLoadingBinding.
          return new ItemLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paging_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALSUBSCRIBECARD: {
        if ("layout/item_personal_subscribe_card_0".equals(tag)) {
          return new ItemPersonalSubscribeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_subscribe_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONALVIPCARD: {
        if ("layout/item_personal_vip_card_0".equals(tag)) {
          return new ItemPersonalVipCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_vip_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKGAME: {
        if ("layout/item_rank_game_0".equals(tag)) {
          return new ItemRankGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANKTAB: {
        if ("layout/item_rank_tab_0".equals(tag)) {
          return new ItemRankTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREBATESTATUS: {
        if ("layout/item_rebate_status_0".equals(tag)) {
          return new ItemRebateStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rebate_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIVESUBACCOUNT: {
        if ("layout/item_receive_sub_account_0".equals(tag)) {
          return new ItemReceiveSubAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receive_sub_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMGAMELISTBOTTOMITEM: {
        if ("layout/item_recom_game_list_bottom_item_0".equals(tag)) {
          return new ItemRecomGameListBottomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recom_game_list_bottom_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDGROUPCHAT: {
        if ("layout/item_recommend_group_chat_0".equals(tag)) {
          return new ItemRecommendGroupChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDGROUPLIST: {
        if ("layout/item_recommend_group_list_0".equals(tag)) {
          return new ItemRecommendGroupListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_group_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDSINGLEGAME: {
        if ("layout/item_recommend_single_game_0".equals(tag)) {
          return new ItemRecommendSingleGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_single_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDSINGLEGAMEVIDEO: {
        if ("layout/item_recommend_single_game_video_0".equals(tag)) {
          return new ItemRecommendSingleGameVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_single_game_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDTOPIC: {
        if ("layout/item_recommend_topic_0".equals(tag)) {
          return new ItemRecommendTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_topic is invalid. Received: " + tag);
      }
      // item_recommend_wall, local id 228, builds ItemRecommendWallBinding3.
      // item_recommend_wall_image (229) builds its own class.
      case  LAYOUT_ITEMRECOMMENDWALL: {
        if ("layout/item_recommend_wall_0".equals(tag)) {
          return new ItemRecommendWallBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECOMMENDWALLIMAGE: {
        if ("layout/item_recommend_wall_image_0".equals(tag)) {
          return new ItemRecommendWallImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_wall_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLEGAME: {
        if ("layout/item_recycle_game_0".equals(tag)) {
          return new ItemRecycleGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERECORD: {
        if ("layout/item_recycle_record_0".equals(tag)) {
          return new ItemRecycleRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLESUBACCOUNT: {
        if ("layout/item_recycle_sub_account_0".equals(tag)) {
          return new ItemRecycleSubAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_sub_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETINFO: {
        if ("layout/item_red_packet_info_0".equals(tag)) {
          return new ItemRedPacketInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETRECEIVE: {
        if ("layout/item_red_packet_receive_0".equals(tag)) {
          return new ItemRedPacketReceiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETRECORDHEADER: {
        if ("layout/item_red_packet_record_header_0".equals(tag)) {
          return new ItemRedPacketRecordHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_record_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETSEND: {
        if ("layout/item_red_packet_send_0".equals(tag)) {
          return new ItemRedPacketSendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDPACKETUSER: {
        if ("layout/item_red_packet_user_0".equals(tag)) {
          return new ItemRedPacketUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_packet_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEGAME: {
        if ("layout/item_relate_game_0".equals(tag)) {
          return new ItemRelateGameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_relate_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALEACCOUNTIMAGE: {
        if ("layout/item_sale_account_image_0".equals(tag)) {
          return new ItemSaleAccountImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sale_account_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSARCHRESULT: {
        if ("layout/item_sarch_result_0".equals(tag)) {
          // The tag keeps the layout file's spelling, item_sarch_result. The string here, the
          // layoutIds put and the InnerLayoutIdLookup key all depend on that exact name.
          return new ItemSarchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sarch_result is invalid. Received: " + tag);
      }
      // item_search_popular_game (241) builds ItemSearchPopularGameBinding2, and
      // layout_search_popular_game (297) builds LayoutSearchPopularGameBinding in
      // bindLayouts251To300.
      case  LAYOUT_ITEMSEARCHPOPULARGAME: {
        if ("layout/item_search_popular_game_0".equals(tag)) {
          return new ItemSearchPopularGameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_popular_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSERVERECOMMENDGAME: {
        if ("layout/item_serve_recommend_game_0".equals(tag)) {
          return new ItemServeRecommendGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_serve_recommend_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGMEMBER: {
        if ("layout/item_setting_member_0".equals(tag)) {
          return new ItemSettingMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARETARGET: {
        if ("layout/item_share_target_0".equals(tag)) {
          // item_share_target, local id 244, builds ItemTargetBinding, and item_welfare_list2
          // builds the same class.
          return new ItemTargetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWP: {
        if ("layout/item_showp_0".equals(tag)) {
          return new ItemShowpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_showp is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIBENORMALCARD: {
        if ("layout/item_subscribe_normal_card_0".equals(tag)) {
          return new ItemSubscribeNormalCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscribe_normal_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIBESUPERCARD: {
        if ("layout/item_subscribe_super_card_0".equals(tag)) {
          return new ItemSubscribeSuperCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscribe_super_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPERCARD: {
        if ("layout/item_super_card_0".equals(tag)) {
          return new ItemSuperCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_super_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPERCARDVOUCHER: {
        if ("layout/item_super_card_voucher_0".equals(tag)) {
          return new ItemSuperCardVoucherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_super_card_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPERINVESTCARD: {
        if ("layout/item_super_invest_card_0".equals(tag)) {
          // item_super_invest_card, local id 250, is the last case here, since (250 - 1) / 50 = 4.
          return new ItemSuperInvestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_super_invest_card is invalid. Received: " + tag);
      }
      // Only a direct call with an id outside 201 to 250 gets here.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local ids 251 to 300 under the same rule. Several cases build classes not
   * named after their layouts: item_voucher, item_voucher_top, item_welfare_list2,
   * item_welfare_topic, layout_game_info_header and layout_group_chat_image.
   */
  public final ViewDataBinding bindLayouts251To300(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 251, since (251 - 1) / 50 = 5.
      case  LAYOUT_ITEMTIMELINEPOINT: {
        if ("layout/item_timeline_point_0".equals(tag)) {
          return new ItemTimelinePointBinding(component, view);
        }
        // As in every case, only the exact string layout/item_timeline_point_0 passes; a tag with
        // another ending, such as _1, throws here.
        throw new IllegalArgumentException("The tag for item_timeline_point is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICCOMMENTHEADER: {
        if ("layout/item_topic_comment_header_0".equals(tag)) {
          return new ItemTopicCommentHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_comment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICGAMEGIFT: {
        if ("layout/item_topic_game_gift_0".equals(tag)) {
          return new ItemTopicGameGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_game_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICIMAGE: {
        if ("layout/item_topic_image_0".equals(tag)) {
          return new ItemTopicImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICMESSAGE: {
        if ("layout/item_topic_message_0".equals(tag)) {
          return new ItemTopicMessageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICSINGLEVIDEO: {
        if ("layout/item_topic_single_video_0".equals(tag)) {
          return new ItemTopicSingleVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_single_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPICSMALLGAME: {
        if ("layout/item_topic_small_game_0".equals(tag)) {
          return new ItemTopicSmallGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_small_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONACCOUNT: {
        if ("layout/item_transaction_account_0".equals(tag)) {
          return new ItemTransactionAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONBUY: {
        if ("layout/item_transaction_buy_0".equals(tag)) {
          return new ItemTransactionBuyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONCOLLECTION: {
        if ("layout/item_transaction_collection_0".equals(tag)) {
          return new ItemTransactionCollectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONGAME: {
        if ("layout/item_transaction_game_0".equals(tag)) {
          return new ItemTransactionGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTIONSELL: {
        if ("layout/item_transaction_sell_0".equals(tag)) {
          return new ItemTransactionSellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_sell is invalid. Received: " + tag);
      }
      // item_transaction_sort (263) builds ItemTransactionSortBinding, and pop_transaction_sort
      // (305) builds PopTransactionSortBinding in bindLayouts301To307.
      case  LAYOUT_ITEMTRANSACTIONSORT: {
        if ("layout/item_transaction_sort_0".equals(tag)) {
          return new ItemTransactionSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOTOPIC: {
        if ("layout/item_video_topic_0".equals(tag)) {
          return new ItemVideoTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHER: {
        if ("layout/item_voucher_0".equals(tag)) {
          // item_voucher, local id 265, builds VoucherItemBinding, the class without the 2 that
          // item_myvoucher uses.
          return new VoucherItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOUCHERTOP: {
        if ("layout/item_voucher_top_0".equals(tag)) {
          // item_voucher_top, local id 266, builds ExchangeItemBinding.
          return new ExchangeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFARELIST2: {
        if ("layout/item_welfare_list2_0".equals(tag)) {
          // item_welfare_list2, local id 267, builds ItemTargetBinding, the class
          // item_share_target also builds at 244. A change to ItemTargetBinding's constructor or
          // fields affects both layouts, while the tag still tells which layout the view came
          // from.
          return new ItemTargetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFARETITLE: {
        if ("layout/item_welfare_title_0".equals(tag)) {
          return new ItemWelfareTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFARETOPIC: {
        if ("layout/item_welfare_topic_0".equals(tag)) {
          // item_welfare_topic, local id 269, builds ApplyButtonBinding.
          return new ApplyButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_topic is invalid. Received: " + tag);
      }
      // item_withdraw_detail, local id 270, builds ItemWithdrawDetailBinding2 and is the third
      // withdraw_detail layout, after the activity at 74 and the fragment at 133.
      case  LAYOUT_ITEMWITHDRAWDETAIL: {
        if ("layout/item_withdraw_detail_0".equals(tag)) {
          return new ItemWithdrawDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMXYFL: {
        if ("layout/item_xyfl_0".equals(tag)) {
          return new ItemXyflBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_xyfl is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNERGAME: {
        if ("layout/layout_banner_game_0".equals(tag)) {
          // layout_banner_game builds LayoutBannerGameBinding. layout_game_info_header further on builds
          // GameInfoBindingImpl, a binding of another layout.
          return new LayoutBannerGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNERVIDEOVIEW: {
        if ("layout/layout_banner_video_view_0".equals(tag)) {
          return new LayoutBannerVideoViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_video_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMECOMMENT: {
        if ("layout/layout_game_comment_0".equals(tag)) {
          return new LayoutGameCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEDIFFDISCOUNT: {
        if ("layout/layout_game_diff_discount_0".equals(tag)) {
          return new LayoutGameDiffDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_diff_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEDISCOUNT: {
        if ("layout/layout_game_discount_0".equals(tag)) {
          return new LayoutGameDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOACTIVITYIMAGE: {
        if ("layout/layout_game_info_activity_image_0".equals(tag)) {
          return new LayoutGameInfoActivityImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_activity_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOACTIVITYLARGE: {
        if ("layout/layout_game_info_activity_large_0".equals(tag)) {
          return new LayoutGameInfoActivityLargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_activity_large is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOACTIVITYSMALL: {
        if ("layout/layout_game_info_activity_small_0".equals(tag)) {
          return new LayoutGameInfoActivitySmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_activity_small is invalid. Received: " + tag);
      }
      // Local id 280, with (280 - 1) / 50 = 5.
      case  LAYOUT_LAYOUTGAMEINFOHEADER: {
        if ("layout/layout_game_info_header_0".equals(tag)) {
          // layout_game_info_header builds GameInfoBindingImpl, not the LayoutBannerGameBinding used for
          // layout_banner_game.
          return new GameInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOOPENSERVERITEM: {
        if ("layout/layout_game_info_open_server_item_0".equals(tag)) {
          return new LayoutGameInfoOpenServerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_open_server_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMEINFOTRANSFER: {
        if ("layout/layout_game_info_transfer_0".equals(tag)) {
          return new LayoutGameInfoTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_info_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMERECOMMEND: {
        if ("layout/layout_game_recommend_0".equals(tag)) {
          return new LayoutGameRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMESCORE: {
        if ("layout/layout_game_score_0".equals(tag)) {
          return new LayoutGameScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_score is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMESHARE: {
        if ("layout/layout_game_share_0".equals(tag)) {
          return new LayoutGameShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_share is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPCHAT: {
        if ("layout/layout_group_chat_0".equals(tag)) {
          return new LayoutGroupChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPCHATDISPLAY: {
        if ("layout/layout_group_chat_display_0".equals(tag)) {
          return new LayoutGroupChatDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_chat_display is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPCHATDOWNLOADED: {
        if ("layout/layout_group_chat_downloaded_0".equals(tag)) {
          return new LayoutGroupChatDownloadedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_chat_downloaded is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPCHATGUIDE: {
        if ("layout/layout_group_chat_guide_0".equals(tag)) {
          return new LayoutGroupChatGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_chat_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPCHATIMAGE: {
        if ("layout/layout_group_chat_image_0".equals(tag)) {
          // layout_group_chat_image, local id 290, builds GroupChatImageBinding from
          // app.core.ui.databinding. activity_group_chat_image (25) and item_group_chat_image
          // (184) are separate layouts with their own classes.
          return new GroupChatImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_chat_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGROUPCHATMESSAGE: {
        if ("layout/layout_group_chat_message_0".equals(tag)) {
          return new LayoutGroupChatMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEPAGEGAME: {
        if ("layout/layout_home_page_game_0".equals(tag)) {
          return new LayoutHomePageGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_page_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEPAGEGAMEIMAGE: {
        if ("layout/layout_home_page_game_image_0".equals(tag)) {
          return new LayoutHomePageGameImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_page_game_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINVESTCARD0KE: {
        // The tag is layout/layout_invest_card_0ke_0. The layout name itself begins with layout_,
        // so the word appears twice, once as the fixed prefix and once in the name.
        if ("layout/layout_invest_card_0ke_0".equals(tag)) {
          return new LayoutInvestCard0keBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_invest_card_0ke is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINVESTCARD0KEHEADER: {
        if ("layout/layout_invest_card_0ke_header_0".equals(tag)) {
          return new LayoutInvestCard0keHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_invest_card_0ke_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHHISTORY: {
        if ("layout/layout_search_history_0".equals(tag)) {
          return new LayoutSearchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHPOPULARGAME: {
        if ("layout/layout_search_popular_game_0".equals(tag)) {
          return new LayoutSearchPopularGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_popular_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTEAMNOTICE: {
        if ("layout/layout_team_notice_0".equals(tag)) {
          return new LayoutTeamNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_team_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSACTIONINFO: {
        if ("layout/layout_transaction_info_0".equals(tag)) {
          return new LayoutTransactionInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transaction_info is invalid. Received: " + tag);
      }
      // new_game_sub_attention, local id 300, is the last case here, since (300 - 1) / 50 = 5.
      case  LAYOUT_NEWGAMESUBATTENTION: {
        if ("layout/new_game_sub_attention_0".equals(tag)) {
          return new NewGameSubAttentionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_game_sub_attention is invalid. Received: " + tag);
      }
      // getDataBinder sends only ids 251 to 300 here, so a direct call with another id is the only
      // way in.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local ids 301 to 307, the seven pop_ and rcv_ layouts, under the same
   * rule. It holds fewer cases than the other group methods because the ids stop at 307.
   */
  public final ViewDataBinding bindLayouts301To307(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 301, since (301 - 1) / 50 = 6.
      case  LAYOUT_POPCOMMENTSORT: {
        if ("layout/pop_comment_sort_0".equals(tag)) {
          // pop_comment_sort builds RecyclerBinding, the class over RecyclerBindingBase, as no
          // other binding in this method does.
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_comment_sort is invalid. Received: " + tag);
      }
      // pop_message_manager, local id 302, is separate from item_message_manager at 201 and has
      // its own class and tag.
      case  LAYOUT_POPMESSAGEMANAGER: {
        if ("layout/pop_message_manager_0".equals(tag)) {
          return new PopMessageManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_message_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_POPREDPACKET: {
        if ("layout/pop_red_packet_0".equals(tag)) {
          // pop_red_packet, local id 303, builds PopRedPacketBinding from app.core.ui.databinding.
          return new PopRedPacketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_red_packet is invalid. Received: " + tag);
      }
      // pop_rookie, local id 304, is separate from dialog_rookie at 99, which builds
      // DialogRookieBinding2.
      case  LAYOUT_POPROOKIE: {
        if ("layout/pop_rookie_0".equals(tag)) {
          return new PopRookieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_rookie is invalid. Received: " + tag);
      }
      // pop_transaction_sort, local id 305, is separate from item_transaction_sort at 263.
      case  LAYOUT_POPTRANSACTIONSORT: {
        if ("layout/pop_transaction_sort_0".equals(tag)) {
          return new PopTransactionSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_transaction_sort is invalid. Received: " + tag);
      }
      // rcv_account_item, local id 306, with (306 - 1) / 50 = 6.
      case  LAYOUT_RCVACCOUNTITEM: {
        if ("layout/rcv_account_item_0".equals(tag)) {
          return new RcvAccountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_account_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVWELFARERECORDITEM: {
        if ("layout/rcv_welfare_record_item_0".equals(tag)) {
          // rcv_welfare_record_item, local id 307, is the highest id and the last case in all
          // seven methods.
          return new RcvWelfareRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_welfare_record_item is invalid. Received: " + tag);
      }
      // getDataBinder sends ids 301 to 350 here, and only 301 to 307 have cases. Ids 308 to 350
      // could arrive only if layoutIds held such values.
      default:
        return null;
    }
  }

  /**
   * Overload for a binding built from several root views. The null and empty checks come first
   * because views[0] is read below, and either case returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, so 0 again means the layout is not one of the
    // 307.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other array entries are not examined. For a
      // mapped layout, views[0] itself must not be null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that neither returns early nor throws above.
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag such as layout/activity_chat_0 to R.layout.activity_chat
   * through InnerLayoutIdLookup.sKeys. 0 is the answer both for a null tag and for a tag with no
   * entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key and no put below uses one, so a lookup of null would also find
    // nothing. This check returns the same 0 without the lookup.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer objects, and a missing key gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because returning a null tmpVal as an int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding id; for example, 8 gives data and 44 gives viewModel.
   * SparseArray.get returns null for an id with no entry, such as 48 or any negative id, and that
   * null goes back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new mapper from
   * androidx.databinding.library.baseAdapters; the capacity 1 matches that single entry. Each
   * caller gets its own list, so changing it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding ids to the variable names used in layout expressions. The ids run from 0 to 47
   * without gaps, 48 entries in all, matching the capacity given to the SparseArray.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      // _all at 0 is the data binding library's id for every variable of a binding at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionClick");
      sKeys.put(2, "activityInfo");
      sKeys.put(3, "bindingClick");
      sKeys.put(4, "click");
      sKeys.put(5, "content");
      sKeys.put(6, "coverUrl");
      sKeys.put(7, "currencyNumber");
      sKeys.put(8, "data");
      sKeys.put(9, "desc");
      sKeys.put(10, "gameData");
      sKeys.put(11, "gameIcon");
      sKeys.put(12, "gameInfo");
      sKeys.put(13, "gameTimeStatus");
      sKeys.put(14, "haveImg");
      sKeys.put(15, "headerInfo");
      sKeys.put(16, "imageInfo");
      sKeys.put(17, "imageUrl");
      sKeys.put(18, "isFirst");
      sKeys.put(19, "isNewGame");
      sKeys.put(20, "isTop");
      // itemClick at 21 and itemclidk at 22 are different names and keep different ids.
      sKeys.put(21, "itemClick");
      sKeys.put(22, "itemclidk");
      sKeys.put(23, "message");
      sKeys.put(24, "noticeData");
      sKeys.put(25, "onAction");
      sKeys.put(26, "onItemClick");
      sKeys.put(27, "recommendInfo");
      sKeys.put(28, "score");
      sKeys.put(29, "showDelete");
      sKeys.put(30, "showEmpty");
      sKeys.put(31, "showMore");
      sKeys.put(32, "showReplayNum");
      sKeys.put(33, "showTop");
      sKeys.put(34, "status");
      sKeys.put(35, "style");
      sKeys.put(36, "textChanged");
      sKeys.put(37, "time");
      sKeys.put(38, "title");
      sKeys.put(39, "topicComment");
      sKeys.put(40, "type");
      sKeys.put(41, "url");
      // userInfo at 42 and userinfo at 43 differ only in case. They are distinct names, so each
      // keeps its own id, and convertBrIdToString returns each with its case intact.
      sKeys.put(42, "userInfo");
      sKeys.put(43, "userinfo");
      // viewModel at 44 and vm at 47 are separate names with separate ids.
      sKeys.put(44, "viewModel");
      sKeys.put(45, "viewStyle");
      sKeys.put(46, "visibleTag");
      sKeys.put(47, "vm");
    }
  }

  /**
   * Tag-to-resource table read by getLayoutId. Keys are the exact tag strings the group methods
   * test, and values are the same R.layout ids used as keys in layoutIds.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity 307 up to 512 buckets, whose resize threshold at the default
     * load factor 0.75 is 384, so the 307 puts below never cause a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(307);

    static {
      // Each value is com.dalsalor.huli.R, the same class imported as R above, so it equals the key
      // used in layoutIds for the same layout. For example, "layout/activity_about_0" gives
      // R.layout.activity_about, which layoutIds turns into 1, which falls in group 0 and builds
      // ActivityAboutBinding2. Every key here must also be the exact string its case tests in the
      // group methods.
      sKeys.put("layout/activity_about_0", com.dalsalor.huli.R.layout.activity_about);
      sKeys.put("layout/activity_account_cancel_result_0", com.dalsalor.huli.R.layout.activity_account_cancel_result);
      sKeys.put("layout/activity_account_complaints_0", com.dalsalor.huli.R.layout.activity_account_complaints);
      sKeys.put("layout/activity_account_login_layout_0", com.dalsalor.huli.R.layout.activity_account_login_layout);
      sKeys.put("layout/activity_account_registe_0", com.dalsalor.huli.R.layout.activity_account_registe);
      sKeys.put("layout/activity_account_security_0", com.dalsalor.huli.R.layout.activity_account_security);
      sKeys.put("layout/activity_apply_logout_account_0", com.dalsalor.huli.R.layout.activity_apply_logout_account);
      sKeys.put("layout/activity_balance_detail_0", com.dalsalor.huli.R.layout.activity_balance_detail);
      sKeys.put("layout/activity_buy_account_pay_0", com.dalsalor.huli.R.layout.activity_buy_account_pay);
      sKeys.put("layout/activity_buy_account_pay_failed_0", com.dalsalor.huli.R.layout.activity_buy_account_pay_failed);
      sKeys.put("layout/activity_buy_account_pay_success_0", com.dalsalor.huli.R.layout.activity_buy_account_pay_success);
      sKeys.put("layout/activity_buy_account_record_0", com.dalsalor.huli.R.layout.activity_buy_account_record);
      sKeys.put("layout/activity_chat_0", com.dalsalor.huli.R.layout.activity_chat);
      sKeys.put("layout/activity_commit_comment_0", com.dalsalor.huli.R.layout.activity_commit_comment);
      sKeys.put("layout/activity_consume_detail_0", com.dalsalor.huli.R.layout.activity_consume_detail);
      sKeys.put("layout/activity_coupon_list_0", com.dalsalor.huli.R.layout.activity_coupon_list);
      sKeys.put("layout/activity_download_0", com.dalsalor.huli.R.layout.activity_download);
      sKeys.put("layout/activity_edit_gender_0", com.dalsalor.huli.R.layout.activity_edit_gender);
      sKeys.put("layout/activity_exchange_currency_0", com.dalsalor.huli.R.layout.activity_exchange_currency);
      sKeys.put("layout/activity_exchange_result_0", com.dalsalor.huli.R.layout.activity_exchange_result);
      sKeys.put("layout/activity_game_info_0", com.dalsalor.huli.R.layout.activity_game_info);
      sKeys.put("layout/activity_gift_detail_0", com.dalsalor.huli.R.layout.activity_gift_detail);
      sKeys.put("layout/activity_gift_list_0", com.dalsalor.huli.R.layout.activity_gift_list);
      sKeys.put("layout/activity_go_getpwd_layout_0", com.dalsalor.huli.R.layout.activity_go_getpwd_layout);
      sKeys.put("layout/activity_group_chat_image_0", com.dalsalor.huli.R.layout.activity_group_chat_image);
      sKeys.put("layout/activity_group_chat_image_list_0", com.dalsalor.huli.R.layout.activity_group_chat_image_list);
      sKeys.put("layout/activity_group_chat_member_0", com.dalsalor.huli.R.layout.activity_group_chat_member);
      sKeys.put("layout/activity_group_chat_notice_0", com.dalsalor.huli.R.layout.activity_group_chat_notice);
      sKeys.put("layout/activity_group_chat_report_0", com.dalsalor.huli.R.layout.activity_group_chat_report);
      sKeys.put("layout/activity_group_chat_setting_0", com.dalsalor.huli.R.layout.activity_group_chat_setting);
      sKeys.put("layout/activity_join_rebate_info_0", com.dalsalor.huli.R.layout.activity_join_rebate_info);
      sKeys.put("layout/activity_logout_account_0", com.dalsalor.huli.R.layout.activity_logout_account);
      sKeys.put("layout/activity_logout_account_remind_0", com.dalsalor.huli.R.layout.activity_logout_account_remind);
      sKeys.put("layout/activity_message_center_0", com.dalsalor.huli.R.layout.activity_message_center);
      sKeys.put("layout/activity_message_detail_0", com.dalsalor.huli.R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_replay_0", com.dalsalor.huli.R.layout.activity_message_replay);
      sKeys.put("layout/activity_modify_pay_password_0", com.dalsalor.huli.R.layout.activity_modify_pay_password);
      sKeys.put("layout/activity_my_coin_0", com.dalsalor.huli.R.layout.activity_my_coin);
      sKeys.put("layout/activity_my_game_0", com.dalsalor.huli.R.layout.activity_my_game);
      sKeys.put("layout/activity_my_group_chat_0", com.dalsalor.huli.R.layout.activity_my_group_chat);
      sKeys.put("layout/activity_mygift_list_0", com.dalsalor.huli.R.layout.activity_mygift_list);
      sKeys.put("layout/activity_myvoucher_list_0", com.dalsalor.huli.R.layout.activity_myvoucher_list);
      sKeys.put("layout/activity_new_open_ser_0", com.dalsalor.huli.R.layout.activity_new_open_ser);
      sKeys.put("layout/activity_newfish_0", com.dalsalor.huli.R.layout.activity_newfish);
      sKeys.put("layout/activity_pay_password_verify_phone_0", com.dalsalor.huli.R.layout.activity_pay_password_verify_phone);
      sKeys.put("layout/activity_phone_auth_0", com.dalsalor.huli.R.layout.activity_phone_auth);
      sKeys.put("layout/activity_recycle_record_0", com.dalsalor.huli.R.layout.activity_recycle_record);
      sKeys.put("layout/activity_recycle_sub_account_0", com.dalsalor.huli.R.layout.activity_recycle_sub_account);
      sKeys.put("layout/activity_red_packet_detail_0", com.dalsalor.huli.R.layout.activity_red_packet_detail);
      sKeys.put("layout/activity_red_packet_record_0", com.dalsalor.huli.R.layout.activity_red_packet_record);
      sKeys.put("layout/activity_replay_message_0", com.dalsalor.huli.R.layout.activity_replay_message);
      sKeys.put("layout/activity_sale_account_0", com.dalsalor.huli.R.layout.activity_sale_account);
      sKeys.put("layout/activity_sale_submit_success_0", com.dalsalor.huli.R.layout.activity_sale_submit_success);
      sKeys.put("layout/activity_search_0", com.dalsalor.huli.R.layout.activity_search);
      sKeys.put("layout/activity_send_red_packet_0", com.dalsalor.huli.R.layout.activity_send_red_packet);
      sKeys.put("layout/activity_set_pay_password_0", com.dalsalor.huli.R.layout.activity_set_pay_password);
      sKeys.put("layout/activity_settings_0", com.dalsalor.huli.R.layout.activity_settings);
      sKeys.put("layout/activity_subscribe_invest_card_0", com.dalsalor.huli.R.layout.activity_subscribe_invest_card);
      sKeys.put("layout/activity_topic_parent_0", com.dalsalor.huli.R.layout.activity_topic_parent);
      sKeys.put("layout/activity_transaction_account_0", com.dalsalor.huli.R.layout.activity_transaction_account);
      sKeys.put("layout/activity_transaction_collection_0", com.dalsalor.huli.R.layout.activity_transaction_collection);
      sKeys.put("layout/activity_transaction_game_0", com.dalsalor.huli.R.layout.activity_transaction_game);
      sKeys.put("layout/activity_transaction_list_0", com.dalsalor.huli.R.layout.activity_transaction_list);
      sKeys.put("layout/activity_transaction_main_0", com.dalsalor.huli.R.layout.activity_transaction_main);
      sKeys.put("layout/activity_transaction_pay_failed_0", com.dalsalor.huli.R.layout.activity_transaction_pay_failed);
      sKeys.put("layout/activity_transaction_pay_success_0", com.dalsalor.huli.R.layout.activity_transaction_pay_success);
      sKeys.put("layout/activity_transaction_payment_0", com.dalsalor.huli.R.layout.activity_transaction_payment);
      sKeys.put("layout/activity_transaction_record_0", com.dalsalor.huli.R.layout.activity_transaction_record);
      sKeys.put("layout/activity_userinfo_0", com.dalsalor.huli.R.layout.activity_userinfo);
      sKeys.put("layout/activity_voucher_detail_0", com.dalsalor.huli.R.layout.activity_voucher_detail);
      sKeys.put("layout/activity_welfare_detail_0", com.dalsalor.huli.R.layout.activity_welfare_detail);
      sKeys.put("layout/activity_welfare_list_0", com.dalsalor.huli.R.layout.activity_welfare_list);
      sKeys.put("layout/activity_withdraw_0", com.dalsalor.huli.R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw_detail_0", com.dalsalor.huli.R.layout.activity_withdraw_detail);
      sKeys.put("layout/activity_withdraw_input_0", com.dalsalor.huli.R.layout.activity_withdraw_input);
      sKeys.put("layout/activity_withdraw_result_0", com.dalsalor.huli.R.layout.activity_withdraw_result);
      sKeys.put("layout/dialog_bottomhead_0", com.dalsalor.huli.R.layout.dialog_bottomhead);
      sKeys.put("layout/dialog_buy_account_protocol_0", com.dalsalor.huli.R.layout.dialog_buy_account_protocol);
      sKeys.put("layout/dialog_buy_account_rule_0", com.dalsalor.huli.R.layout.dialog_buy_account_rule);
      sKeys.put("layout/dialog_buy_zero_card_0", com.dalsalor.huli.R.layout.dialog_buy_zero_card);
      sKeys.put("layout/dialog_buyer_notice_0", com.dalsalor.huli.R.layout.dialog_buyer_notice);
      sKeys.put("layout/dialog_chage_transaction_price_0", com.dalsalor.huli.R.layout.dialog_chage_transaction_price);
      sKeys.put("layout/dialog_common_0", com.dalsalor.huli.R.layout.dialog_common);
      sKeys.put("layout/dialog_fullscreen_video_0", com.dalsalor.huli.R.layout.dialog_fullscreen_video);
      sKeys.put("layout/dialog_game_task_0", com.dalsalor.huli.R.layout.dialog_game_task);
      sKeys.put("layout/dialog_game_team_0", com.dalsalor.huli.R.layout.dialog_game_team);
      sKeys.put("layout/dialog_game_user_rule_0", com.dalsalor.huli.R.layout.dialog_game_user_rule);
      sKeys.put("layout/dialog_get_gift_0", com.dalsalor.huli.R.layout.dialog_get_gift);
      sKeys.put("layout/dialog_get_red_packet_0", com.dalsalor.huli.R.layout.dialog_get_red_packet);
      sKeys.put("layout/dialog_group_chat_gift_0", com.dalsalor.huli.R.layout.dialog_group_chat_gift);
      sKeys.put("layout/dialog_home_popup_app_0", com.dalsalor.huli.R.layout.dialog_home_popup_app);
      sKeys.put("layout/dialog_invest_card_renew_0", com.dalsalor.huli.R.layout.dialog_invest_card_renew);
      sKeys.put("layout/dialog_login_sub_account_0", com.dalsalor.huli.R.layout.dialog_login_sub_account);
      sKeys.put("layout/dialog_logout_account_0", com.dalsalor.huli.R.layout.dialog_logout_account);
      sKeys.put("layout/dialog_normal_card_0", com.dalsalor.huli.R.layout.dialog_normal_card);
      sKeys.put("layout/dialog_permission_0", com.dalsalor.huli.R.layout.dialog_permission);
      sKeys.put("layout/dialog_recycle_sub_account_0", com.dalsalor.huli.R.layout.dialog_recycle_sub_account);
      sKeys.put("layout/dialog_report_0", com.dalsalor.huli.R.layout.dialog_report);
      sKeys.put("layout/dialog_rookie_0", com.dalsalor.huli.R.layout.dialog_rookie);
      sKeys.put("layout/dialog_sale_rule_0", com.dalsalor.huli.R.layout.dialog_sale_rule);
      sKeys.put("layout/dialog_second_password_0", com.dalsalor.huli.R.layout.dialog_second_password);
      sKeys.put("layout/dialog_splash_0", com.dalsalor.huli.R.layout.dialog_splash);
      sKeys.put("layout/dialog_subaccount_receive_0", com.dalsalor.huli.R.layout.dialog_subaccount_receive);
      sKeys.put("layout/dialog_subscribe_success_0", com.dalsalor.huli.R.layout.dialog_subscribe_success);
      sKeys.put("layout/dialog_super_card_0", com.dalsalor.huli.R.layout.dialog_super_card);
      sKeys.put("layout/dialog_third_share_0", com.dalsalor.huli.R.layout.dialog_third_share);
      sKeys.put("layout/float_down_view_0", com.dalsalor.huli.R.layout.float_down_view);
      sKeys.put("layout/fragment_buy_account_0", com.dalsalor.huli.R.layout.fragment_buy_account);
      sKeys.put("layout/fragment_class_layout_0", com.dalsalor.huli.R.layout.fragment_class_layout);
      sKeys.put("layout/fragment_class_open_server_0", com.dalsalor.huli.R.layout.fragment_class_open_server);
      sKeys.put("layout/fragment_class_open_test_0", com.dalsalor.huli.R.layout.fragment_class_open_test);
      sKeys.put("layout/fragment_confirm_pay_password_0", com.dalsalor.huli.R.layout.fragment_confirm_pay_password);
      sKeys.put("layout/fragment_consume_detail_0", com.dalsalor.huli.R.layout.fragment_consume_detail);
      sKeys.put("layout/fragment_game_transaction_0", com.dalsalor.huli.R.layout.fragment_game_transaction);
      sKeys.put("layout/fragment_home_0", com.dalsalor.huli.R.layout.fragment_home);
      // fragment_home_2 keeps its underscore in the key layout/fragment_home_2_0, matching the tag
      // its case tests.
      sKeys.put("layout/fragment_home_2_0", com.dalsalor.huli.R.layout.fragment_home_2);
      sKeys.put("layout/fragment_home_page_0", com.dalsalor.huli.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_messgae_0", com.dalsalor.huli.R.layout.fragment_messgae);
      sKeys.put("layout/fragment_my_voucher_0", com.dalsalor.huli.R.layout.fragment_my_voucher);
      sKeys.put("layout/fragment_open_serve_0", com.dalsalor.huli.R.layout.fragment_open_serve);
      sKeys.put("layout/fragment_open_serve_game_0", com.dalsalor.huli.R.layout.fragment_open_serve_game);
      sKeys.put("layout/fragment_personal_0", com.dalsalor.huli.R.layout.fragment_personal);
      sKeys.put("layout/fragment_rebate_0", com.dalsalor.huli.R.layout.fragment_rebate);
      sKeys.put("layout/fragment_red_packet_record_0", com.dalsalor.huli.R.layout.fragment_red_packet_record);
      sKeys.put("layout/fragment_search_preview_0", com.dalsalor.huli.R.layout.fragment_search_preview);
      sKeys.put("layout/fragment_set_pay_password_0", com.dalsalor.huli.R.layout.fragment_set_pay_password);
      sKeys.put("layout/fragment_topic_0", com.dalsalor.huli.R.layout.fragment_topic);
      sKeys.put("layout/fragment_topic_full_0", com.dalsalor.huli.R.layout.fragment_topic_full);
      sKeys.put("layout/fragment_transaction_buy_0", com.dalsalor.huli.R.layout.fragment_transaction_buy);
      sKeys.put("layout/fragment_transaction_list_0", com.dalsalor.huli.R.layout.fragment_transaction_list);
      sKeys.put("layout/fragment_transaction_sell_0", com.dalsalor.huli.R.layout.fragment_transaction_sell);
      sKeys.put("layout/fragment_transaction_subaccount_0", com.dalsalor.huli.R.layout.fragment_transaction_subaccount);
      sKeys.put("layout/fragment_withdraw_detail_0", com.dalsalor.huli.R.layout.fragment_withdraw_detail);
      sKeys.put("layout/gameinfo_comment_0", com.dalsalor.huli.R.layout.gameinfo_comment);
      sKeys.put("layout/gameinfo_info_0", com.dalsalor.huli.R.layout.gameinfo_info);
      sKeys.put("layout/gameinfo_sublayout1_0", com.dalsalor.huli.R.layout.gameinfo_sublayout1);
      sKeys.put("layout/gameinfo_top_bar_0", com.dalsalor.huli.R.layout.gameinfo_top_bar);
      sKeys.put("layout/item_banner_image_0", com.dalsalor.huli.R.layout.item_banner_image);
      sKeys.put("layout/item_banner_video_0", com.dalsalor.huli.R.layout.item_banner_video);
      sKeys.put("layout/item_base_left_chat_message_0", com.dalsalor.huli.R.layout.item_base_left_chat_message);
      sKeys.put("layout/item_base_right_chat_message_0", com.dalsalor.huli.R.layout.item_base_right_chat_message);
      sKeys.put("layout/item_big_game_0", com.dalsalor.huli.R.layout.item_big_game);
      sKeys.put("layout/item_buy_account_main_0", com.dalsalor.huli.R.layout.item_buy_account_main);
      sKeys.put("layout/item_buy_account_record_0", com.dalsalor.huli.R.layout.item_buy_account_record);
      sKeys.put("layout/item_buy_account_section_0", com.dalsalor.huli.R.layout.item_buy_account_section);
      sKeys.put("layout/item_category_game_0", com.dalsalor.huli.R.layout.item_category_game);
      sKeys.put("layout/item_category_rank_0", com.dalsalor.huli.R.layout.item_category_rank);
      sKeys.put("layout/item_chat_image_0", com.dalsalor.huli.R.layout.item_chat_image);
      sKeys.put("layout/item_chat_message_remind_0", com.dalsalor.huli.R.layout.item_chat_message_remind);
      sKeys.put("layout/item_chat_message_time_0", com.dalsalor.huli.R.layout.item_chat_message_time);
      sKeys.put("layout/item_chat_red_packet_0", com.dalsalor.huli.R.layout.item_chat_red_packet);
      sKeys.put("layout/item_chat_system_message_0", com.dalsalor.huli.R.layout.item_chat_system_message);
      sKeys.put("layout/item_chat_text_0", com.dalsalor.huli.R.layout.item_chat_text);
      sKeys.put("layout/item_chat_tool_0", com.dalsalor.huli.R.layout.item_chat_tool);
      sKeys.put("layout/item_class_layout_0", com.dalsalor.huli.R.layout.item_class_layout);
      sKeys.put("layout/item_class_layout_top_0", com.dalsalor.huli.R.layout.item_class_layout_top);
      sKeys.put("layout/item_class_layout_video_0", com.dalsalor.huli.R.layout.item_class_layout_video);
      sKeys.put("layout/item_comment_add_img_0", com.dalsalor.huli.R.layout.item_comment_add_img);
      sKeys.put("layout/item_comment_guide_0", com.dalsalor.huli.R.layout.item_comment_guide);
      sKeys.put("layout/item_comment_replay_0", com.dalsalor.huli.R.layout.item_comment_replay);
      sKeys.put("layout/item_comment_replay_header_0", com.dalsalor.huli.R.layout.item_comment_replay_header);
      sKeys.put("layout/item_comment_video_0", com.dalsalor.huli.R.layout.item_comment_video);
      sKeys.put("layout/item_editor_recommend_image_0", com.dalsalor.huli.R.layout.item_editor_recommend_image);
      sKeys.put("layout/item_emoji_0", com.dalsalor.huli.R.layout.item_emoji);
      sKeys.put("layout/item_emoji_group_0", com.dalsalor.huli.R.layout.item_emoji_group);
      sKeys.put("layout/item_focus_game_0", com.dalsalor.huli.R.layout.item_focus_game);
      sKeys.put("layout/item_game_accont_0", com.dalsalor.huli.R.layout.item_game_accont);
      sKeys.put("layout/item_game_comment_header_0", com.dalsalor.huli.R.layout.item_game_comment_header);
      sKeys.put("layout/item_game_info_timeline_0", com.dalsalor.huli.R.layout.item_game_info_timeline);
      sKeys.put("layout/item_game_tag_0", com.dalsalor.huli.R.layout.item_game_tag);
      sKeys.put("layout/item_game_team_0", com.dalsalor.huli.R.layout.item_game_team);
      sKeys.put("layout/item_game_topic_0", com.dalsalor.huli.R.layout.item_game_topic);
      sKeys.put("layout/item_game_topic_header_0", com.dalsalor.huli.R.layout.item_game_topic_header);
      sKeys.put("layout/item_game_topic_top_0", com.dalsalor.huli.R.layout.item_game_topic_top);
      sKeys.put("layout/item_game_transaction_0", com.dalsalor.huli.R.layout.item_game_transaction);
      sKeys.put("layout/item_game_user_0", com.dalsalor.huli.R.layout.item_game_user);
      sKeys.put("layout/item_gameinfo_comment_0", com.dalsalor.huli.R.layout.item_gameinfo_comment);
      sKeys.put("layout/item_gift_0", com.dalsalor.huli.R.layout.item_gift);
      sKeys.put("layout/item_gift_code_0", com.dalsalor.huli.R.layout.item_gift_code);
      sKeys.put("layout/item_gift_title_0", com.dalsalor.huli.R.layout.item_gift_title);
      sKeys.put("layout/item_gift_type_0", com.dalsalor.huli.R.layout.item_gift_type);
      sKeys.put("layout/item_group_chat_0", com.dalsalor.huli.R.layout.item_group_chat);
      sKeys.put("layout/item_group_chat_all_member_0", com.dalsalor.huli.R.layout.item_group_chat_all_member);
      sKeys.put("layout/item_group_chat_image_0", com.dalsalor.huli.R.layout.item_group_chat_image);
      sKeys.put("layout/item_group_chat_image_header_0", com.dalsalor.huli.R.layout.item_group_chat_image_header);
      sKeys.put("layout/item_group_chat_member_0", com.dalsalor.huli.R.layout.item_group_chat_member);
      sKeys.put("layout/item_group_chat_member_header_0", com.dalsalor.huli.R.layout.item_group_chat_member_header);
      sKeys.put("layout/item_group_chat_notice_0", com.dalsalor.huli.R.layout.item_group_chat_notice);
      sKeys.put("layout/item_group_chat_report_0", com.dalsalor.huli.R.layout.item_group_chat_report);
      sKeys.put("layout/item_home_banner_0", com.dalsalor.huli.R.layout.item_home_banner);
      sKeys.put("layout/item_home_express_0", com.dalsalor.huli.R.layout.item_home_express);
      sKeys.put("layout/item_home_page_activity_0", com.dalsalor.huli.R.layout.item_home_page_activity);
      sKeys.put("layout/item_home_page_content_header_0", com.dalsalor.huli.R.layout.item_home_page_content_header);
      sKeys.put("layout/item_home_page_editor_recommend_0", com.dalsalor.huli.R.layout.item_home_page_editor_recommend);
      sKeys.put("layout/item_home_page_game_0", com.dalsalor.huli.R.layout.item_home_page_game);
      sKeys.put("layout/item_home_page_recommend_wall_0", com.dalsalor.huli.R.layout.item_home_page_recommend_wall);
      sKeys.put("layout/item_img_0", com.dalsalor.huli.R.layout.item_img);
      sKeys.put("layout/item_input_more_0", com.dalsalor.huli.R.layout.item_input_more);
      sKeys.put("layout/item_invest_card_zero_0", com.dalsalor.huli.R.layout.item_invest_card_zero);
      sKeys.put("layout/item_message_list_0", com.dalsalor.huli.R.layout.item_message_list);
      sKeys.put("layout/item_message_manager_0", com.dalsalor.huli.R.layout.item_message_manager);
      sKeys.put("layout/item_message_system_0", com.dalsalor.huli.R.layout.item_message_system);
      sKeys.put("layout/item_my_consume_0", com.dalsalor.huli.R.layout.item_my_consume);
      sKeys.put("layout/item_my_game_info_0", com.dalsalor.huli.R.layout.item_my_game_info);
      sKeys.put("layout/item_my_gift_0", com.dalsalor.huli.R.layout.item_my_gift);
      sKeys.put("layout/item_myvoucher_0", com.dalsalor.huli.R.layout.item_myvoucher);
      sKeys.put("layout/item_new_game_card_0", com.dalsalor.huli.R.layout.item_new_game_card);
      sKeys.put("layout/item_new_game_sub_card_0", com.dalsalor.huli.R.layout.item_new_game_sub_card);
      sKeys.put("layout/item_new_game_video_sub_card_0", com.dalsalor.huli.R.layout.item_new_game_video_sub_card);
      sKeys.put("layout/item_normal_invest_card_0", com.dalsalor.huli.R.layout.item_normal_invest_card);
      sKeys.put("layout/item_notification_expand_0", com.dalsalor.huli.R.layout.item_notification_expand);
      sKeys.put("layout/item_open_service_0", com.dalsalor.huli.R.layout.item_open_service);
      sKeys.put("layout/item_open_test_header_0", com.dalsalor.huli.R.layout.item_open_test_header);
      sKeys.put("layout/item_opentest_layout_0", com.dalsalor.huli.R.layout.item_opentest_layout);
      sKeys.put("layout/item_paging_footer_0", com.dalsalor.huli.R.layout.item_paging_footer);
      sKeys.put("layout/item_personal_subscribe_card_0", com.dalsalor.huli.R.layout.item_personal_subscribe_card);
      sKeys.put("layout/item_personal_vip_card_0", com.dalsalor.huli.R.layout.item_personal_vip_card);
      sKeys.put("layout/item_rank_game_0", com.dalsalor.huli.R.layout.item_rank_game);
      sKeys.put("layout/item_rank_tab_0", com.dalsalor.huli.R.layout.item_rank_tab);
      sKeys.put("layout/item_rebate_status_0", com.dalsalor.huli.R.layout.item_rebate_status);
      sKeys.put("layout/item_receive_sub_account_0", com.dalsalor.huli.R.layout.item_receive_sub_account);
      sKeys.put("layout/item_recom_game_list_bottom_item_0", com.dalsalor.huli.R.layout.item_recom_game_list_bottom_item);
      sKeys.put("layout/item_recommend_group_chat_0", com.dalsalor.huli.R.layout.item_recommend_group_chat);
      sKeys.put("layout/item_recommend_group_list_0", com.dalsalor.huli.R.layout.item_recommend_group_list);
      sKeys.put("layout/item_recommend_single_game_0", com.dalsalor.huli.R.layout.item_recommend_single_game);
      sKeys.put("layout/item_recommend_single_game_video_0", com.dalsalor.huli.R.layout.item_recommend_single_game_video);
      sKeys.put("layout/item_recommend_topic_0", com.dalsalor.huli.R.layout.item_recommend_topic);
      sKeys.put("layout/item_recommend_wall_0", com.dalsalor.huli.R.layout.item_recommend_wall);
      sKeys.put("layout/item_recommend_wall_image_0", com.dalsalor.huli.R.layout.item_recommend_wall_image);
      sKeys.put("layout/item_recycle_game_0", com.dalsalor.huli.R.layout.item_recycle_game);
      sKeys.put("layout/item_recycle_record_0", com.dalsalor.huli.R.layout.item_recycle_record);
      sKeys.put("layout/item_recycle_sub_account_0", com.dalsalor.huli.R.layout.item_recycle_sub_account);
      sKeys.put("layout/item_red_packet_info_0", com.dalsalor.huli.R.layout.item_red_packet_info);
      sKeys.put("layout/item_red_packet_receive_0", com.dalsalor.huli.R.layout.item_red_packet_receive);
      sKeys.put("layout/item_red_packet_record_header_0", com.dalsalor.huli.R.layout.item_red_packet_record_header);
      sKeys.put("layout/item_red_packet_send_0", com.dalsalor.huli.R.layout.item_red_packet_send);
      sKeys.put("layout/item_red_packet_user_0", com.dalsalor.huli.R.layout.item_red_packet_user);
      sKeys.put("layout/item_relate_game_0", com.dalsalor.huli.R.layout.item_relate_game);
      sKeys.put("layout/item_sale_account_image_0", com.dalsalor.huli.R.layout.item_sale_account_image);
      sKeys.put("layout/item_sarch_result_0", com.dalsalor.huli.R.layout.item_sarch_result);
      sKeys.put("layout/item_search_popular_game_0", com.dalsalor.huli.R.layout.item_search_popular_game);
      sKeys.put("layout/item_serve_recommend_game_0", com.dalsalor.huli.R.layout.item_serve_recommend_game);
      sKeys.put("layout/item_setting_member_0", com.dalsalor.huli.R.layout.item_setting_member);
      // The key for item_share_target leads to the resource id whose case builds
      // ItemTargetBinding; the key for item_welfare_list2 further on leads to a different resource
      // id that builds the same class.
      sKeys.put("layout/item_share_target_0", com.dalsalor.huli.R.layout.item_share_target);
      sKeys.put("layout/item_showp_0", com.dalsalor.huli.R.layout.item_showp);
      sKeys.put("layout/item_subscribe_normal_card_0", com.dalsalor.huli.R.layout.item_subscribe_normal_card);
      sKeys.put("layout/item_subscribe_super_card_0", com.dalsalor.huli.R.layout.item_subscribe_super_card);
      sKeys.put("layout/item_super_card_0", com.dalsalor.huli.R.layout.item_super_card);
      sKeys.put("layout/item_super_card_voucher_0", com.dalsalor.huli.R.layout.item_super_card_voucher);
      sKeys.put("layout/item_super_invest_card_0", com.dalsalor.huli.R.layout.item_super_invest_card);
      sKeys.put("layout/item_timeline_point_0", com.dalsalor.huli.R.layout.item_timeline_point);
      sKeys.put("layout/item_topic_comment_header_0", com.dalsalor.huli.R.layout.item_topic_comment_header);
      sKeys.put("layout/item_topic_game_gift_0", com.dalsalor.huli.R.layout.item_topic_game_gift);
      sKeys.put("layout/item_topic_image_0", com.dalsalor.huli.R.layout.item_topic_image);
      sKeys.put("layout/item_topic_message_0", com.dalsalor.huli.R.layout.item_topic_message);
      sKeys.put("layout/item_topic_single_video_0", com.dalsalor.huli.R.layout.item_topic_single_video);
      sKeys.put("layout/item_topic_small_game_0", com.dalsalor.huli.R.layout.item_topic_small_game);
      sKeys.put("layout/item_transaction_account_0", com.dalsalor.huli.R.layout.item_transaction_account);
      sKeys.put("layout/item_transaction_buy_0", com.dalsalor.huli.R.layout.item_transaction_buy);
      sKeys.put("layout/item_transaction_collection_0", com.dalsalor.huli.R.layout.item_transaction_collection);
      sKeys.put("layout/item_transaction_game_0", com.dalsalor.huli.R.layout.item_transaction_game);
      sKeys.put("layout/item_transaction_sell_0", com.dalsalor.huli.R.layout.item_transaction_sell);
      sKeys.put("layout/item_transaction_sort_0", com.dalsalor.huli.R.layout.item_transaction_sort);
      sKeys.put("layout/item_video_topic_0", com.dalsalor.huli.R.layout.item_video_topic);
      sKeys.put("layout/item_voucher_0", com.dalsalor.huli.R.layout.item_voucher);
      sKeys.put("layout/item_voucher_top_0", com.dalsalor.huli.R.layout.item_voucher_top);
      sKeys.put("layout/item_welfare_list2_0", com.dalsalor.huli.R.layout.item_welfare_list2);
      sKeys.put("layout/item_welfare_title_0", com.dalsalor.huli.R.layout.item_welfare_title);
      sKeys.put("layout/item_welfare_topic_0", com.dalsalor.huli.R.layout.item_welfare_topic);
      sKeys.put("layout/item_withdraw_detail_0", com.dalsalor.huli.R.layout.item_withdraw_detail);
      sKeys.put("layout/item_xyfl_0", com.dalsalor.huli.R.layout.item_xyfl);
      sKeys.put("layout/layout_banner_game_0", com.dalsalor.huli.R.layout.layout_banner_game);
      sKeys.put("layout/layout_banner_video_view_0", com.dalsalor.huli.R.layout.layout_banner_video_view);
      sKeys.put("layout/layout_game_comment_0", com.dalsalor.huli.R.layout.layout_game_comment);
      sKeys.put("layout/layout_game_diff_discount_0", com.dalsalor.huli.R.layout.layout_game_diff_discount);
      sKeys.put("layout/layout_game_discount_0", com.dalsalor.huli.R.layout.layout_game_discount);
      sKeys.put("layout/layout_game_info_activity_image_0", com.dalsalor.huli.R.layout.layout_game_info_activity_image);
      sKeys.put("layout/layout_game_info_activity_large_0", com.dalsalor.huli.R.layout.layout_game_info_activity_large);
      sKeys.put("layout/layout_game_info_activity_small_0", com.dalsalor.huli.R.layout.layout_game_info_activity_small);
      sKeys.put("layout/layout_game_info_header_0", com.dalsalor.huli.R.layout.layout_game_info_header);
      sKeys.put("layout/layout_game_info_open_server_item_0", com.dalsalor.huli.R.layout.layout_game_info_open_server_item);
      sKeys.put("layout/layout_game_info_transfer_0", com.dalsalor.huli.R.layout.layout_game_info_transfer);
      sKeys.put("layout/layout_game_recommend_0", com.dalsalor.huli.R.layout.layout_game_recommend);
      sKeys.put("layout/layout_game_score_0", com.dalsalor.huli.R.layout.layout_game_score);
      sKeys.put("layout/layout_game_share_0", com.dalsalor.huli.R.layout.layout_game_share);
      sKeys.put("layout/layout_group_chat_0", com.dalsalor.huli.R.layout.layout_group_chat);
      sKeys.put("layout/layout_group_chat_display_0", com.dalsalor.huli.R.layout.layout_group_chat_display);
      sKeys.put("layout/layout_group_chat_downloaded_0", com.dalsalor.huli.R.layout.layout_group_chat_downloaded);
      sKeys.put("layout/layout_group_chat_guide_0", com.dalsalor.huli.R.layout.layout_group_chat_guide);
      sKeys.put("layout/layout_group_chat_image_0", com.dalsalor.huli.R.layout.layout_group_chat_image);
      sKeys.put("layout/layout_group_chat_message_0", com.dalsalor.huli.R.layout.layout_group_chat_message);
      sKeys.put("layout/layout_home_page_game_0", com.dalsalor.huli.R.layout.layout_home_page_game);
      sKeys.put("layout/layout_home_page_game_image_0", com.dalsalor.huli.R.layout.layout_home_page_game_image);
      // The key and its case both use layout/layout_invest_card_0ke_0, where the 0 in 0ke is part
      // of the name.
      sKeys.put("layout/layout_invest_card_0ke_0", com.dalsalor.huli.R.layout.layout_invest_card_0ke);
      sKeys.put("layout/layout_invest_card_0ke_header_0", com.dalsalor.huli.R.layout.layout_invest_card_0ke_header);
      sKeys.put("layout/layout_search_history_0", com.dalsalor.huli.R.layout.layout_search_history);
      sKeys.put("layout/layout_search_popular_game_0", com.dalsalor.huli.R.layout.layout_search_popular_game);
      sKeys.put("layout/layout_team_notice_0", com.dalsalor.huli.R.layout.layout_team_notice);
      sKeys.put("layout/layout_transaction_info_0", com.dalsalor.huli.R.layout.layout_transaction_info);
      sKeys.put("layout/new_game_sub_attention_0", com.dalsalor.huli.R.layout.new_game_sub_attention);
      sKeys.put("layout/pop_comment_sort_0", com.dalsalor.huli.R.layout.pop_comment_sort);
      sKeys.put("layout/pop_message_manager_0", com.dalsalor.huli.R.layout.pop_message_manager);
      sKeys.put("layout/pop_red_packet_0", com.dalsalor.huli.R.layout.pop_red_packet);
      sKeys.put("layout/pop_rookie_0", com.dalsalor.huli.R.layout.pop_rookie);
      sKeys.put("layout/pop_transaction_sort_0", com.dalsalor.huli.R.layout.pop_transaction_sort);
      sKeys.put("layout/rcv_account_item_0", com.dalsalor.huli.R.layout.rcv_account_item);
      // Last of the 307 entries. It pairs with the final put in layoutIds and the last case of
      // bindLayouts301To307.
      sKeys.put("layout/rcv_welfare_record_item_0", com.dalsalor.huli.R.layout.rcv_welfare_record_item);
    }
  }
}
