package com.dalsalor.zero.bean.login

import com.dalsalor.zero.base.BaseModel

/**
 * 图形验证码校验结果
 */
class VerifyIMGCodeBean : BaseModel()
