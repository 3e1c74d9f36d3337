/*
 * User profile data plus helpers that derive display state from its fields. The helpers report
 * whether a phone is bound and whether a pay password is set, and give a masked phone number.
 */
package com.dalsalor.zero.bean.userinfo

import android.graphics.drawable.Drawable

/**
 * 用户信息（member/info）
 */
data class UserData(
    var id: String = "",
    var username: String = "",
    var nickname: String = "",
    var headImg: String = "",
    var medalImg: String = "",
    var mobile: String = "",
    var accid: String = "",
    var imToken: String = "",
    //实名认证 0否 1是
    var authentication: Int = 0,
    //已修改实名信息的次数
    var authenticationTimes: Int = 0,
    var realName: String = "",
    var cardNo: String = "",
    //是否设置了支付密码 0否 1是
    var hasPayPassword: Int = 0,
    var ttbAmount: Long = 0,
    var userGiftNum: Int = 0,
    var voucherNoUseNum: Int = 0,
    var vipIcon: String = "",
    var countValue: Int = 0,
    var investCardUserStatus: CardData? = null,
    //绑定游戏账号的方式，由绑定页写入
    var type: Int = 0,
    // 是否记录游戏时长 (user/updateopenonlinetime 的开关)
    var isOpenOnlineTime: Boolean = false,
    //性别是否可修改
    var isGenderModifiable: Boolean = false,
    //性别 0未设置，其余为 Gender 的 value
    var sex: Int = 0
) {
    /** 实名认证标识，由界面设置 */
    @Transient
    var authDrawable: Drawable? = null

    /**
     * Any non-empty mobile counts as bound; the number's format is not checked.
     */
    fun bindPhone(): Boolean = mobile.isNotEmpty()

    /**
     * Only 1 means set; 0 and any other value read as not set.
     */
    fun hasSetPayPassword(): Boolean = hasPayPassword == 1

    /**
     * 手机号中间四位以*显示
     */
    fun showPhoneState(): String {
        // Values shorter than 11 characters come back unmasked, which also keeps substring(7) from
        // going out of range.
        if (mobile.length < 11) {
            return mobile
        }
        // Keeps the first three characters and everything from index 7, e.g. 12345678901 becomes
        // 123****8901; longer values keep their extra tail.
        return mobile.substring(0, 3) + "****" + mobile.substring(7)
    }
}
