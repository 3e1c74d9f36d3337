package com.dalsalor.zero.http.repository

import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.main.RedPacketPopupBean
import com.dalsalor.zero.bean.rookie.RookieBean

/**
 * Each call builds its own Requester, so nothing set for one request carries into the next.
 */
object MainRepository : BaseRepository() {

    /**
     * 获取红包弹窗
     */
    suspend fun getRedPacketPopup(): BaseDataModel<RedPacketPopupBean> = Requester()
        .doGet {
            getHttpServer2().getRedPacketPopupData(it)
        }

    /**
     * 获取新人礼包弹窗
     */
    suspend fun getRookiePopup(): BaseDataModel<RookieBean> = Requester()
        .doPost {
            // Sent through doPost, unlike the other calls here, which use doGet.
            getHttpServer2().getNewUserPopup(it)
        }
}
