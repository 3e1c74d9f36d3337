/*
 * Describes one skin entry: time window, file, MD5 and a mutable status code that the boolean
 * views map as 0 prepare, 1 apply, 2 remove.
 */
package com.dalsalor.zero.bean.skin

data class SkinBean(

    /**
     * 开始时间戳
     */
    val startTime: Long = 0,

    /**
     * 结束时间戳
     */
    val endTime: Long = 0,

    /**
     * 文件路径
     */
    val fileUrl: String = "",

    /**
     * 是否准备预加载
     * 0:准备
     * 1:当时应用皮肤
     * 2:移除皮肤
     */
    var status: Int = 0,

    /**
     * 文件 MD5
     */
    val contentMd5: String = ""
){
    /**
     * 应用皮肤
     */
    val isLoadSkin get() = status == 1

    /**
     * 准备更改皮肤
     */
    val isPrepare get() = status == 0

    /**
     * 移除皮肤
     */
    val isRemoveSkin get() = status == 2

    /**
     * Judged by MD5 only, so empty() gives false here.
     */
    val isNotEmpty get() = contentMd5.isNotEmpty()

    companion object{
        fun empty() = SkinBean()
    }
}
