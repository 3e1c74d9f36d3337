/*
 * Holds one game's detail data, such as description, download and version info, counts, comments
 * and IM groups. Every constructor field has a default (empty string, zero, empty list or null),
 * so an object can be built even when fields are missing. The download link and the comment flag
 * are private and read only through the methods below. The helper methods turn integer codes and
 * nested data into Booleans for display decisions, and score formats gameScore through
 * StringUtils.convertScore.
 */
package com.dalsalor.zero.bean.details

import app.util.StringUtils
import com.dalsalor.zero.bean.im.GameTeamBean

/**
 * As a data class, equals, hashCode, toString and copy cover only the constructor fields, so the
 * computed score property is not part of equality.
 */
data class GameInfoResult(
    var desc: String = "",//游戏简介
    private val downloadUrl: String = "",// 下载链接
    var gameIcon: String = "",// 游戏图标
    var gameName: String = "",
    var gameScore: Double = 0.0,
    var openServerTimeStr: String = "", // 开服时间
    var shortdesc: String = "", //简短的描述
    var size: String = "",
    var version: String = "",//版本号
    var versionDesc: String = "",//版本信息描述
    var video: String = "",//视频链接
    var videoPicture: String = "", //视频封面图
    var shareUrl: String = "",// 分享链接
    var vipList: List<VipListBean> = mutableListOf(),
    var rebate: String = "",//折扣简介
    var rebateCount: Int = 0, //折扣数
    var couponCount: Int = 0,//优惠券数
    var giftCount: Int = 0,// 礼包数
    var gameTagList: List<GameTagListBean> = mutableListOf(),
    var imglist: ArrayList<String> = ArrayList(),
    var tagList: List<String> = mutableListOf(),
    var welfareContent: String = "",// 福利介绍描述
    var welfareName: String = "",
    var follow: Int = 0,// 0:未关注,1:已关注
    var imglistType: Int = 0,
    var playersNum: Int = 0,//	总在玩人数
    var isBtGame: Int = 0,//0:普通游戏;1:BT游戏;2H5游戏;3页游
    var discountFirst: String = "",//首充折扣
    var discountRefill: String = "",//续充折扣
    var openServerData: List<OpenServerDataBean> = mutableListOf(),
    var md5code: String = "",//md5值
    var versionCode: String = "",//最新版本号
    var packageName: String = "",//包名
    var gameStatus: Boolean = true,
    var demoTask: Int = 0,//体验服的任务数量
    var commentNum: Int = 0,//评论数量
    var gameTaskStatus: Boolean = false,//true：游戏有任务，false：游戏无任务
    private val canComment: Int = 0,//0：没玩过，不可以评论 1：可以评论
    var commentList: List<GameCommentResultBean> = mutableListOf(),
    var commentTypeList: List<Int>? = mutableListOf(),//1：发布游戏图片 2：发布游戏视频 3：发布游戏话题
    var onlineData: OnlineDataBean? = null,

    // 游戏测试时间信息
    val testGameData: GameTestDataBean? = null,
    // im入口
    val imToast: String = "",
    val imShowType: Int = -1,
    val tids: List<GameTeamBean> = arrayListOf(),
    // 在售账号数
    val accountSaleNum: Int = 0,
    // 背景数据
    val backgroundData: GameInfoBackgroundBean? = null,
    // 排行榜
    val tourPointData: GameInfoTransferBean? = null,
    // banner
    val bannerData: GameInfoBannerBean? = null,
) {
    //评分
    val score: String
        get() = StringUtils.convertScore(gameScore)

    /**
     * 下载链接
     */
    fun getDownloadUrl(): String {
        // Returns the stored link unchanged, which is an empty string when none was given.
        return downloadUrl
    }

    /**
     * 是否可以评论
     */
    fun canComment(): Boolean {
        // Only the code 1 allows commenting, so the default 0 and any other value give false.
        return canComment == 1
    }

    /**
     * 是否为bt游戏
     */
    fun isBT(): Boolean {
        // Only 1 counts as BT, so H5 games (2) and web games (3) return false.
        return isBtGame == 1
    }

    /**
     * im入口是否可用：展示类型为0且游戏有群
     */
    fun isIMEnable(): Boolean {
        // Both conditions must hold, so with the default imShowType of -1 this is false even when
        // tids has groups.
        return imShowType == 0 && tids.isNotEmpty()
    }

    /**
     * 是否为有游戏测试时间
     */
    fun isOrderStatus(): Boolean {
        // True whenever testGameData is present, whatever its contents are.
        return testGameData != null
    }

    /**
     * 是否显示评分
     */
    fun isShowScore(): Boolean {
        // The default 0.0 hides the score, and so does any negative value.
        return gameScore > 0
    }
}
