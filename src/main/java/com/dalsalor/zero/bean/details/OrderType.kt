/*
 * Mutable data class of three required fields; copy and equality cover all of them.
 */
package com.dalsalor.zero.bean.details

data class OrderType(
  var orderType: Int,
  var desc: String,
  var nowOrderType: Boolean
)
