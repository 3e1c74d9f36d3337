/*
 * Mutable data class of three required fields: one Int, one Long and one String.
 */
package com.dalsalor.zero.bean.details

data class OpenServerDataBean(
    //0 预约单据 1代表为第一天
    var openServerFirst: Int,
    //区服开区时间
    var openServerTime: Long,

    var openServerTimeStr: String
)
