/*
 * Binds a StoredEvent into the insert statement for Events, placing id, createdAt, attempts and
 * event text at parameters 1 to 4 in the query's column order. OR IGNORE skips any row that would
 * break a constraint, such as a duplicate id.
 */
package org.mozilla.fenix.components.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavivan.browser.analytics.model.StoredEvent;

public final class StoredEventDao_Impl$1 extends EntityInsertionAdapter {
   public StoredEventDao_Impl$1(RoomDatabase database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      StoredEvent event = (StoredEvent) value;
      // A null id is bound as NULL so the AUTOINCREMENT column assigns the next id.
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

   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `Events` (`id`,`createdAt`,`attempts`,`event`) VALUES (?,?,?,?)";
   }
}
