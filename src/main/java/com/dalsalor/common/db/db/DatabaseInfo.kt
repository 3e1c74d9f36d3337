/*
 * Room generates the implementation of this class and of its four DAO getters, each giving the
 * queries for one table. The entity list and version number define the schema. Changing an
 * entity's fields needs a higher version and a migration, or a destructive fallback where the
 * database is built.
 */
package com.dalsalor.common.db.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dalsalor.common.db.dao.DownloadTaskDao
import com.dalsalor.common.db.dao.GameCommentDao
import com.dalsalor.common.db.dao.SearchHistoryDao
import com.dalsalor.common.db.dao.TeamNoticeDao
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.common.db.entity.GameCommentEntity
import com.dalsalor.common.db.entity.SearchHistoryEntity
import com.dalsalor.common.db.entity.TeamNoticeEntity

/**
 * The app's one Room database (built by DatabaseManager): download records, search history,
 * comment drafts and read group-chat notices.
 */
@Database(
        entities = [DownloadEntity::class, SearchHistoryEntity::class, GameCommentEntity::class, TeamNoticeEntity::class],
        version = 1,
        exportSchema = false
)
abstract class DatabaseInfo : RoomDatabase() {

    abstract val downloadTaskDao: DownloadTaskDao

    abstract val searchHistoryDao: SearchHistoryDao

    abstract val gameCommentDao: GameCommentDao

    abstract val teamNoticeDao: TeamNoticeDao
}
