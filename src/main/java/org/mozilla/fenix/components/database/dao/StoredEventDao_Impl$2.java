/*
 * Binds only a StoredEvent's id into a delete on Events, so a row is matched purely by id. A null
 * id binds NULL, and since `id = NULL` never matches in SQL, such an event deletes nothing.
 */
package org.mozilla.fenix.components.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavivan.browser.analytics.model.StoredEvent;

public final class StoredEventDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
   public StoredEventDao_Impl$2(RoomDatabase database) {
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

   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `Events` WHERE `id` = ?";
   }
}
