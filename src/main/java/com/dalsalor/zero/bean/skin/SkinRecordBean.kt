/*
 * Stores a skin file's MD5, path and status code, all mutable; status 1 means apply.
 */
package com.dalsalor.zero.bean.skin

data class SkinRecordBean(
    /**
     * 文件 MD5
     */
    var md5: String,

    /**
     * 文件路径
     */
    var filePath: String,

    /**
     * 是否准备预加载
     * 0:准备
     * 1:当时应用皮肤
     * 2:移除皮肤
     */
    var status: Int = 0
){
    val isLoadSkin get() = status == 1

    /**
     * Empty means a blank MD5, as empty() builds.
     */
    val isNotEmpty get() = md5.isNotEmpty()

    companion object{
        fun empty() = SkinRecordBean("","")
    }
}
