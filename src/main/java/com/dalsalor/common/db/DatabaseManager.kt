/*
 * Builds one Room database named dalsalor_room.db inside Holder and hands it out through the
 * companion's static instance getter, so every caller shares it.
 */
package com.dalsalor.common.db

import androidx.room.Room
import com.dalsalor.common.db.db.DatabaseInfo
import com.dalsalor.zero.app.BTApp

class DatabaseManager private constructor(){

    val database: DatabaseInfo =  Room.databaseBuilder(BTApp.getContext(),
            DatabaseInfo::class.java, DATABASE_NAME)
            .build()

    companion object {

        private const val DATABASE_NAME = "dalsalor_room.db"

        @JvmStatic
        val instance: DatabaseInfo
            get() = Holder.instance.database
    }

    object Holder {
        /**
         * Created once, on first access, through JVM class initialization of Holder.
         */
        val instance = DatabaseManager()
    }
}
