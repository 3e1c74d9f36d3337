package com.dalsalor.zero.bean.welfare

import com.dalsalor.zero.base.BaseModel

/**
 * 开服时间校验结果，不包在 BaseDataModel 中
 */
class CheckOpenServerTimeResult : BaseModel()
