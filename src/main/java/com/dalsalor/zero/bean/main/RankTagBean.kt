/*
 * A ranking tag list alongside BaseModel's fields; dataList starts empty, not null.
 */
package com.dalsalor.zero.bean.main

import com.dalsalor.zero.base.BaseModel

/**
 * 排行榜标签，不包在 BaseDataModel 中
 */
class RankTagBean : BaseModel() {
    var dataList: List<DataList> = emptyList()

    data class DataList(
        var id: Int = 0,
        var name: String = ""
    )
}
