/*
 * Voucher fields shared by subclasses, with helpers that turn numeric codes and amounts into
 * display text.
 */
package com.dalsalor.zero.bean.voucher

/**
 * 代金券
 */
open class VoucherBase {
    //用户代金券记录id
    var id: Int = 0
    var voucherId: Int = 0
    var name: String = ""
    //抵扣金额
    var minusMoney: Int = 0
    //满多少可用
    var arriveMoney: Int = 0
    //1 未领取 2 可领取/可使用 3 已领取 4 已使用 5 已过期
    var currentStatus: Int = 0
    //1 今日过期 2 即将过期
    var expireType: Int = 0
    var endTime: String = ""
    //1 单游戏 2 全平台
    var classify: Int = 0
    var gameName: String = ""
    //叠加角标文字
    var overlayStr: String? = null
    //领取的游戏小号昵称
    var nickName: String = ""

    val minusMoneyString: String
        get() = minusMoney.toString()

    /**
     * A threshold of 0 or less means no minimum, e.g. 50 gives 满50元可用 and 0 gives 无门槛.
     */
    val arriveMoneyString: String
        get() = if (arriveMoney > 0) "满${arriveMoney}元可用" else "无门槛"

    val isShowNickName: Boolean
        get() = nickName.isNotEmpty()

    /**
     * Status 1 and unknown codes give an empty string, so no status text is shown.
     */
    fun showVoucherStatus(): String {
        return when (currentStatus) {
            2 -> "领取"
            3 -> "已领取"
            4 -> "已使用"
            5 -> "已过期"
            else -> ""
        }
    }

    fun showOverlayStr(): String? = overlayStr

    /**
     * Only classify 1 is single-game; 2 and every other value read as platform-wide.
     */
    fun signle(): String = if (classify == 1) "单游戏可用" else "全平台通用"

    fun OutTime(): String = "有效期至$endTime"

    /**
     * True for the today and soon expiry types; any other expireType shows no expiry mark.
     */
    fun showExpireStatus(): Boolean = expireType == 1 || expireType == 2
}
