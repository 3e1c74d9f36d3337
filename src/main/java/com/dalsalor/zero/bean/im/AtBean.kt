/*
 * Holds one mention span in text: its positions and its content.
 */
package com.dalsalor.zero.bean.im

data class AtBean(
        //开始位置
        var startPos: Int,
        //结束位置
        var endPos: Int,
        var curPos: Int,
        var content: String)
