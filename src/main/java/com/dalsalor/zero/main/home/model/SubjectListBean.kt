package com.dalsalor.zero.main.home.model

//首页图标/推荐专题
data class SubjectListBean(
    var id: Int = 0, //ID
    var title: String = "", //标题
    var images: String = "", //图片连接
    var jumpurl: String = "", //跳转链接
    var linkType: Int = 0, //链接类型
    var subjectType: Int = 0 //专题类型
)
