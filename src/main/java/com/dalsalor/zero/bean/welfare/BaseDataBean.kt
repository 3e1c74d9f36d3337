/*
 * Plain mutable data holder of Int, String and one Boolean field, all non-null, with value
 * equality and copy generated from them.
 */
package com.dalsalor.zero.bean.welfare

/**
 * No property has a default value, so every one of the 23 must be passed on construction.
 */
data class BaseDataBean(
        var applyResultId : Int,
        var chargeMoney : Int,
        var chargeTime : String,
        var commitTime : String,
        var fanAccount : String,
        var gameIcon : String,
        var gameName : String,
        var handleStatus : Int,
        var joinActivityTime : String,
        var orderId : String,
        var orderStatusMsg : String,
        var playerMsg : String,
        var playerRemark : Int,
        var resultStatus : Int,
        var pfgameId : Int,
        var platformId : Int,
        var classifygameId : Int,
        var role : String,
        var server : String,
        var screenshotUrl : String,
        var openserverTime : String,
        var showApplyAgain : Boolean,
        var nickName : String
)
