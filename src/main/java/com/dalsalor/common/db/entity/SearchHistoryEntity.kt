/*
 * Room row pairing a search keyword with its time; because the keyword is the key, each word is
 * stored only once.
 */
package com.dalsalor.common.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistoryEntity(
        @PrimaryKey @ColumnInfo(name = "search_keyword")
        var searchWord: String = "",

        @ColumnInfo(name = "search_time")
        var searchTime: Long = 0

)
