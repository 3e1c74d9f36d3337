package com.dalsalor.zero.bean.details

/**
 * 专题页评论区的标题行
 */
class TopicCommentHeaderBean
