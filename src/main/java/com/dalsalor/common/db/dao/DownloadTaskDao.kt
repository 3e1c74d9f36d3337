package com.dalsalor.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalsalor.common.db.entity.DownloadEntity

/**
 * Download records, one per game id. Blocking calls: run them off the main thread.
 */
@Dao
interface DownloadTaskDao {

    @Query("SELECT * FROM DownloadEntity ORDER BY createTime DESC")
    fun getAll(): List<DownloadEntity>

    @Query("SELECT * FROM DownloadEntity WHERE path = :path LIMIT 1")
    fun getUserTaskByPath(path: String?): DownloadEntity?

    /**
     * A record for the same game id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DownloadEntity)

    @Delete
    fun delete(entity: DownloadEntity)
}
