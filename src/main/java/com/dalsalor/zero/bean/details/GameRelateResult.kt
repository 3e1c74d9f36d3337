/*
 * Mutable record of one related game: identity, icon, tags, score, player count, server and status
 * fields, with no defaults, so every field must be given.
 */
package com.dalsalor.zero.bean.details

data class GameRelateResult (
    var cashBackTag: String,
    var exchangeTag: String,
    var gameIcon: String,
    var gameId: Int,
    var gameName: String,
    var isFirstServer: Int,
    var onlineStatus: Int,
    var openServer: String,
    var playerNum: Int,
    var score: Float,
    var searchRatio: Int,
    var vipTag: String,
    var activityList: List<Any>,
    var customTag: List<String>,
    var tagList: List<String>
)
