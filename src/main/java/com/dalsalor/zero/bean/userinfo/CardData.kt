/*
 * Holds card state with a default for every field; only status decides whether the card counts as
 * valid.
 */
package com.dalsalor.zero.bean.userinfo

data class CardData(
    var receivedPtbTips: String = "",
    var status: Int=0,
    var todayReceiveStatus: Int=0,//今日领取状态 0否 1是
    var todayTips: String = "",
    //最后展示卡片的类型
    var lastCardType: Int = 1
){
    /**
     * 月卡通用卡是否生效
     */
    fun isCardValid() : Boolean{
        // The default 0, or any value other than 1, gives false.
        return status == 1
    }

}
