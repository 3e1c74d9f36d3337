package com.dalsalor.zero.main.home.model

//首页顶部标签
data class TemplateListBean(
    var id: String = "", //模板ID
    var name: String = "", //标签名称
    var linkType: String = "", //0 首页模板 1 专题 3 网页
    var jumpurl: String = "" //跳转链接
)
