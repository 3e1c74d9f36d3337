/*
 * Mutable data class of seven required fields, compared by value across all seven.
 */
package com.dalsalor.zero.bean.details

data class RelaSubjectBean(
    var createTime: Long,
    var likeShow: Int,
    var subjectId: String,
    var subjectType: Int,
    var title: String,
    var type: Int,
    var url: String
)
