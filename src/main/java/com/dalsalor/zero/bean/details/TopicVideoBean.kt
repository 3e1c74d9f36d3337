package com.dalsalor.zero.bean.details

/**
 * @Description: 视频
 */
data class TopicVideoBean(var cover:String
,var url:String)
