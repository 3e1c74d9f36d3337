/*
 * Room row holding comment text, media strings, type and score; because gameId is the key, each
 * game keeps at most one row.
 */
package com.dalsalor.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GameCommentEntity(
        @PrimaryKey
        var gameId: Int = 0,
        var content: String = "",
        var video: String = "",
        var imageList: String = "",
        var type: Int = 0,
        var score: Double = 0.0
)
