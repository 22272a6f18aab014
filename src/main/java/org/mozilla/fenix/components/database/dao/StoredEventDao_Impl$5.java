/*
 * Holds a reusable statement that deletes Events rows whose createdAt is below a cutoff bound at
 * parameter 1.
 */
package org.mozilla.fenix.components.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StoredEventDao_Impl$5 extends SharedSQLiteStatement {
   public StoredEventDao_Impl$5(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "delete from Events where createdAt < ?";
   }
}
