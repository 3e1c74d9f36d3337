package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalsalor.common.db.entity.GameCommentEntity

/**
 * Comment drafts, one per game. Blocking calls: run them off the main thread.
 */
@Dao
interface GameCommentDao {

    @Query("SELECT * FROM GameCommentEntity WHERE gameId = :gameId LIMIT 1")
    fun getGameComment(gameId: Int): GameCommentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: GameCommentEntity)

    @Delete
    fun delete(entity: GameCommentEntity)
}
