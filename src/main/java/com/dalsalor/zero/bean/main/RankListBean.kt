/*
 * A paged ranking game list, parsed alongside BaseModel's own fields; dataPage starts as an empty
 * page rather than null.
 */
package com.dalsalor.zero.bean.main

import com.dalsalor.zero.base.BaseModel

/**
 * 排行榜游戏分页，不包在 BaseDataModel 中
 */
class RankListBean : BaseModel() {
    var dataPage: DataPage = DataPage()

    data class DataPage(
        var pageNo: Int = 0,
        var totalPages: Int = 0,
        var result: List<Result> = emptyList()
    ) {
        data class Result(
            var gameId: Int = 0,
            var gameName: String = "",
            var gameIcon: String = "",
            var gameIntro: String = ""
        ) {
            //在列表中的位置，由列表设置
            @Transient
            var position: Int = 0
        }
    }
}
