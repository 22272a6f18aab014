/*
 * Inserts rows into the tabs table of the tab collection database. The constructor builds an
 * insertion adapter that binds a TabEntity to a parameterised INSERT; insertTab runs that adapter
 * inside a transaction and returns the new row id.
 */
package mozilla.components.feature.tab.collections.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TabDao_Impl implements TabDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TabEntity> __insertionAdapterOfTabEntity;

  public TabDao_Impl(TabCollectionDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabEntity = new EntityInsertionAdapter<TabEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT id; for
        // example, a new entity with id 0 receives a fresh id. OR ABORT makes a constraint failure
        // abort the statement and throw.
        return "INSERT OR ABORT INTO `tabs` (`id`,`title`,`url`,`stat_file`,`tab_collection_id`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabEntity value) {
        // Nullable getters are bound as SQL NULL; the title, url and stat_file columns are NOT
        // NULL, so a null there makes the insert throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getStatFile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatFile());
        }
        stmt.bindLong(5, value.getTabCollectionId());
        stmt.bindLong(6, value.getCreatedAt());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tabs WHERE tab_collection_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertTab(final TabEntity tab) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, or the supplied id if it was non-zero.
      final long _result = __insertionAdapterOfTabEntity.insertAndReturnId(tab);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if setTransactionSuccessful ran; an exception from the insert rolls the
      // transaction back.
      __db.internalEndTransaction();
    }
  }
}
