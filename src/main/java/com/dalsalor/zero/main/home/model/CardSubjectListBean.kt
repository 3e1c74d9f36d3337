package com.dalsalor.zero.main.home.model

/**
 * Equality and hashCode cover all seven fields, so differing createTime makes cards unequal.
 */
data class CardSubjectListBean(
    var createTime: String, //创建时间
    var describe: String, //描述
    var images: String, //图片连接
    var jumpurl: String,  //跳转链接
    var linkType: Int,  //链接类型
    var subjectType: Int,  //专题类型
    var title: String //标题
)
