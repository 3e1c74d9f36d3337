package com.dalsalor.zero.bean.recharge

import com.dalsalor.zero.base.BaseModel

/**
 * 省钱卡下单结果
 */
class RechargeData : BaseModel()
