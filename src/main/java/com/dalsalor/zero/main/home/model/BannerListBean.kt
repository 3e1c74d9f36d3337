/*
 * Holds one home-screen banner entry as a mutable data class. It combines banner fields such as
 * images, link type, jump url and title with details of the game it points to, including name,
 * icon, score, discount, server opening and tags.
 */
package com.dalsalor.zero.main.home.model

import com.dalsalor.zero.bean.details.GameTagListBean

data class BannerListBean (
        var classifygameId: Int,
        var desc: String,
        var discount: Double,
        var gameIcon: String,
        var gameName: String,
        var id: Int,
        var images: String,
        var isBtGame: Int,
        var isFirstServer: Int,
        var jumpurl: String,
        var linkType: Int,
        var onlineInfo: String,
        var onlineStatus: Int,
        var score: String,
        var shortdesc: String,
        var showTitle: Int,
        var openServerFirst: Int,
        var openServerTimeStr: String,
        var subjectType: Int,
        var tagName : String,
        var title: String,
        var type: Int,
        var tagList: List<String>,
        var gameTagList: List<GameTagListBean>
)
