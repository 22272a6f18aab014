/*
 * Reads and writes pinned-site rows in the top_sites table. The constructor builds three adapters
 * that turn a PinnedSiteEntity into bound statements for insert, delete by id and full-row update.
 * Each write method wraps its adapter call in a transaction. getPinnedSites maps every row back
 * into an entity, storing is_default as the integer 1 or 0.
 */
package mozilla.components.feature.top.sites.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt__IterablesKt;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PinnedSiteDao_Impl implements PinnedSiteDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PinnedSiteEntity> __insertionAdapterOfPinnedSiteEntity;

  public final EntityDeletionOrUpdateAdapter<PinnedSiteEntity> __deletionAdapterOfPinnedSiteEntity;

  public final EntityDeletionOrUpdateAdapter<PinnedSiteEntity> __updateAdapterOfPinnedSiteEntity;

  public PinnedSiteDao_Impl(TopSiteDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPinnedSiteEntity = new EntityInsertionAdapter<PinnedSiteEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an id of 0 behave like null, so SQLite generates the id.
        return "INSERT OR ABORT INTO `top_sites` (`id`,`title`,`url`,`is_default`,`created_at`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinnedSiteEntity value) {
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
        final int _tmp;
        // The boolean is stored as 1 or 0; getPinnedSites reads any non-zero value back as true.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfPinnedSiteEntity = new EntityDeletionOrUpdateAdapter<PinnedSiteEntity>(__db) {
      @Override
      public String createQuery() {
        // A null id is bound as NULL, and `id` = NULL is never true in SQL, so such an entity
        // deletes nothing.
        return "DELETE FROM `top_sites` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinnedSiteEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPinnedSiteEntity = new EntityDeletionOrUpdateAdapter<PinnedSiteEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, and the row is found by the same id bound again
        // at position 6; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `top_sites` SET `id` = ?,`title` = ?,`url` = ?,`is_default` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinnedSiteEntity value) {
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
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getCreatedAt());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public ArrayList<Long> insertAllPinnedSites(final ArrayList sites) {
    // The outer transaction makes all inserts commit or roll back together; the transaction each
    // insertPinnedSite opens nests inside it.
    __db.beginTransaction();
    try {
      // Capacity comes from the collection's size, with 10 used for an iterable of unknown size.
      final ArrayList<Long> _result = new ArrayList<Long>(CollectionsKt__IterablesKt.collectionSizeOrDefault(sites, 10));
      for (PinnedSiteEntity _site : (ArrayList<PinnedSiteEntity>) sites) {
        final long _id = insertPinnedSite(_site);
        // write the generated id back into the entity
        _site.id = _id;
        // Ids are returned in input order; three new sites whose new ids are 5, 6 and 7 yield [5,
        // 6, 7], and each entity now holds its id.
        _result.add(_id);
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.internalEndTransaction();
    }
  }

  public long insertPinnedSite(final PinnedSiteEntity pinnedSite) {
    // Fails fast when called from a suspending transaction context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPinnedSiteEntity.insertAndReturnId(pinnedSite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.internalEndTransaction();
    }
  }

  @Override
  public void deletePinnedSite(final PinnedSiteEntity pinnedSite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE.
      __deletionAdapterOfPinnedSiteEntity.handle(pinnedSite);
      __db.setTransactionSuccessful();
    } finally {
      __db.internalEndTransaction();
    }
  }

  @Override
  public void updatePinnedSite(final PinnedSiteEntity pinnedSite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPinnedSiteEntity.handle(pinnedSite);
      __db.setTransactionSuccessful();
    } finally {
      __db.internalEndTransaction();
    }
  }

  @Override
  public ArrayList<PinnedSiteEntity> getPinnedSites() {
    final String _sql = "SELECT * FROM top_sites";
    // The query has no bind parameters, hence the argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each lookup throws if the column is absent, so a schema mismatch fails here rather than
      // during row mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // The row count sizes the list.
      final ArrayList<PinnedSiteEntity> _result = new ArrayList<PinnedSiteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PinnedSiteEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final boolean _tmpIsDefault;
        final int _tmp;
        // is_default is NOT NULL in the schema, so it is read without a null check.
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item = new PinnedSiteEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpIsDefault,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to Room's pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
