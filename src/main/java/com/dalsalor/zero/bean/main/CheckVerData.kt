/*
 * Holds version-update details returned for a check.
 */
package com.dalsalor.zero.bean.main

/**
 * 版本更新信息
 */
data class CheckVerData(
    var versionCode: Int = 0,
    var versionName: String = "",
    var desc: String = "",
    var url: String = "",
    var packageSize: String = "",
    //1 强制更新 2 可选更新
    var must: Int = 0
) {
    /**
     * Any value except 2, including the default 0, counts as forced.
     */
    fun isForce(): Boolean = must != 2
}
