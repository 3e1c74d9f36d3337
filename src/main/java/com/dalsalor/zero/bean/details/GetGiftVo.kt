/*
 * Mutable data class with ten non-null fields, none defaulted, so every constructor argument is
 * required.
 */
package com.dalsalor.zero.bean.details

data class GetGiftVo(
  var code: String,
  var content: String,
  var expiryDate: String,
  var icon: String,
  var id: Int,
  var method: String,
  var name: String,
  var number: Int,
  var onlineWelfare: String,
  var status: Int
)
