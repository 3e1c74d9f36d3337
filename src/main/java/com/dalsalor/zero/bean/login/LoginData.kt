package com.dalsalor.zero.bean.login

import java.io.Serializable

/**
 * 登录结果
 */
data class LoginData(
    var token: String = "",
    var userid: String = "",
    var agent: String = "",
    var yyToken: String = "",
    var accid: String = "",
    var imToken: String = "",
    //需要绑定游戏账号时返回
    var bdToken: String = "",
    //1 新注册
    @get:JvmName("getIsRegiest")
    var isRegiest: Int = 0,
    var userListData: ArrayList<UserAccountData> = arrayListOf(),
    //绑定游戏账号的方式（1 绑定所选账号，2 不绑定），由绑定流程写入
    var type: Int = 0
) : Serializable {

    /**
     * 可绑定的游戏账号
     */
    data class UserAccountData(
        var userid: String = "",
        var username: String = "",
        var loginGameName: String = ""
    ) : Serializable
}
