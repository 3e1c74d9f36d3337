package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalsalor.common.db.entity.TeamNoticeEntity

/**
 * Group-chat notices the user has read. Blocking calls: run them off the main thread.
 */
@Dao
interface TeamNoticeDao {

    @Query("SELECT * FROM chat_notice WHERE noticeKey = :noticeKey AND noticeId = :noticeId LIMIT 1")
    fun queryEntity(noticeKey: String, noticeId: Int): TeamNoticeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: TeamNoticeEntity)
}
