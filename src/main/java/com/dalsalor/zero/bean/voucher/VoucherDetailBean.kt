package com.dalsalor.zero.bean.voucher

/**
 * 代金券详情
 */
class VoucherDetailBean : VoucherBase() {
    //不可用的游戏，全平台券时返回
    var excludeGameNameStr: String = ""
    //1 直接领取到账号，不需选择游戏小号
    var dimension: Int = 0
}
