/*
 * Binds a StoredEvent into an update of its Events row. Parameters 1 to 4 set id, createdAt,
 * attempts and event, and parameter 5 repeats the id for the WHERE clause, so the row is located
 * by the same id it is rewritten with.
 */
package org.mozilla.fenix.components.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavivan.browser.analytics.model.StoredEvent;

public final class StoredEventDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
   public StoredEventDao_Impl$3(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      StoredEvent event = (StoredEvent) value;
      if(event.id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, (long)event.id.intValue());
      }

      statement.bindLong(2, event.createdAt);
      statement.bindLong(3, (long)event.attempts);
      if(event.event == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, event.event);
      }

      // The id is bound a second time for the WHERE match; an event with a null id binds NULL here
      // and therefore updates no row.
      if(event.id == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, (long)event.id.intValue());
      }

   }

   @Override
   public final String createQuery() {
      // OR IGNORE: a row that would violate a constraint is skipped silently.
      return "UPDATE OR IGNORE `Events` SET `id` = ?,`createdAt` = ?,`attempts` = ?,`event` = ? WHERE `id` = ?";
   }
}
