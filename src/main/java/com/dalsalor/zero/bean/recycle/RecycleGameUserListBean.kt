package com.dalsalor.zero.bean.recycle

/**
 * 某游戏下可回收的小号
 */
data class RecycleGameUserListBean(
    var list: List<RecycleGameSubUserBean> = emptyList()
)
