/*
 * Holds a reusable statement that deletes every row of Events; StoredEventDao_Impl acquires and
 * releases it around each clear.
 */
package org.mozilla.fenix.components.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StoredEventDao_Impl$4 extends SharedSQLiteStatement {
   public StoredEventDao_Impl$4(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "delete from Events";
   }
}
