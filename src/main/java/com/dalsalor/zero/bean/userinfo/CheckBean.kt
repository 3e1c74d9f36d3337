/*
 * Adds one verification string, empty by default, to BaseModel's fields.
 */
package com.dalsalor.zero.bean.userinfo

import com.dalsalor.zero.base.BaseModel

/**
 * 短信验证结果
 */
class CheckBean : BaseModel() {
    var verification: String = ""
}
