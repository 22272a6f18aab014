/*
 * Room DAO over the STORED_EVENT table that writes single events, reads all of them or their
 * count, and deletes them one at a time, before a cutoff, or all.
 */
package org.mozilla.fenix.components.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.quavivan.browser.analytics.model.StoredEvent
import java.util.ArrayList

@Dao
interface StoredEventDao {

    /**
     * With IGNORE, an event whose key already exists is skipped rather than replacing the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertStoredEvent(event: StoredEvent)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateStoredEvent(event: StoredEvent)

    @Delete
    fun deleteStoredEvent(event: StoredEvent)

    /**
     * Removes rows strictly earlier than the given value; the caller supplies this cutoff, and no
     * week span is computed here.
     */
    @Query("DELETE FROM STORED_EVENT WHERE timestamp < :timestamp")
    fun deleteStoredEventsOlderThanAWeek(timestamp: Long)

    @Query("SELECT * FROM STORED_EVENT")
    fun getAllStoredEvents() : ArrayList<StoredEvent>?

    @Query("SELECT COUNT( * ) FROM STORED_EVENT")
    fun getEventCount() : Int

    @Query("DELETE  FROM STORED_EVENT")
    fun clearStoredEvents()

}
