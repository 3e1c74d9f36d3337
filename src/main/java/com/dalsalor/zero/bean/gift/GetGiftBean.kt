/*
 * Claim result; getGiftVo is lateinit, so reading it unset throws.
 */
package com.dalsalor.zero.bean.gift

import com.dalsalor.zero.base.BaseModel
import com.dalsalor.zero.bean.details.GetGiftVo

/**
 * 领取礼包结果
 */
class GetGiftBean : BaseModel() {
    lateinit var getGiftVo: GetGiftVo
}
