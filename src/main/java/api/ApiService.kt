/*
 * Declares the Retrofit HTTP interface the app uses for its server calls: login and registration,
 * game details, gifts, vouchers, account sale and recovery, messaging, home content, uploads and
 * downloads. Each method maps to one endpoint. GET methods send parameters as a query string built
 * from a @QueryMap; POST methods mostly take a caller-built RequestBody, and a few send both a
 * query map and a body. Relative paths resolve against the Retrofit base URL, while methods with
 * absolute URLs always reach the separate activity host. Observable methods send their request
 * when subscribed and again on each new subscription; suspend methods must run inside a coroutine
 * and return the converted body directly.
 */
package api

import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.account.LogoutAccountBean
import com.dalsalor.zero.bean.base.BaseDataListModel
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.base.BasePageModel
import com.dalsalor.zero.bean.base.PageData
import com.dalsalor.zero.bean.buy_account.BuyAccountBean
import com.dalsalor.zero.bean.buy_account.BuyAccountOrderBean
import com.dalsalor.zero.bean.buy_account.BuyAccountOrderDetailBean
import com.dalsalor.zero.bean.buy_account.BuyAccountPayBean
import com.dalsalor.zero.bean.buy_account.BuyAccountPayResultBean
import com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean
import com.dalsalor.zero.bean.buy_account.BuyAccountSectionBean
import com.dalsalor.zero.bean.buy_account.ProtocolBean
import com.dalsalor.zero.bean.card.MoneyCardBean
import com.dalsalor.zero.bean.card.SuperCardListBean
import com.dalsalor.zero.bean.card.UserCardBean
import com.dalsalor.zero.bean.card.ZeroCardListBean
import com.dalsalor.zero.bean.category.CategoryGameBean
import com.dalsalor.zero.bean.category.GameTagBean
import com.dalsalor.zero.bean.coin.ConsumeBean
import com.dalsalor.zero.bean.details.GameCommentBean
import com.dalsalor.zero.bean.details.GameInfoResult
import com.dalsalor.zero.bean.details.GameRelateResult
import com.dalsalor.zero.bean.details.GameTopicBean
import com.dalsalor.zero.bean.details.OpenServerBean
import com.dalsalor.zero.bean.details.RelaSubjectBean
import com.dalsalor.zero.bean.details.TopicLikeBean
import com.dalsalor.zero.bean.game.MyGameResult
import com.dalsalor.zero.bean.gift.GetGiftBean
import com.dalsalor.zero.bean.gift.GiftBean
import com.dalsalor.zero.bean.gift.GiftDetailBean
import com.dalsalor.zero.bean.gift.MyGiftBean
import com.dalsalor.zero.bean.gift.ReceivableSubAccountBean
import com.dalsalor.zero.bean.gift.ReceiveGiftResultBean
import com.dalsalor.zero.bean.gift.SubAccountReceiveBean
import com.dalsalor.zero.bean.global.SpreadChannelBean
import com.dalsalor.zero.bean.home.HomePageContentBean
import com.dalsalor.zero.bean.home.HomeTemplateBean
import com.dalsalor.zero.bean.home.HomeTopBean
import com.dalsalor.zero.bean.im.EnterTeamBean
import com.dalsalor.zero.bean.im.GameTeamMessageBean
import com.dalsalor.zero.bean.im.NoticeBean
import com.dalsalor.zero.bean.im.RecommendGroupBean
import com.dalsalor.zero.bean.im.RedPacketPagBean
import com.dalsalor.zero.bean.im.RedPacketRecordBean
import com.dalsalor.zero.bean.im.RedPacketRecordTotalBean
import com.dalsalor.zero.bean.im.TeamDetailBean
import com.dalsalor.zero.bean.im.ToolBean
import com.dalsalor.zero.bean.init.AppDeviceInitBean
import com.dalsalor.zero.bean.login.LoginData
import com.dalsalor.zero.bean.login.RegisterCheckBean
import com.dalsalor.zero.bean.login.VerifyIMGCodeBean
import com.dalsalor.zero.bean.main.CheckVerData
import com.dalsalor.zero.bean.main.InitBean
import com.dalsalor.zero.bean.main.MessageStatusBean
import com.dalsalor.zero.bean.main.PopV3Bean
import com.dalsalor.zero.bean.main.PopupAppBean
import com.dalsalor.zero.bean.main.RankListBean
import com.dalsalor.zero.bean.main.RankTagBean
import com.dalsalor.zero.bean.main.RedPacketPopupBean
import com.dalsalor.zero.bean.message.MessageBean
import com.dalsalor.zero.bean.message.MessageDetailBean
import com.dalsalor.zero.bean.message.MessageGroupBean
import com.dalsalor.zero.bean.messagereplay.MessageReplayBean
import com.dalsalor.zero.bean.recharge.RechargeData
import com.dalsalor.zero.bean.recycle.RecycleGameBean
import com.dalsalor.zero.bean.recycle.RecycleGameUserListBean
import com.dalsalor.zero.bean.recycle.RecycleRecordBean
import com.dalsalor.zero.bean.rookie.RookieBean
import com.dalsalor.zero.bean.sdklogin.TokenData
import com.dalsalor.zero.bean.search.SearchBean
import com.dalsalor.zero.bean.search.SearchPopularGameBean
import com.dalsalor.zero.bean.search.SearchPopularWordBean
import com.dalsalor.zero.bean.skin.SkinBean
import com.dalsalor.zero.bean.splash.ADData
import com.dalsalor.zero.bean.transaction.GameAccountBean
import com.dalsalor.zero.bean.transaction.SaleAccountBean
import com.dalsalor.zero.bean.transaction.TransactionBean
import com.dalsalor.zero.bean.transaction.TransactionBuyBean
import com.dalsalor.zero.bean.transaction.TransactionGameBean
import com.dalsalor.zero.bean.transaction.TransactionListBean
import com.dalsalor.zero.bean.transaction.TransactionOrderBean
import com.dalsalor.zero.bean.transaction.TransactionOrderDetailBean
import com.dalsalor.zero.bean.transaction.TransactionPayBean
import com.dalsalor.zero.bean.transaction.TransactionPayResultBean
import com.dalsalor.zero.bean.transaction.TransactionSellBean
import com.dalsalor.zero.bean.userinfo.CheckBean
import com.dalsalor.zero.bean.userinfo.DemandSwitchBean
import com.dalsalor.zero.bean.userinfo.OpenOnLineTimeResult
import com.dalsalor.zero.bean.userinfo.UserData
import com.dalsalor.zero.bean.userinfo.UserExperienceBean
import com.dalsalor.zero.bean.voucher.InvestCard
import com.dalsalor.zero.bean.voucher.OrderStatusBean
import com.dalsalor.zero.bean.voucher.VoucherBase
import com.dalsalor.zero.bean.voucher.VoucherDetailBean
import com.dalsalor.zero.bean.welfare.CheckApplyInfoResult
import com.dalsalor.zero.bean.welfare.CheckOpenServerTimeResult
import com.dalsalor.zero.bean.welfare.CheckPriceResult
import com.dalsalor.zero.bean.welfare.GameWelfareResult
import com.dalsalor.zero.bean.welfare.GetAccountResult
import com.dalsalor.zero.bean.welfare.JoinRebateInfoResult
import com.dalsalor.zero.bean.welfare.RebateInfoResult
import com.dalsalor.zero.bean.welfare.RebateListResult
import com.dalsalor.zero.bean.withdraw.CheckPayPasswordBean
import com.dalsalor.zero.bean.withdraw.CheckPayPasswordMSGBean
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawBean
import com.dalsalor.zero.bean.withdraw.ProfitWithdrawRecordBean
import com.dalsalor.zero.bean.withdraw.UpdatePayPasswordBean
import com.dalsalor.zero.bean.withdraw.WithdrawResultBean
import com.dalsalor.zero.main.home.model.RecomTopResult
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Api接口
 */
