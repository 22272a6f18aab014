/*
 * Defines the SQLite schema for pinned top sites, checks an existing database against it, and
 * hands out a single shared PinnedSiteDao. createOpenHelper wraps a RoomOpenHelper delegate whose
 * callbacks create, drop, open and validate the one top_sites table, then asks the configured
 * factory to build the helper. onOpen stores the opened connection and starts the invalidation
 * tracker, which watches top_sites. The DAO getter builds its instance once, on first request.
 */
package mozilla.components.feature.top.sites.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.work.impl.AutoMigration_14_15;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopSiteDatabase_Impl extends TopSiteDatabase {
  // Set on the first pinnedSiteDao call; volatile so the unlocked read in the getter sees a fully
  // constructed instance.
  public volatile PinnedSiteDao_Impl _pinnedSiteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 3; the first hash string after it must stay identical to
    // the one createAllTables writes into room_master_table, since RoomOpenHelper compares them on
    // open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(FrameworkSQLiteDatabase _db) {
        // is_default holds a boolean as an integer and created_at a long; both are NOT NULL, and
        // the validation in onValidateSchema expects exactly these five columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_sites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c6cae8272b2580de8cb444de31f27d5')");
      }

      @Override
      public void dropAllTables(FrameworkSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `top_sites`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // no callback hook runs here
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(FrameworkSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // no callback hook runs here
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(FrameworkSQLiteDatabase _db) {
        // Stored before the tracker is initialised, since the tracker works through this
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks receive onOpen in list order after the tracker is ready.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(FrameworkSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration; top_sites is not an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate() {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(FrameworkSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTopSites = new HashMap<String, TableInfo.Column>(5);
        // Arguments: name, declared type, not-null flag, primary-key position (1 for id, 0
        // otherwise), no default value.
        _columnsTopSites.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsTopSites.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTopSites.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsTopSites.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        _columnsTopSites.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopSites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopSites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopSites = new TableInfo("top_sites", _columnsTopSites, _foreignKeysTopSites, _indicesTopSites);
        final TableInfo _existingTopSites = TableInfo.read(_db, "top_sites");
        // Any difference in columns, foreign keys or indices between the expected and live table
        // fails validation, and the message shows both.
        if (!_infoTopSites.equals(_existingTopSites)) {
          return new RoomOpenHelper.ValidationResult("top_sites(mozilla.components.feature.top.sites.db.PinnedSiteEntity).\n"
                  + " Expected:\n" + _infoTopSites + "\n"
                  + " Found:\n" + _existingTopSites, false);
        }
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "4c6cae8272b2580de8cb444de31f27d5", "6727adec02990c029b29e7c338730815");
    // The helper gets the database file name from the configuration and uses this RoomOpenHelper
    // as its callback.
    final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _configBuilder.name = configuration.name;
    _configBuilder.callback = _openCallback;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only changes to top_sites notify observers; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "top_sites");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PinnedSiteDao needs no type converters.
    _typeConvertersMap.put(PinnedSiteDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigration_14_15>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigration_14_15>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final LinkedHashMap autoMigrationSpecsMap) {
    // No automatic migrations exist, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public PinnedSiteDao pinnedSiteDao() {
    // Double-checked locking: the lock is taken only while the field is still null, and the inner
    // check keeps the DAO from being built twice.
    if (_pinnedSiteDao != null) {
      return _pinnedSiteDao;
    } else {
      synchronized(this) {
        if(_pinnedSiteDao == null) {
          _pinnedSiteDao = new PinnedSiteDao_Impl(this);
        }
        return _pinnedSiteDao;
      }
    }
  }
}
