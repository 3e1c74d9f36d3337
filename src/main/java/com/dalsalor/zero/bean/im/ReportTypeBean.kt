package com.dalsalor.zero.bean.im

/**
 * @Description 举报类型的Bean
 */
data class ReportTypeBean(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false
)
