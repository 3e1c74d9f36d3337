/*
 * Reads, records and clears the search history table; insert and deleteAll suspend, while the read
 * is observed as LiveData.
 */
package com.dalsalor.common.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalsalor.common.db.entity.SearchHistoryEntity

@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM search_history ORDER BY search_time DESC LIMIT 10 OFFSET 0")
    fun getSearchHistory(): LiveData<List<SearchHistoryEntity>>

    /**
     * Inserting a keyword that already exists replaces its row, which refreshes its time instead
     * of adding a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entities: SearchHistoryEntity)

    @Query("DELETE FROM search_history")
    suspend fun deleteAll()
}
