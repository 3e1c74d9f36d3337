package com.dalsalor.zero.main.home.model

//新用户游戏福利弹窗
data class NewUserGameWelfareBean(
    var title: String = "", //标题
    var images: String = "", //图片连接
    var jumpurl: String = "", //跳转链接
    var linkType: Int = 0 //链接类型
)
