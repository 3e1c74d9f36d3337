package com.dalsalor.zero.bean.web

/**
 * web页面头部右侧按钮实体类
 */
data class WebRightButtonEvent (
    var color : String = "", //按钮颜色
    var name : String = "",  //按钮名字
    var calll : String = "", //js函数名
    var icon : String = ""   //icon
)
