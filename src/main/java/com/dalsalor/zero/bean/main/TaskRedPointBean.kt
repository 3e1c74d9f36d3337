package com.dalsalor.zero.bean.main

/**
 * 任务红点，status 为 1 时显示
 */
data class TaskRedPointBean(
    var status: Int = 0
)
