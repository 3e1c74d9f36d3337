package com.dalsalor.zero.bean.details

/**
 * Every field defaults to zero, so a bare constructor call is valid.
 */
class OnlineDataBean(

  var onlineStatus : Int = 0,
  var onlineNumber : Int = 0,
  var onlineTime : Long = 0,
  // 0 未登录 1 已登录 2 游戏已下架 3 用户未玩过此版本 5 图片加密
  var userOnlineStatus : Int = 0
)
