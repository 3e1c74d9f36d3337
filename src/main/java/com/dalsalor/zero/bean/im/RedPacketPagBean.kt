package com.dalsalor.zero.bean.im

import com.dalsalor.zero.bean.base.PageData

/**
 * 红包记录bean
 */
data class RedPacketPagBean(
    val dataPage: PageData<RedPacketRecordBean> = PageData(),
    val headImg: String = "",
    val nickname: String = "",
    val recordTtb: Int = 0,// 红包关联的币
    val ttb: Int = 0,// 个人领取红包获得的币
    val hbNumber: Int = 0,// 红包总数
    val hbSurplusNumber: Int = 0,// 领取剩余红包数
    val receiveFinishTime: Int = 0,// 领取红包剩余时间
    val status: Int = 0,// 1.拼手气红包,0普通红包
    val hbInitiatorType: Int = 0,// 0.发红包的人,1.收到红包的人
    val receiveStatus: Int = 0// 发红包者的领取状态 1.已领取,0未领取
)
