/*
 * Room database with one StoredEvent table, reached through its DAO accessor and a shared static
 * instance.
 */
package org.mozilla.fenix.components.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quavivan.browser.analytics.model.StoredEvent
import org.mozilla.fenix.components.database.dao.StoredEventDao

@Database(entities = [StoredEvent::class],  version = 1)
abstract class YouRoomDatabase: RoomDatabase() {

    companion object {
        /**
         * Must be assigned before first use; reading it earlier throws.
         */
        lateinit var instance: YouRoomDatabase
    }

    abstract fun storedEventDao(): StoredEventDao
}
