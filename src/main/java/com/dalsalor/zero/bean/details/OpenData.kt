/*
 * Mutable holder whose strings default to null and whose two integers default to zero.
 */
package com.dalsalor.zero.bean.details

class OpenData {
  var day: String? = null
  // 区服
  var server: String? = null
  // 年月日
  var time: String? = null
  var timeType = 0
  // 01 第一天
  var isFist = 0
}
