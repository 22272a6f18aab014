/*
 * Defines the SQLite schema for tab collections and their tabs, checks an existing database
 * against it, and hands out DAOs bound to this database. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks create, drop, open and validate the two tables, then asks the
 * configured factory to build the helper. onOpen stores the opened connection, enables foreign
 * keys and starts the invalidation tracker, which watches the same two tables named in
 * createInvalidationTracker. The DAO getters build each DAO once, on first request, and share it
 * afterwards.
 */
package mozilla.components.feature.tab.collections.db;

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
public final class TabCollectionDatabase_Impl extends TabCollectionDatabase {
  // Set on the first tabCollectionDao call; volatile so the unlocked first read in that getter
  // sees a fully constructed instance.
  public volatile TabCollectionDao_Impl _tabCollectionDao;

  public volatile TabDao_Impl _tabDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1; the first hash string after it must stay identical to
    // the one createAllTables writes into room_master_table, because RoomOpenHelper compares the
    // stored hash with it on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(FrameworkSQLiteDatabase _db) {
        // id is AUTOINCREMENT, so SQLite never reuses the id of a deleted collection, and the tabs
        // rows that point at it cannot be attached to a later collection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_collections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)");
        // ON DELETE CASCADE removes a collection's tabs when the collection row is deleted, but
        // only on connections where onOpen has turned foreign keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `stat_file` TEXT NOT NULL, `tab_collection_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, FOREIGN KEY(`tab_collection_id`) REFERENCES `tab_collections`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index must match the one onValidateSchema expects, name and column included, or
        // validation fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tabs_tab_collection_id` ON `tabs` (`tab_collection_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at a single row however often table creation
        // runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf6d8bdd8e16b3f92043f9430524c80d')");
      }

      @Override
      public void dropAllTables(FrameworkSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tab_collections`");
        _db.execSQL("DROP TABLE IF EXISTS `tabs`");
        // Callbacks are visited in list order; the size is read once before the loop.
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
        // SQLite leaves foreign keys off on each new connection, so this runs on every open;
        // without it deleting a collection would leave its tabs behind.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(FrameworkSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate() {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(FrameworkSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTabCollections = new HashMap<String, TableInfo.Column>(4);
        // Arguments: name, declared type, not-null flag, primary-key position (1 for id, 0 for
        // ordinary columns), no default value. id is the only column whose not-null flag is false.
        _columnsTabCollections.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsTabCollections.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTabCollections.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsTabCollections.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabCollections = new TableInfo("tab_collections", _columnsTabCollections, _foreignKeysTabCollections, _indicesTabCollections);
        final TableInfo _existingTabCollections = TableInfo.read(_db, "tab_collections");
        // TableInfo.equals compares columns, foreign keys and indices with what the live database
        // reports, so any drift fails validation and the message shows both versions.
        if (!_infoTabCollections.equals(_existingTabCollections)) {
          return new RoomOpenHelper.ValidationResult("tab_collections(mozilla.components.feature.tab.collections.db.TabCollectionEntity).\n"
                  + " Expected:\n" + _infoTabCollections + "\n"
                  + " Found:\n" + _existingTabCollections, false);
        }
        final HashMap<String, TableInfo.Column> _columnsTabs = new HashMap<String, TableInfo.Column>(6);
        _columnsTabs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsTabs.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTabs.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsTabs.put("stat_file", new TableInfo.Column("stat_file", "TEXT", true, 0, null, 1));
        _columnsTabs.put("tab_collection_id", new TableInfo.Column("tab_collection_id", "INTEGER", true, 0, null, 1));
        _columnsTabs.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabs = new HashSet<TableInfo.ForeignKey>(1);
        // Referenced table, then the on-delete action CASCADE, then the on-update action NO
        // ACTION, then the local and referenced columns, matching the DDL in createAllTables.
        _foreignKeysTabs.add(new TableInfo.ForeignKey("tab_collections", "CASCADE", "NO ACTION", Arrays.asList("tab_collection_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTabs = new HashSet<TableInfo.Index>(1);
        _indicesTabs.add(new TableInfo.Index("index_tabs_tab_collection_id", Arrays.asList("tab_collection_id"), Arrays.asList("ASC"), false));
        final TableInfo _infoTabs = new TableInfo("tabs", _columnsTabs, _foreignKeysTabs, _indicesTabs);
        final TableInfo _existingTabs = TableInfo.read(_db, "tabs");
        if (!_infoTabs.equals(_existingTabs)) {
          return new RoomOpenHelper.ValidationResult("tabs(mozilla.components.feature.tab.collections.db.TabEntity).\n"
                  + " Expected:\n" + _infoTabs + "\n"
                  + " Found:\n" + _existingTabs, false);
        }
        // Reached only when both tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "cf6d8bdd8e16b3f92043f9430524c80d", "e6e58fbcd9d389421f71c1052fe75a6b");
    // The helper gets the database file name from the configuration and uses this RoomOpenHelper
    // as its callback, so create, open and migration events reach the delegate above.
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
    // No shadow tables or views; only changes to these two tables notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tab_collections","tabs");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs type converters, so each maps to an empty list.
    _typeConvertersMap.put(TabCollectionDao.class, Collections.emptyList());
    _typeConvertersMap.put(TabDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigration_14_15>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigration_14_15>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final LinkedHashMap autoMigrationSpecsMap) {
    // No automatic migrations exist, matching the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public TabCollectionDao tabCollectionDao() {
    // Double-checked locking: the fast path skips the lock once the field is set, and the second
    // null check inside the lock stops two threads from each creating a DAO.
    if (_tabCollectionDao != null) {
      return _tabCollectionDao;
    } else {
      synchronized(this) {
        if(_tabCollectionDao == null) {
          _tabCollectionDao = new TabCollectionDao_Impl(this);
        }
        return _tabCollectionDao;
      }
    }
  }

  @Override
  public TabDao tabDao() {
    if (_tabDao != null) {
      return _tabDao;
    } else {
      synchronized(this) {
        if(_tabDao == null) {
          _tabDao = new TabDao_Impl(this);
        }
        return _tabDao;
      }
    }
  }
}
