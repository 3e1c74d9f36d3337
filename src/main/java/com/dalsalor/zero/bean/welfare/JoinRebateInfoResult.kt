/*
 * Bundles base, send-message and welfare beans with content and status lists as one result.
 */
package com.dalsalor.zero.bean.welfare

data class JoinRebateInfoResult(
    var baseData: BaseDataBean,
    var sendMsgData: SendMsgDataBean,
    var welfareData: WelfareDataBean,
    var contentDataList: List<ContentDataListBean>,
    var statusData: List<StatusDataBean>
)
