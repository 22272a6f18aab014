/*
 * Builds and opens the SQLite database that holds one row per origin in site_permissions, with a
 * text primary key, an integer column for each permission and a saved_at value. createOpenHelper
 * wraps a RoomOpenHelper delegate for schema version 8 in the platform open helper taken from the
 * configuration. The delegate creates the table on a fresh file and checks an existing file
 * against the expected columns. On open it records the connection and starts invalidation
 * tracking. The DAO is built on first request and then shared by every later caller.
 */
package mozilla.components.feature.sitepermissions.db;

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

public final class SitePermissionsDatabase_Impl extends SitePermissionsDatabase {
    /**
     * Volatile so that a DAO published by one thread inside the synchronized block is seen fully
     * built by threads that read it without the lock.
     */
    public volatile SitePermissionsDao_Impl _sitePermissionsDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow table names and no views, so
        // site_permissions is the only table tracked for change notifications.
        Map<String, String> implementationNames = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, implementationNames, viewTables, "site_permissions");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 8 given to the delegate is the schema version; the helper compares it with the
        // stored version to decide whether to create, migrate or just open the file.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(FrameworkSQLiteDatabase db) {
                // Every column is NOT NULL and origin is the primary key, so a second row for the
                // same origin cannot be inserted; IF NOT EXISTS makes a repeated call harmless.
                db.execSQL("CREATE TABLE IF NOT EXISTS `site_permissions` (`origin` TEXT NOT NULL, `location` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `microphone` INTEGER NOT NULL, `camera` INTEGER NOT NULL, `bluetooth` INTEGER NOT NULL, `local_storage` INTEGER NOT NULL, `autoplay_audible` INTEGER NOT NULL, `autoplay_inaudible` INTEGER NOT NULL, `media_key_system_access` INTEGER NOT NULL, `cross_origin_storage_access` INTEGER NOT NULL, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`origin`))");
                // room_master_table keeps a single row with id 42, and INSERT OR REPLACE keeps it
                // single. Its hash string is the same one passed to RoomOpenHelper below as the
                // identity hash, which lets an existing file be matched to this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4391f9f5b2a6448070c7f5cefb1b086')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(FrameworkSQLiteDatabase db) {
                // Only site_permissions is dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `site_permissions`");
                if (SitePermissionsDatabase_Impl.this.mCallbacks != null) {
                    int _size = SitePermissionsDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SitePermissionsDatabase_Impl.this.mCallbacks.get(_i);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(FrameworkSQLiteDatabase db) {
                if (SitePermissionsDatabase_Impl.this.mCallbacks != null) {
                    int _size = SitePermissionsDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SitePermissionsDatabase_Impl.this.mCallbacks.get(_i);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(FrameworkSQLiteDatabase db) {
                // The connection is stored and invalidation tracking is started before the open
                // callbacks run, so the callbacks get a database that can already be queried and
                // observed.
                SitePermissionsDatabase_Impl.this.mDatabase = db;
                SitePermissionsDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (SitePermissionsDatabase_Impl.this.mCallbacks != null) {
                    int _size = SitePermissionsDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        SitePermissionsDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate() {}

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(FrameworkSQLiteDatabase database) {
                // Clears the full-text search sync triggers before a migration touches the tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(FrameworkSQLiteDatabase db) {
                // Describes the expected table. Each Column gives a name, a type, a not-null flag
                // and a primary key position. origin has position 1, and every other column has 0,
                // meaning it is not part of the key.
                Map<String, TableInfo.Column> _columnsSitePermissions = new HashMap<>(12);
                _columnsSitePermissions.put("origin", new TableInfo.Column("origin", "TEXT", true, 1, null, 1));
                _columnsSitePermissions.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("notification", new TableInfo.Column("notification", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("microphone", new TableInfo.Column("microphone", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("camera", new TableInfo.Column("camera", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("bluetooth", new TableInfo.Column("bluetooth", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("local_storage", new TableInfo.Column("local_storage", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("autoplay_audible", new TableInfo.Column("autoplay_audible", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("autoplay_inaudible", new TableInfo.Column("autoplay_inaudible", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("media_key_system_access", new TableInfo.Column("media_key_system_access", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("cross_origin_storage_access", new TableInfo.Column("cross_origin_storage_access", "INTEGER", true, 0, null, 1));
                _columnsSitePermissions.put("saved_at", new TableInfo.Column("saved_at", "INTEGER", true, 0, null, 1));
                Set<TableInfo.ForeignKey> _foreignKeysSitePermissions = new HashSet<>(0);
                Set<TableInfo.Index> _indicesSitePermissions = new HashSet<>(0);
                TableInfo _infoSitePermissions = new TableInfo("site_permissions", _columnsSitePermissions, _foreignKeysSitePermissions, _indicesSitePermissions);
                // Reads the actual layout from the opened file. The two TableInfo values compare
                // equal only when the columns, foreign keys and indices all match.
                TableInfo _existingSitePermissions = TableInfo.read(db, "site_permissions");
                if (!_infoSitePermissions.equals(_existingSitePermissions)) {
                    // A mismatch returns a failed result that carries both the expected and the
                    // found description, so the exact difference can be reported.
                    return new RoomOpenHelper.ValidationResult("site_permissions(mozilla.components.feature.sitepermissions.db.SitePermissionsEntity).\n Expected:\n" + _infoSitePermissions + "\n Found:\n" + _existingSitePermissions, false);
                }
                return new RoomOpenHelper.ValidationResult(null, true);
            }
        }, "a4391f9f5b2a6448070c7f5cefb1b086", "4c6be5d068cee53d0c17060a48822ab3");
        // The platform helper gets the database name from the configuration and RoomOpenHelper as
        // its callback, so create, upgrade and open events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _builder.name = config.name;
        _builder.callback = _openHelper;
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(@NonNull LinkedHashMap autoMigrationSpecs) {
        // This database contributes no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigration_14_15>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigration_14_15>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO needs no type converters, hence the empty list.
        _typeConvertersMap.put(SitePermissionsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // mozilla.components.feature.sitepermissions.db.SitePermissionsDatabase
    public final SitePermissionsDao sitePermissionsDao() {
        SitePermissionsDao _sitePermissionsDao;
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this._sitePermissionsDao != null) {
            return this._sitePermissionsDao;
        }
        synchronized (this) {
            // Checked again under the lock because two threads may both have seen null above. Only
            // the first one creates the instance, so every caller shares one DAO.
            if (this._sitePermissionsDao == null) {
                this._sitePermissionsDao = new SitePermissionsDao_Impl(this);
            }
            _sitePermissionsDao = this._sitePermissionsDao;
        }
        return _sitePermissionsDao;
    }
}
