/*
 * Like data: the count is kept as text, while type and likeShow are integers and id defaults to
 * zero.
 */
package com.dalsalor.zero.bean.details

data class TopicLikeBean(
    var likeNum:String
,var type:Int
,var id:Int=0
,var likeShow:Int)
