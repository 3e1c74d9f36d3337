package com.dalsalor.zero.main.home.model

//推荐列表的一项
data class RecommendResultBean(
    var id: Int = 0, //ID
    var title: String = "", //标题
    var images: String = "", //图片连接
    var jumpurl: String = "", //跳转链接
    var linkType: Int = 0 //链接类型
)
