/*
 * Extends BaseModel, adding a nullable OpenData list and a nullable remark string.
 */
package com.dalsalor.zero.bean.details

import com.dalsalor.zero.base.BaseModel

class OpenServerBean : BaseModel() {
  var dataList: List<OpenData>? = null

  // 未开区说明
  var noOpenRemark: String? = null
}