interface ApiService {

    /**
     * 获取广告启动页信息
     */
    @GET("screen/getscreen")
    fun getSplashScreen(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<ADData?>>


    /**
     * app初始化
     */
    @POST("appdevice/init")
    fun initAppDevice(@Body params: RequestBody): Observable<BaseDataModel<AppDeviceInitBean?>>


    /**
     * 游戏详情接口
     */
    @GET("game/getGameDetail")
    fun getGameDetail(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<GameInfoResult?>>

    /**
     * 用户名注册
     */
    @POST("user/appreg/username/new")
    fun registerByUsername(@Body param: RequestBody): Observable<BaseDataModel<LoginData>>

    /**
     * 注册校验
     */
    @POST("user/regCheck")
    fun registerCheck(@Body params: RequestBody): Observable<BaseDataModel<RegisterCheckBean>>


    /**
     * 手机号快捷登录(新接口)
     */
    @POST("user/applogin/mobile/new")
    fun loginByMobile(@Body params: RequestBody): Observable<BaseDataModel<LoginData>>


    /**
     * 一键登录(新接口)
     */
    @POST("user/applogin/onekey/new")
    fun loginWithOneKey(@Body params: RequestBody): Observable<BaseDataModel<LoginData>>

    /**
     * 用户名登录(新接口)
     */
    @POST("user/applogin/username/new")
    fun loginByUsername(@Body params: RequestBody): Observable<BaseDataModel<LoginData>>

    /**
     * 登录验证码
     */
    @POST("sms/applogin/getcode")
    fun sendLoginCode(@Body params: RequestBody): Observable<BaseModel>

    /**
     * 绑定手机号
     */
    @POST("user/mobile/bind")
    fun bindMobile(@Body params: RequestBody): Observable<BaseDataModel<Any>>

    /**
     * 绑定账号
     */
    @POST("user/bdaccount")
    fun bindAccount(@Body params: RequestBody): Observable<BaseDataModel<LoginData>>


    /**
     *  折扣返利信息
     */
    @GET("https://activity-server.example/api/activity/activityWelfareStarList")
    suspend fun getWelfareStarList(@QueryMap params: MutableMap<String, Any>): BaseDataModel<List<GameWelfareResult>>

    /*上报活动事件*/

    @GET("activity/reportevent")
    fun reportActivityEvent(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel?>

    /*会员中心获取用户信息*/

    @GET("members/qyuserinfo2")
    fun getMemberUserInfo(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<Any>?>

    /*判断申请窗口是否符合条件*/

    @GET("https://activity-server.example/api/activity/judge")
    fun judgeWelfareApply(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<CheckApplyInfoResult>?>

    /*请求申请折扣接口*/

    @POST("https://activity-server.example/api/activity/applyWelfare")
    fun applyWelfare(@Body params: RequestBody): Observable<BaseDataModel<Int?>>

    /*请求再次申请折扣接口*/

    @GET("https://activity-server.example/api/activity/applyAgain")
    fun applyWelfareAgain(@QueryMap params: MutableMap<String, Any>): Observable<BaseModel?>

    /**
     * 返利活动-申请折扣信息回显
     */
    @GET("https://activity-server.example/api/activity/applyDetail")
    fun getRebateApplyDetail(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<JoinRebateInfoResult>>

    /**
     * 活动返利-用户申请记录分页
     */
    @POST("https://activity-server.example/api/activity/userApplyPage")
    suspend fun getUserApplyPage(@QueryMap param: MutableMap<String, Any>): BaseDataModel<PageData<RebateListResult?>?>

    /**
     * The URL is absolute, so this call goes to the same activity host as the other welfare
     * endpoints and ignores the Retrofit base URL. Each map entry becomes one query parameter,
     * with its value written through toString().
     */
    @GET("https://activity-server.example/api/activity/checkWelfareMsg")
    fun checkWelfareMessage(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<RebateInfoResult>>

    //返利金额校验
    @GET("https://activity-server.example/api/activity/validateAmount")
    fun validateWelfareAmount(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<CheckPriceResult?>?>

    @POST("https://activity-server.example/api/activity/checkOpenserverTime")
    fun checkOpenServerTime(@QueryMap param: MutableMap<String, Any>): Observable<CheckOpenServerTimeResult>

    /**
     * 获取游戏账号
     */
    @GET("user/getGameUsers")
    fun getGameUsers(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataListModel<GetAccountResult>>

    /**
     * 搜索相关游戏-默认联想
     */
    @GET("/appapi/search/hotgame")
    fun getRelatedGameSearch(@QueryMap params: MutableMap<String, Any>): Observable<BasePageModel<GameRelateResult?>>

    /**
     * 礼包-领取
     */
    @POST("gift/getGift/new")
    fun receiveGiftV2(@Body params: RequestBody): Observable<GetGiftBean>


    /**
     * 礼包-领取
     */
    @POST("gift/getGift")
    suspend fun receiveGift(@Body params: RequestBody): BaseDataModel<ReceiveGiftResultBean?>


    /**
     * 查询我的领取过的礼包-我的礼包
     */
    @GET("gift/getgiftlist")
    suspend fun getMyGiftList(@QueryMap params: MutableMap<String, Any>): BaseDataModel<PageData<MyGiftBean>?>


    /**
     * The method has no parameter other than the map, so any paging or filter keys must be put
     * into it. The page arrives as one GameCommentBean inside BaseDataModel rather than as
     * PageData, so list items and totals are read from that bean.
     */
    @GET("comment/getCommentPage")
    fun getCommentPage(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<GameCommentBean?>>

    /**
     * One comment's detail is converted into MessageReplayBean from the messagereplay package, not
     * into a type from the details package that getCommentPage uses. Changing either bean does not
     * affect the other response.
     */
    @GET("comment/getCommentDetail")
    fun getCommentDetail(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<MessageReplayBean>>


    /**
     * 新开服列表
     */

    @GET("gamedetail/getnewopenserverlist")
    fun getNewOpenServerList(@QueryMap params: MutableMap<String, Any>): Observable<OpenServerBean?>

    /**
     * 排行榜标签列表
     */
    @GET("rankinglist/tag/list")
    fun getRankingTagList(@QueryMap params: MutableMap<String, Any>): Observable<RankTagBean>


    /**
     * Like getRankingTagList above, this returns its bean directly with no BaseDataModel layer.
     * Any status or message the server sends can only be read if RankListBean declares those
     * fields itself.
     */
    @GET("rankinglist/tag/gamepage")
    fun getRankingGamePage(@QueryMap params: MutableMap<String, Any>): Observable<RankListBean>

    /**
     * 获取游戏标签列表
     */
    @GET("category/tag/list")
    fun getGameTagList(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<List<GameTagBean>?>?>


    /**
     * 标签游戏分页
     */
    @GET("category/tag/gamepage")
    suspend fun getTagGamePage(@QueryMap params: MutableMap<String, Any>): BaseDataModel<PageData<CategoryGameBean>?>

    /**
     * The payload has the same PageData<CategoryGameBean> shape as getTagGamePage, but this method
     * returns an Observable. The request starts only on subscription, and each new subscription
     * repeats it.
     */
    @GET("category/starttest/gamepage")
    fun getStartTestGamePage(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<PageData<CategoryGameBean>?>>

    /**
     * The data part is typed Any, so callers get no typed fields from it. Success has to be judged
     * from the wrapper's own status alone.
     */
    @POST("game/onlineGame")
    fun setOnlineGame(@Body param: RequestBody): Observable<BaseDataModel<Any>>


    /**
     * This has the same contract as setOnlineGame, except that the data type argument is Any?. On
     * the Kotlin side, that type accepts a null data field.
     */
    @POST("game/internalTestOnlineGame")
    fun setInternalTestOnlineGame(@Body param: RequestBody): Observable<BaseDataModel<Any?>>


    /**
     * The response is a plain list inside BaseDataModel with no page metadata, unlike the paged
     * start-service query below. The list itself is nullable, so callers must handle a missing
     * data field.
     */
    @GET("category/kf/gameRecommend")
    suspend fun getServiceGameRecommend(@QueryMap params: MutableMap<String, Any>): BaseDataModel<List<CategoryGameBean>?>


    /**
     * This is a suspending call, so it must run inside a coroutine. It returns the body directly;
     * when the call fails, it throws an exception instead of emitting an error. The PageData
     * itself is nullable.
     */
    @GET("category/startservice/gamepage")
    suspend fun getStartServiceGamePage(@QueryMap params: MutableMap<String, Any>): BaseDataModel<PageData<CategoryGameBean>?>


    /**
     *  我的游戏
     */

    @GET("gamesort/mygamelist")
    fun getMyGameList(@QueryMap params: MutableMap<String, Any>): Observable<BasePageModel<MyGameResult>>


    /**
     * The list is the payload of BaseDataListModel, not a BaseDataModel<List<…>> as in most other
     * methods. Its elements are typed RelaSubjectBean?, so consumers must skip null entries.
     */
    @GET("subjectfront/queryrelasubject")
    fun getRelatedSubjects(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataListModel<RelaSubjectBean?>>


    /**
     * Message groups come back as a single MessageGroupBean rather than as a list, so how the
     * groups are laid out depends on that bean's fields.
     */
    @GET("message/list")
    fun getMessageGroups(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<MessageGroupBean>>


    /**
     * 消息删除
     */
    @GET("message/remove")
    fun getRemovedMessages(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<PageData<MessageBean>>>


    /**
     * One message is fetched with the keys in the map and converted into MessageDetailBean. The
     * remove call above also uses GET, and it returns a PageData of MessageBean rather than a bare
     * status.
     */
    @GET("message/get")
    fun getMessageDetail(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<MessageDetailBean>>


    /**
     * The subject's id has to be placed in the query map, because the method declares no separate
     * id parameter. The data type GameTopicBean? lets a null payload through.
     */
    @GET("subjectfront/newgetappsubjectrelbyid")
    fun getSubjectById(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<GameTopicBean?>>


    /**
     * This GET returns TopicLikeBean, the same payload type that addCommentPraise returns from its
     * POST. Code that handles either result can therefore share one type.
     */
    @GET("subjectfront/praise")
    fun getSubjectPraise(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<TopicLikeBean?>>


    /**
     * This path is relative, so it resolves under the base URL's path. The
     * "/appapi/search/hotgame" path used by getRelatedGameSearch starts with a slash and resolves
     * from the host root instead. With a base URL whose path is /x/, this call becomes
     * /x/search/hotgame, while the other becomes /appapi/search/hotgame.
     */
    @GET("search/hotgame")
    fun getHotGameSearch(@QueryMap param: MutableMap<String, Any>): Observable<BasePageModel<SearchBean>>


    /**
     * 评论点赞
     */
    @POST("comment/addPraise")
    fun addCommentPraise(@Body param: RequestBody): Observable<BaseDataModel<TopicLikeBean?>>


    /**
     * The caller-built body identifies the comment to delete. Only a BaseModel? comes back, so
     * success is judged from its status alone.
     */
    @POST("comment/deleteComment")
    fun deleteComment(@Body param: RequestBody): Observable<BaseModel?>


    /**
     * This follows the same contract as deleteComment, taking a body in and returning a BaseModel
     * out. addComment below also follows this pattern.
     */
    @POST("comment/updateComment")
    fun updateComment(@Body param: RequestBody): Observable<BaseModel?>


    /**添加评论*/
    @POST("comment/addComment")
    fun addComment(@Body param: RequestBody): Observable<BaseModel?>


    /**
     * 礼包列表
     */
    @POST("gift/list")
    suspend fun getGiftList(@Body params: RequestBody): BaseDataModel<List<GiftBean>>


    /**
     * 礼包详情
     */
    @POST("gift/getgiftdetail")
    suspend fun getGiftDetail(@Body params: RequestBody): BaseDataModel<GiftDetailBean>

    /**
     * 礼包-角色账号
     */
    @GET("gift/getGiftGameUserList")
    suspend fun getGiftGameUserList(@QueryMap param: MutableMap<String, Any>): BaseDataModel<List<SubAccountReceiveBean?>?>

    /**
     * This opens the recoveryAccount group of endpoints. The game users come back wrapped in one
     * RecycleGameUserListBean rather than as a bare list.
     */
    @GET("recoveryAccount/getRecoveryGameUser")
    fun getRecoveryGameUsers(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<RecycleGameUserListBean>>

    /**
     * The recoverable games arrive as a plain list inside BaseDataModel. An empty list is a valid
     * result and is distinct from a failed status.
     */
    @GET("recoveryAccount/getRecoveryGame")
    fun getRecoveryGames(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<List<RecycleGameBean>>>

    /**
     * The submission is sent in a caller-built body. Because the data is typed Any, callers can
     * only rely on the wrapper's status.
     */
    @POST("recoveryAccount/recoveryAccount")
    fun submitRecoveryAccount(@Body params: RequestBody): Observable<BaseDataModel<Any>>

    /**
     * This returns the paged record of recovery submissions as PageData<RecycleRecordBean>. Any
     * paging keys go in the query map.
     */
    @GET("recoveryAccount/recoveryGameUserRecord")
    fun getRecoveryGameUserRecords(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<PageData<RecycleRecordBean>>>

    /**
     * This is a suspending POST, so it must be called from a coroutine. It shares the
     * memberDefault path prefix with getGiftAccountList, which reads memberDefault/getAccountList.
     */
    @POST("memberDefault/addDefaultAccount")
    suspend fun addDefaultAccount(@Body param: RequestBody): BaseDataModel<Any?>

    /**
     * Both the list and each of its elements are nullable. Callers therefore have to handle a
     * missing data field as well as null entries.
     */
    @GET("memberDefault/getAccountList")
    suspend fun getGiftAccountList(@QueryMap param: MutableMap<String, Any>): BaseDataModel<List<ReceivableSubAccountBean?>?>

    /**
     * This opens the accountSale group of endpoints. The games come back as a plain list of
     * TransactionGameBean inside BaseDataModel.
     */
    @GET("accountSale/getCanSaleGame")
    fun getCanSaleGame(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<List<TransactionGameBean>>>

    /**
     * The accounts are returned as one GameAccountBean rather than as a list. The game has to be
     * identified through the query map.
     */
    @GET("accountSale/getCanSaleGameUser")
    fun getCanSaleGameUser(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<GameAccountBean>>

    /**
     * This URL is absolute and points at the activity host, unlike the account-sale calls around
     * it, so changing the base URL does not affect it. Only a status-bearing BaseModel? is
     * returned.
     */
    @POST("https://activity-server.example/api/activity/choiceAward")
    fun choiceAward(@Body param: RequestBody): Observable<BaseModel?>

    /**
     * This creates an order in the accountSale group and returns TransactionOrderBean. The
     * recoveryAccount version below uses a path with the same last segment but converts into
     * BuyAccountOrderBean, so the two order types cannot be swapped.
     */
    @POST("accountSale/accountBuyOrder")
    fun accountBuyOrder(@Body param: RequestBody): Observable<BaseDataModel<TransactionOrderBean>>

    /**
     * This is the recoveryAccount counterpart of accountBuyOrder. The two groups mirror each other
     * endpoint for endpoint but use separate bean types, so a change to one group does not carry
     * over to the other.
     */
    @POST("recoveryAccount/accountBuyOrder")
    fun recoveryAccountBuyOrder(@Body param: RequestBody): Observable<BaseDataModel<BuyAccountOrderBean>>

    /**
     * This pays an accountSale order and returns TransactionPayBean. Its recoveryAccount
     * counterpart below returns BuyAccountPayBean instead.
     */
    @POST("accountSale/accountBuyOrderPay")
    fun accountBuyOrderPay(@Body param: RequestBody): Observable<BaseDataModel<TransactionPayBean>>

    /**
     * This is the recoveryAccount payment call that mirrors accountBuyOrderPay. The payment
     * details travel in the caller-built body.
     */
    @POST("recoveryAccount/accountBuyOrderPay")
    fun recoveryAccountBuyOrderPay(@Body param: RequestBody): Observable<BaseDataModel<BuyAccountPayBean>>

    /**
     * The listing is submitted in a caller-built body, and the result is returned as
     * SaleAccountBean inside the usual BaseDataModel wrapper.
     */
    @POST("accountSale/saleAccount")
    fun saleAccount(@Body params: RequestBody): Observable<BaseDataModel<SaleAccountBean>>

    /**
     * The response is converted directly into TransactionListBean with no BaseDataModel layer.
     * Paging and status therefore have to be declared on that bean, and the nullable type lets it
     * be absent.
     */
    @GET("accountSale/accountSalePage")
    fun getAccountSalePage(@QueryMap params: MutableMap<String, Any>): Observable<TransactionListBean?>

    /**
     * The seller description comes back as a list of plain strings inside BaseDataModel.
     */
    @GET("accountSale/getSellUserDesc")
    fun getSellUserDesc(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<List<String>>>

    /**
     * This matches getSellUserDesc, except that the wrapper itself is nullable in the type.
     * Callers must check for the wrapper before reading its strings.
     */
    @GET("accountSale/getBuyUserDesc")
    fun getBuyUserDesc(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<List<String>>?>

    /**
     * This is the recoveryAccount listing page, returned as PageData<BuyAccountBean>. It is
     * separate from the accountSale pages, which use TransactionBean.
     */
    @GET("recoveryAccount/recoveryAccountSalePage")
    fun getRecoveryAccountSalePage(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<PageData<BuyAccountBean>>>

    /**
     * The item to collect is named in the body. Only the BaseModel status is returned, so callers
     * re-query to see the updated collection.
     */
    @POST("accountSale/collectAccountSale")
    fun collectAccountSale(@Body param: RequestBody): Observable<BaseModel>

    /**
     * Collected items come back as PageData<TransactionBean>, the same element type that
     * getGameAccountSalePage uses. The same item views can render both results.
     */
    @GET("accountSale/getCollectAccountSale")
    fun getCollectAccountSale(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<PageData<TransactionBean>>>

    /**
     * The user's own sale records are returned as PageData<TransactionSellBean>. This is separate
     * from the buy records below, which use a different bean.
     */
    @GET("accountSale/getUserSellAccountSale")
    fun getUserSellAccountSale(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<PageData<TransactionSellBean>>>

    /**
     * The user's purchase records are returned as PageData<TransactionBuyBean>. This mirrors
     * getUserSellAccountSale but uses its own element type.
     */
    @GET("accountSale/getUserBuyAccountSale")
    fun getUserBuyAccountSale(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<PageData<TransactionBuyBean>>>

    /**
     * The listing to cancel is identified in the body. Only a nullable BaseModel status comes
     * back.
     */
    @POST("accountSale/cancelAccountSale")
    fun cancelAccountSale(@Body param: RequestBody): Observable<BaseModel?>

    /**
     * Both the wrapper and its PageData are nullable. Callers must handle absence at two levels
     * before reading any TransactionBean items.
     */
    @GET("accountSale/gameAccountSalePage")
    fun getGameAccountSalePage(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<PageData<TransactionBean>?>?>

    /**
     * This returns the detail of an accountSale order as TransactionOrderDetailBean. The
     * recoveryAccount counterpart below uses BuyAccountOrderDetailBean.
     */
    @GET("accountSale/accountBuyOrderDetail")
    fun getAccountBuyOrderDetail(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<TransactionOrderDetailBean>>

    /**
     * This returns the detail of a recoveryAccount order, mirroring getAccountBuyOrderDetail with
     * its own bean type.
     */
    @GET("recoveryAccount/accountBuyOrderDetail")
    fun getRecoveryAccountBuyOrderDetail(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<BuyAccountOrderDetailBean>>

    /**
     * This cancels an accountSale order identified in the body. It returns only a nullable
     * BaseModel.
     */
    @POST("accountSale/cancelAccountBuyOrder")
    fun cancelAccountBuyOrder(@Body param: RequestBody): Observable<BaseModel?>

    /**
     * This is the recoveryAccount cancellation. Its path name differs from the accountSale one, so
     * the two cannot be swapped by changing the prefix alone.
     */
    @POST("recoveryAccount/cancelRecoveryAccountBuy")
    fun cancelRecoveryAccountBuy(@Body param: RequestBody): Observable<BaseModel?>

    @GET("accountSale/accountBuyOrderResult")
    fun getAccountBuyOrderResult(@QueryMap param: MutableMap<String, Any?>): Observable<BaseDataModel<TransactionPayResultBean>>

    /**
     * This is the recoveryAccount payment result, returned as BuyAccountPayResultBean. The
     * null-value rule from getAccountBuyOrderResult applies here too.
     */
    @GET("recoveryAccount/accountBuyOrderResult")
    fun getRecoveryAccountBuyOrderResult(@QueryMap param: MutableMap<String, Any?>): Observable<BaseDataModel<BuyAccountPayResultBean>>

    /**
     * The price description arrives as a list of BuyAccountSectionBean sections inside
     * BaseDataModel.
     */
    @GET("recoveryAccount/getPriceDesc")
    fun getRecoveryAccountPriceDesc(@QueryMap param: MutableMap<String, Any?>): Observable<BaseDataModel<List<BuyAccountSectionBean>>>

    /**
     * The rule text comes back as ProtocolBean items. getRecoveryBuyProtocolDesc below returns the
     * same type, so one renderer can display both.
     */
    @GET("recoveryAccount/getRuleDesc")
    fun getRecoveryAccountRuleDesc(@QueryMap param: MutableMap<String, Any?>): Observable<BaseDataModel<List<ProtocolBean>>>

    /**
     * The buy protocol is returned as a list of ProtocolBean. Its shape is identical to
     * getRecoveryAccountRuleDesc.
     */
    @GET("recoveryAccount/getBuyProtocolDesc")
    fun getRecoveryBuyProtocolDesc(@QueryMap param: MutableMap<String, Any?>): Observable<BaseDataModel<List<ProtocolBean>>>

    /**
     * The recoveryAccount buy records are returned as PageData<BuyAccountRecordBean>.
     */
    @GET("recoveryAccount/recoveryBuyAccountSalePage")
    fun getRecoveryBuyAccountSalePage(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<PageData<BuyAccountRecordBean>>>

    /**
     * The listing and its new price are sent in the body. Only a nullable BaseModel status is
     * returned.
     */
    @POST("accountSale/updatePrice")
    fun updatePrice(@Body param: RequestBody): Observable<BaseModel?>

    /**
     * This is a recoveryAccount action sent in a body. Its data is typed Any, so only the
     * wrapper's status is meaningful.
     */
    @POST("recoveryAccount/redeemAccount")
    fun redeemAccount(@Body params: RequestBody): Observable<BaseDataModel<Any>>


    /**
     * The data type is Any?, so callers read only the status. The channel details are carried in
     * the caller-built body.
     */
    @POST("user/appInitChannel")
    fun appInitChannel(@Body param: RequestBody): Observable<BaseDataModel<Any?>>


    /**
     *  版本检查
     */
    @POST("version/check")
    fun checkVer(@Body params: RequestBody): Observable<BaseDataModel<CheckVerData?>>

    /**
     * The red-point status is converted straight into MessageStatusBean with no BaseDataModel
     * layer. Any status fields must therefore be declared on that bean.
     */
    @GET("message/redpoint")
    fun getMessageRedPoint(@QueryMap param: MutableMap<String, Any>): Observable<MessageStatusBean>


    /**
     * The data type is InitBean?, so a successful response may still carry no data. Callers must
     * handle that case before reading any init fields.
     */
    @POST("user/init")
    fun userInit(@Body params: RequestBody): Observable<BaseDataModel<InitBean?>>

    /*更新在线时长*/
    @POST("user/updateopenonlinetime")
    fun updateOpenOnlineTime(@Body params: RequestBody): Observable<BaseDataModel<OpenOnLineTimeResult>>

    /*推荐弹窗*/
    @GET("buffpopup/getbuffpopupapp")
    fun getBuffPopupApp(@QueryMap params: MutableMap<String?, Any?>): Observable<BaseDataModel<PopupAppBean?>>

    /*首页弹窗*/
    @POST("popup/getAppPopupV3")
    fun getAppPopupV3(@Body params: RequestBody): Observable<BaseDataModel<PopV3Bean>>


    /**
     * This is a POST with a caller-built body. Its data is typed Any, so success is judged from
     * the wrapper's status alone.
     */
    @POST("user/login/password/update")
    fun loginUpdatePassword(@Body param: RequestBody): Observable<BaseDataModel<Any>>


    /**
     * 验证码校验
     */
    @POST("user/sms/check")
    fun smsCheck(@Body param: RequestBody): Observable<CheckBean>


    /**
     * 忘记登录密码
     */
    @POST("user/password/update")
    fun passwordUpdate(@QueryMap params: MutableMap<String?, Any?>, @Body param: RequestBody): Observable<BaseModel?>


    /**
     * 发送语音短信验证码
     */
    @POST("sms/app/sendVoiceVerifyCode")
    fun sendVoiceVerifyCode(@QueryMap params: MutableMap<String?, Any?>, @Body param: RequestBody): Observable<BaseModel?>


    /**
     * 获取我的代金券列表
     */
    @GET("voucher/getmyvoucher")
    suspend fun getMyVoucherList(@QueryMap params: MutableMap<String, Any>): BaseDataModel<List<VoucherBase>>

    /**
     * 获取未领取代金券列表
     */
    @GET("voucher/qvoucherlist")
    fun getGameVoucherList(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<List<VoucherBase>>>

    /**
     * 获取代金券详情
     */
    @GET("voucher/getvoucherdetail")
    fun getVoucherDetail(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<VoucherDetailBean>>

    /**
     * 领取代金券
     */
    @POST("voucher/getvoucher/new")
    suspend fun getVoucher(@Body params: RequestBody): BaseDataModel<Any>

    /**
     * 获取我的代金券详情
     */
    @GET("voucher/getmyvoucherdetail")
    fun getMyVoucherDetail(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<VoucherDetailBean>>


    /**
     * 获取投资卡代金券
     */
    @GET("investcard/getInvestCardVoucher")
    fun getInvestCardVoucher(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<InvestCard>>

    /**
     * This is the same endpoint as getInvestCardVoucher above, exposed as a suspend function. Any
     * change to the path or the InvestCard type has to be made on both methods.
     */
    @GET("investcard/getInvestCardVoucher")
    suspend fun getInvestCardVoucherData(@QueryMap param: MutableMap<String, Any>): BaseDataModel<InvestCard>

    /**
     * 投资卡购买
     */
    @POST("investcard/investCardBuy")
    fun investCardBuy(@Body params: RequestBody): Observable<RechargeData>

    /**
     * Unlike most queries here, this order-status lookup sends its identifiers in a POST body
     * rather than in a query map.
     */
    @POST("investcard/investCardOrderStatus")
    fun investCardOrderStatus(@Body params: RequestBody): Observable<BaseDataModel<OrderStatusBean>>

    /**
     * This reads user data under the investcard path and returns UserCardBean. It is a different
     * endpoint and type from user/memberInfo below.
     */
    @GET("investcard/getuserinfo")
    fun getUserInfo(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<UserCardBean>>

    /**
     * This is a suspending POST that returns BasePageModel directly. Its paging metadata comes
     * from that model rather than from a PageData inside BaseDataModel.
     */
    @POST("investcard/getinvestcard")
    suspend fun getInvestCardList(@Body params: RequestBody): BasePageModel<MoneyCardBean>

    /**
     * This suspending query returns one SuperCardListBean inside BaseDataModel, not a list.
     */
    @GET("investcard/getSuperInvestCardList")
    suspend fun getSuperInvestCardList(@QueryMap params: MutableMap<String, Any>): BaseDataModel<SuperCardListBean>

    /**
     * This suspending query returns ZeroCardListBean inside BaseDataModel. Callers must run it
     * inside a coroutine.
     */
    @GET("investcard/getTtbInvestCard")
    suspend fun getTtbInvestCard(@QueryMap params: MutableMap<String, Any>): BaseDataModel<ZeroCardListBean>

    /**
     * 投资卡，代金券限制玩的游戏列表
     */
    @GET("investcard/gameLimit")
    fun gameLimit(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<List<String>>>

    /**
     * The data type is SkinBean?, so a successful response may carry no skin. Callers must handle
     * that case.
     */
    @GET("appThemeSkin/getSkin")
    fun appThemeSkin(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<SkinBean?>>


    /**
     * 提交实名信息
     */
    @POST("user/realnameauth")
    fun realNameAuth(@Body params: RequestBody): Observable<BaseModel?>

    /*
       修改实名信息
        */
    @POST("user/change/nameauth")
    fun changeNameauth(@Body param: RequestBody): Observable<BaseModel?>

    /*用户举报*/
    @POST("imOperation/reportUser")
    fun reportUser(@Body param: RequestBody): Observable<BaseModel?>

    /**
     * 消费日志
     */
    @GET("recharge/getTtbConsumerDetailsPage")
    fun getTtbConsumerDetailsPage(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<PageData<ConsumeBean>>>

    //账号余额
    @POST("hbProfit/profitWithdraw")
    fun profitWithdraw(@Body params: RequestBody): Observable<BaseDataModel<ProfitWithdrawBean>>

    //余额提现
    @POST("hbProfit/withdrawCash")
    fun withdrawCash(@Body params: RequestBody): Observable<BaseDataModel<WithdrawResultBean>>

    //零钱提现
    @POST("hbProfit/withdrawTtb")
    fun withdrawTtb(@Body params: RequestBody): Observable<BaseDataModel<WithdrawResultBean>>

    //账号余额提现记录
    @POST("hbProfit/profitWaterRecordPage")
    fun profitWaterRecordPage(@Body params: RequestBody): Observable<BaseDataModel<PageData<ProfitWithdrawRecordBean>>>

    //支付密码验证
    @POST("user/checkPayPassword")
    fun checkPayPassword(@Body params: RequestBody): Observable<BaseDataModel<CheckPayPasswordBean>>

    //确认重置支付密码
    @POST("user/checkPayPasswordMsg")
    fun checkPayPasswordMsg(@Body params: RequestBody): Observable<BaseDataModel<CheckPayPasswordMSGBean>>


    //重置支付密码
    @POST("user/updatePayPassword")
    fun updatePayPassword(@Body params: RequestBody): Observable<BaseDataModel<UpdatePayPasswordBean>>

    //获取弹窗信息
    @GET("popup/getRedPacketPopup")
    fun getRedPacketPopup(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<RedPacketPopupBean?>>

    //获取弹窗信息
    @GET("popup/getRedPacketPopup")
    suspend fun getRedPacketPopupData(@QueryMap params: MutableMap<String, Any>): BaseDataModel<RedPacketPopupBean>

    //群聊新消息
    @GET("yunXinImApp/getRoomNewsList")
    fun getRoomNewsList(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<List<GameTeamMessageBean?>>>


    //云信快捷栏列表
    @GET("yunXinImApp/getShortcutBarList")
    fun getShortcutBarList(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<List<ToolBean>>>

    //用户进入房间
    @POST("yunXinImApp/enterRoom")
    fun enterRoom(@Body params: RequestBody): Observable<BaseDataModel<List<EnterTeamBean>>>

    //房间详情
    @GET("yunXinImApp/getRoomDetail")
    fun getRoomDetail(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<TeamDetailBean>>

    //云信公告列表
    @GET("yunXinImApp/getRoomNoticeList")
    fun getRoomNoticeList(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<PageData<NoticeBean>>>

    //发布欢迎消息接口
    @POST("yunXinIm/launchSubject")
    fun launchSubject(@Body params: RequestBody): Observable<BaseDataModel<Any?>>

    //推荐群聊
    @GET("yunXinImApp/getRecommendRoom")
    fun getRecommendRoom(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<List<RecommendGroupBean>>>

    //发送红包
    @POST("yunXinImApp/sendImHb")
    fun sendImHb(@Body params: RequestBody): Observable<BaseDataModel<Any>>

    //红包详情
    @GET("yunXinImApp/imHbDetails")
    fun imHbDetails(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<RedPacketPagBean>>

    //我发得红包
    @GET("yunXinImApp/imHbPage")
    fun imHbPage(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<RedPacketPagBean>>

    //我领取的红包
    @GET("yunXinImApp/imHbRecordPage")
    fun imHbRecordPage(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<PageData<RedPacketRecordBean>>>

    //红包往来总览合计数据
    @GET("yunXinImApp/imHbRecordTtb")
    fun imHbRecordTtb(@QueryMap params: MutableMap<String, Any>): Observable<BaseDataModel<RedPacketRecordTotalBean>>

    //获取游戏详情
    @GET("game/getGameDetail")
    suspend fun getGameDetailData(@QueryMap params: MutableMap<String, Any>): BaseDataModel<GameInfoResult>

    //首页卡片分页
    @POST("home/gethomecardpage")
    suspend fun getHomePageContent(@Body params: RequestBody): BaseDataModel<PageData<HomePageContentBean>>

    //拉取头部/模板信息
    @POST("home/getTemplates")
    suspend fun getHomeTemplates(@Body params: RequestBody): HomeTemplateBean

    // 获取首页数据
    @POST("home/gethomepagedata")
    suspend fun getHomePageData(@Body params: RequestBody): BaseDataModel<HomeTopBean>

    //新用户弹窗
    @POST("newUser/getNewUserPopup")
    suspend fun getNewUserPopup(@Body params: RequestBody): BaseDataModel<RookieBean>

    /**
     * This suspending query returns SpreadChannelBean?, so a null payload must be handled even
     * when the call succeeds.
     */
    @GET("user/getSpreadChannel")
    suspend fun getSpreadChannel(@QueryMap param: MutableMap<String, Any>): BaseDataModel<SpreadChannelBean?>

    //热门搜索游戏
    @GET("search/popularGame")
    suspend fun getSearchPopularGame(@QueryMap params: MutableMap<String, Any>): BaseDataModel<List<SearchPopularGameBean>>


    //搜索游戏
    @GET("search/searchgame")
    suspend fun searchgame(@QueryMap params: MutableMap<String, Any>): BaseDataModel<PageData<SearchBean>>

    //热门搜索词
    @GET("search/popularWord")
    suspend fun getSearchPopularWord(@QueryMap params: MutableMap<String, Any>): BaseDataModel<List<SearchPopularWordBean>>


    /**
     * This is the suspending form of the demand-switch query, and getDemandSwitch is its
     * Observable form. Both must be kept in step when the query or bean changes.
     */
    @GET("user/demandSwitch")
    suspend fun getDemandSwitchData(@QueryMap param: MutableMap<String, Any>): BaseDataModel<DemandSwitchBean?>

    /**
     * Member info is requested through a POST body rather than a query map. Its data type is
     * UserData?, so absence must be handled.
     */
    @POST("user/memberInfo")
    fun getMemberInfo(@Body param: RequestBody): Observable<BaseDataModel<UserData?>>

    /**
     * Same endpoint as getDemandSwitchData, returned through Observable instead of suspending.
     */
    @GET("user/demandSwitch")
    fun getDemandSwitch(@QueryMap param: MutableMap<String, Any>): Observable<BaseDataModel<DemandSwitchBean?>>


    //批量领取代金券
    @POST("voucher/batchGetAppVoucher")
    suspend fun batchGetAppVoucher(@Body params: RequestBody): BaseDataModel<Any>

    /**
     * The packet is identified in the body. The data type is Any?, so only the status is usable.
     * Red packets are sent through sendImHb, defined earlier.
     */
    @POST("yunXinImApp/receiveImHb")
    fun receiveImHb(@Body params: RequestBody): Observable<BaseDataModel<Any?>>


    /**
     * 首页模板
     */
    @POST("home/getTemplates")
    fun getTemplates(@Body params: RequestBody): Observable<RecomTopResult>

    /**
     * 获取用户ID
     */
    @POST("user/accidgetuserid")
    fun accIdGetUserId(@Body params: RequestBody): Observable<BaseDataModel<String>>

    /**
     * token加密
     */
    @POST("user/tokenencode")
    fun tokenEncode(@Body params: RequestBody): Observable<BaseDataModel<String>>


    /**
     * 搜索点击事件上报
     */
    @POST("search/reportclickevent")
    fun reportClickEvent(@Body params: RequestBody): Observable<BaseModel>

    /**
     * 分享记录
     */
    @POST("share/addShareRecord")
    fun addShareRecord(@Body params: RequestBody): Observable<BaseModel>


    @POST("gradeExperience/getMemberGrade")
    suspend fun getMemberGrade(@QueryMap param: MutableMap<String, Any?>): BaseDataModel<UserExperienceBean>


    /**
     * The user fields to update travel in the caller-built body. Only BaseModel status is
     * returned.
     */
    @POST("user/updateappuser")
    fun updateAppUser(@Body params: RequestBody): Observable<BaseModel>


    /**
     * This sends both a query map and a body. The key type allows null, but Retrofit rejects a
     * null key or value with IllegalArgumentException.
     */
    @POST("sms/app/getcode")
    fun sendMsgCode(@QueryMap param: MutableMap<String?, Any?>, @Body params: RequestBody): Observable<BaseModel>

    /**
     * The caller builds the RequestBody, including its content type, for example a multipart body.
     * The response is a BaseDataListModel of strings.
     */
    @POST("upload/images")
    fun uploadImages(@Body params: RequestBody): Observable<BaseDataListModel<String>>

    /**
     * This has the same contract as uploadImages but targets the v2 path. Callers choose between
     * the two by path only, since the signatures are identical.
     */
    @POST("upload/imagesv2")
    fun uploadImagesV2(@Body params: RequestBody): Observable<BaseDataListModel<String>>

    /**
     * Each header string is split at its first colon into a name and a value of 60000. OkHttp does
     * not interpret these names itself, so they change timeouts only if the client's interceptor
     * chain reads them.
     */
    @POST("upload/uploadCommentVideo")
    @Headers("CONNECT_TIMEOUT:60000", "READ_TIMEOUT:60000", "WRITE_TIMEOUT:60000")
    fun uploadCommentVideo(@Body params: RequestBody): Observable<BaseDataListModel<String>>

    @Streaming
    @GET
    fun download(@Url url: String, @QueryMap params: MutableMap<String, Any?>): Observable<ResponseBody>

    //上报下载错误
    @POST("gamedownload/error/msg")
    fun errorMsg(@Body params: RequestBody): Observable<BaseModel>

    //保存游戏下载记录
    @POST("gamedownload/savegamedownrecord")
    fun saveGameDownRecord(@Body params: RequestBody): Observable<BaseModel>

    /**
     * 获取SDK登录token
     */
    @POST("user/getsdklogintoken")
    fun getTokenLogin(@QueryMap params: MutableMap<String, Any>, @Body param: RequestBody): Observable<BaseDataModel<TokenData>>

    //上报SDK事件
    @POST("spread/reportsdkevent")
    fun reportSdkEvent(@Body params: RequestBody): Observable<BaseModel>

    /**
     * This sends both a query map and a body. The response converts directly into
     * VerifyIMGCodeBean?, with no wrapper.
     */
    @POST("captcha/verify")
    fun verifyCaptcha(@QueryMap params: MutableMap<String?, Any?>, @Body param: RequestBody): Observable<VerifyIMGCodeBean?>


    /**
     * This sends both a query map and a body. Null map entries make Retrofit throw, so they must
     * be removed before calling.
     */
    @POST("user/loginout")
    fun loginout(@QueryMap params: MutableMap<String?, Any?>, @Body param: RequestBody): Observable<BaseModel>


    /**
     * This is a POST with a caller-built body. It returns LogoutAccountBean inside BaseDataModel.
     */
    @POST("user/accountlogoff")
    fun accountLogoff(@Body params: RequestBody): Observable<BaseDataModel<LogoutAccountBean>>


}
