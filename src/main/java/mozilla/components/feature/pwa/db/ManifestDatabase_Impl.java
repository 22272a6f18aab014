/*
 * Builds the Room open helper for a schema-version-3 database that holds one `manifests` table and
 * hands out its single DAO. The table is keyed by `start_url` and indexed on `scope` and
 * `has_share_targets`. createOpenHelper puts a delegate that creates, drops and validates this
 * table into a RoomOpenHelper, which records the identity hash in room_master_table and compares
 * it on later opens. onOpen stores the database, starts invalidation tracking for `manifests`,
 * then runs the registered callbacks. manifestDao lazily builds one ManifestDao_Impl that all
 * callers share.
 */
package mozilla.components.feature.pwa.db;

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
public final class ManifestDatabase_Impl extends ManifestDatabase {
  // Assigned only inside the synchronized block of manifestDao; volatile so the unlocked first
  // read sees a completely constructed DAO.
  public volatile ManifestDao_Impl _manifestDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 3 is the schema version that the open helper compares with the version stored in the
    // file to decide whether migration is needed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final FrameworkSQLiteDatabase db) {
        // `start_url` is the primary key, so a second row with the same start URL conflicts with
        // the first; `scope` is the only column without NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `manifests` (`manifest` TEXT NOT NULL, `start_url` TEXT NOT NULL, `scope` TEXT, `has_share_targets` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `used_at` INTEGER NOT NULL, PRIMARY KEY(`start_url`))");
        // Index names and columns here must match the ones listed in onValidateSchema, or the
        // check after creation reports a mismatch.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_manifests_scope` ON `manifests` (`scope`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_manifests_has_share_targets` ON `manifests` (`has_share_targets`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to RoomOpenHelper below; a file holding a
        // different value is treated as having a foreign schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eb8c34cf7bcaf5f84bf0c3b407c8061a')");
      }

      @Override
      public void dropAllTables(@NonNull final FrameworkSQLiteDatabase db) {
        // Dropping the table also removes its two indices, so createAllTables can rebuild
        // everything; room_master_table is kept and its row later replaced.
        db.execSQL("DROP TABLE IF EXISTS `manifests`");
      }

      @Override
      public void onCreate(@NonNull final FrameworkSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final FrameworkSQLiteDatabase db) {
        // Setting the database first lets the invalidation tracker and the callbacks that follow
        // run queries against it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final FrameworkSQLiteDatabase db) {
        // Clears full-text-search sync triggers before migration steps touch the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate() {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final FrameworkSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsManifests = new HashMap<String, TableInfo.Column>(7);
        _columnsManifests.put("manifest", new TableInfo.Column("manifest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `start_url` is NOT NULL at primary-key position 1; the other columns have position 0,
        // which keeps them out of the key.
        _columnsManifests.put("start_url", new TableInfo.Column("start_url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // `scope` is the one nullable column, which matches its plain `TEXT` declaration in
        // createAllTables.
        _columnsManifests.put("scope", new TableInfo.Column("scope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifests.put("has_share_targets", new TableInfo.Column("has_share_targets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifests.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifests.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManifests.put("used_at", new TableInfo.Column("used_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManifests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManifests = new HashSet<TableInfo.Index>(2);
        // Each index is expected to be non-unique over a single ascending column; TableInfo
        // equality compares these alongside the columns.
        _indicesManifests.add(new TableInfo.Index("index_manifests_scope", Arrays.asList("scope"), Arrays.asList("ASC"), false));
        _indicesManifests.add(new TableInfo.Index("index_manifests_has_share_targets", Arrays.asList("has_share_targets"), Arrays.asList("ASC"), false));
        final TableInfo _infoManifests = new TableInfo("manifests", _columnsManifests, _foreignKeysManifests, _indicesManifests);
        final TableInfo _existingManifests = TableInfo.read(db, "manifests");
        // A mismatch in any column, key or index returns an invalid result whose message shows the
        // expected and the found schema side by side.
        if (!_infoManifests.equals(_existingManifests)) {
          return new RoomOpenHelper.ValidationResult("manifests(mozilla.components.feature.pwa.db.ManifestEntity).\n"
                  + " Expected:\n" + _infoManifests + "\n"
                  + " Found:\n" + _existingManifests, false);
        }
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "eb8c34cf7bcaf5f84bf0c3b407c8061a", "b2c2c7d38c62f5755852a36187e05e55");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name = config.name;
    _sqliteConfigBuilder.callback = _openCallback;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from the configuration chooses the helper implementation; the file opens only
    // when a database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // `manifests` is the only tracked table, and with empty shadow and view maps no other names
    // map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "manifests");
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ManifestDao requires no type converters, which is recorded as an empty list.
    _typeConvertersMap.put(ManifestDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public final Set<Class<? extends AutoMigration_14_15>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigration_14_15>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigration_14_15>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull final LinkedHashMap autoMigrationSpecsMap) {
    // No automatic migrations are defined, so the spec map argument goes unused and an empty list
    // is returned.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final ManifestDao manifestDao() {
    // Returns the existing DAO without locking; the re-check inside the lock ensures that
    // concurrent first callers receive the same single instance.
    if (_manifestDao != null) {
      return _manifestDao;
    } else {
      synchronized(this) {
        if(_manifestDao == null) {
          _manifestDao = new ManifestDao_Impl(this);
        }
        return _manifestDao;
      }
    }
  }
}
