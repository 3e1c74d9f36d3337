/*
 * Room row in chat_notice that maps a unique noticeKey string to a noticeId.
 */
package com.dalsalor.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_notice")
data class TeamNoticeEntity(
        @PrimaryKey
        var noticeKey: String = "",
        var noticeId: Int = 0)
