package com.dalsalor.zero.bean.main

/**
 * 新人福利弹窗
 */
data class PopV3Bean(
    //是否参加零元首充活动
    var zeroBorn: Boolean? = false
)
