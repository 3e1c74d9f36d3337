/*
 * A data class with thirteen mutable properties, none defaulted, so every value is required and
 * all of them take part in equality and hashing.
 */
package com.dalsalor.zero.bean.welfare

/**
 * `autoSend`, `join` and `canJoin` are `Int`, not `Boolean`. `createTime` is a `Long`.
 */
data class GameWelfareResult(var activityName: String,
                             var activityType: Int,
                             var welfareContent: String,
                             var welfareId: Int,
                             var createTime: Long,
                             var autoSend: Int,
                             var join: Int,
                             var canJoin: Int,
                             var platformId: Int,
                             var rebateType: Int,
                             var pfgameId: String,
                             var gamename: String,
                             var pfgamename: String)
