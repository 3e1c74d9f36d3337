package com.dalsalor.zero.main.home.model

import com.dalsalor.zero.base.BaseModel

//首页模板请求结果，不包在 BaseDataModel 中
class RecomTopResult : BaseModel()
