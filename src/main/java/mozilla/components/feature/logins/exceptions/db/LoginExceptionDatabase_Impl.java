/*
 * Builds the Room open helper for a database that holds one table of origins, `logins_exceptions`,
 * and hands out its single DAO. createOpenHelper puts a delegate into a RoomOpenHelper. The
 * delegate creates, drops and validates that table, and the RoomOpenHelper stores the identity
 * hash in room_master_table and checks it on later opens. The configured factory then builds the
 * final helper from that callback. onOpen records the opened database, starts invalidation
 * tracking over `logins_exceptions`, then runs the registered callbacks, while loginExceptionDao
 * lazily builds one LoginExceptionDao_Impl that all callers share.
 */
package mozilla.components.feature.logins.exceptions.db;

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
public final class LoginExceptionDatabase_Impl extends LoginExceptionDatabase {
  // Written only under the lock in loginExceptionDao; being volatile lets the unlocked read there
  // see a fully built instance.
  public volatile LoginExceptionDao_Impl _loginExceptionDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1 goes to the delegate; of the two hash strings after the delegate, the first
    // must equal the identity hash that createAllTables inserts into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final FrameworkSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `logins_exceptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `origin` TEXT NOT NULL)");
        // The row with id 42 holds the identity hash that the open helper reads back to detect a
        // schema that differs from this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbf39f381a14e0e0a5544f54f0e1cedc')");
      }

      @Override
      public void dropAllTables(@NonNull final FrameworkSQLiteDatabase db) {
        // Only the data table is dropped; room_master_table stays, and createAllTables overwrites
        // its row through INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `logins_exceptions`");
      }

      @Override
      public void onCreate(@NonNull final FrameworkSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final FrameworkSQLiteDatabase db) {
        // The database is stored before the tracker is initialised and before user callbacks run,
        // so any query those callbacks issue has a database to use.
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
        // Removes any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate() {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final FrameworkSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLoginsExceptions = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, type, not-null flag, primary-key position and default:
        // `id` sits at key position 1 with not-null false as declared, while `origin` is NOT NULL
        // and outside the key.
        _columnsLoginsExceptions.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginsExceptions.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginsExceptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginsExceptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginsExceptions = new TableInfo("logins_exceptions", _columnsLoginsExceptions, _foreignKeysLoginsExceptions, _indicesLoginsExceptions);
        final TableInfo _existingLoginsExceptions = TableInfo.read(db, "logins_exceptions");
        // Any difference in columns, keys or indices, such as an `origin` column that allows null,
        // yields an invalid result whose message prints both the expected and the found schema.
        if (!_infoLoginsExceptions.equals(_existingLoginsExceptions)) {
          return new RoomOpenHelper.ValidationResult("logins_exceptions(mozilla.components.feature.logins.exceptions.db.LoginExceptionEntity).\n"
                  + " Expected:\n" + _infoLoginsExceptions + "\n"
                  + " Found:\n" + _existingLoginsExceptions, false);
        }
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "bbf39f381a14e0e0a5544f54f0e1cedc", "f799674a317d6e42a181035892a1f7a7");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name = config.name;
    _sqliteConfigBuilder.callback = _openCallback;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // Creating the helper does not open the file; the callback above runs when a database is first
    // requested from it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow or view tables, observers hear only about writes to `logins_exceptions`.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "logins_exceptions");
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(LoginExceptionDao.class, Collections.emptyList());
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
    // No automatic migrations exist, so the spec map goes unused and a fixed-size empty list is
    // returned.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final LoginExceptionDao loginExceptionDao() {
    // Lock-free fast path once the DAO exists; the second null check inside the lock stops two
    // threads that both saw null from each creating an instance.
    if (_loginExceptionDao != null) {
      return _loginExceptionDao;
    } else {
      synchronized(this) {
        if(_loginExceptionDao == null) {
          _loginExceptionDao = new LoginExceptionDao_Impl(this);
        }
        return _loginExceptionDao;
      }
    }
  }
}
