/*
 * Builds and opens a SQLite database holding a single Events table, each row carrying an
 * auto-increment id, a creation time, an attempt count and event text. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates that table, then hands it to the
 * configured open-helper factory. The invalidation tracker watches the same table name. Once the
 * database is open, storedEventDao lazily builds one StoredEventDao_Impl that is then returned to
 * every later caller and does all reads and writes.
 */
package org.mozilla.fenix.components.database;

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

import org.mozilla.fenix.components.database.dao.StoredEventDao;
import org.mozilla.fenix.components.database.dao.StoredEventDao_Impl;

public final class YouRoomDatabase_Impl extends YouRoomDatabase {
   /**
    * Set once by storedEventDao; volatile, so a thread that reads it as non-null outside the lock
    * also sees a fully built object.
    */
   public volatile StoredEventDao_Impl _storedEventDao;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // There are no shadow tables or views, so both maps are empty and only Events is tracked for
      // change notifications.
      HashMap shadowTablesMap = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "Events");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Delegate version 1 is the schema version; the first hash passed after the delegate is the
      // same string written into room_master_table below, and RoomOpenHelper compares the two when
      // the file is opened.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void createAllTables(FrameworkSQLiteDatabase db) {
            // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a null id lets
            // SQLite assign the next one; the other three columns reject NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `createdAt` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `event` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 stores the identity hash; it must equal the hash handed to RoomOpenHelper, or
            // the identity check fails when the database is opened.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3d528ee4e7fe71c2483cb2f57fe79c4')");
         }

         @Override
         public final void dropAllTables(FrameworkSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `Events`");
            List callbacks = YouRoomDatabase_Impl.this.mCallbacks;
            if(callbacks != null) {
               int size = callbacks.size();

               // Callbacks have no destructive-migration work here; each entry is only null-checked.
               for(int i = 0; i < size; ++i) {
                  YouRoomDatabase_Impl.this.mCallbacks.get(i).getClass();
               }
            }

         }

         @Override
         public final void onCreate(FrameworkSQLiteDatabase db) {
            List callbacks = YouRoomDatabase_Impl.this.mCallbacks;
            if(callbacks != null) {
               int size = callbacks.size();

               // Callbacks have no on-create work here; each entry is only null-checked.
               for(int i = 0; i < size; ++i) {
                  YouRoomDatabase_Impl.this.mCallbacks.get(i).getClass();
               }
            }

         }

         @Override
         public final void onOpen(FrameworkSQLiteDatabase db) {
            // The database reference and the invalidation tracker are set before any callback
            // runs, so a callback's onOpen can already work through this database.
            YouRoomDatabase_Impl.this.mDatabase = db;
            YouRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
            List callbacks = YouRoomDatabase_Impl.this.mCallbacks;
            if(callbacks != null) {
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  YouRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }

         }

         @Override
         public final void onPostMigrate() {
         }

         @Override
         public final void onPreMigrate(FrameworkSQLiteDatabase db) {
            // Drops any FTS sync triggers present in the file before migration steps run.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(FrameworkSQLiteDatabase db) {
            HashMap columns = new HashMap(4);
            // Column arguments are name, type, notNull, primary-key position and default; id is
            // key position 1 and nullable, while the other columns are NOT NULL and outside the
            // key.
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String)null, 1));
            columns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, (String)null, 1));
            columns.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, (String)null, 1));
            columns.put("event", new TableInfo.Column("event", "TEXT", true, 0, (String)null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expected = new TableInfo("Events", columns, foreignKeys, indices);
            TableInfo existing = TableInfo.read(db, "Events");
            // The live table is read back from the file and compared as a whole; any difference in
            // a column's type, nullability or key position fails validation, and the message shows
            // both the expected and the found shape.
            if(!expected.equals(existing)) {
               return new RoomOpenHelper.ValidationResult("Events(com.quavivan.browser.analytics.model.StoredEvent).\n Expected:\n" + expected + "\n Found:\n" + existing, false);
            } else {
               return new RoomOpenHelper.ValidationResult((String)null, true);
            }
         }
      }, "d3d528ee4e7fe71c2483cb2f57fe79c4", "8a6e449edb1da9a9ab33eda07e29a527");
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
      builder.name = configuration.name;
      // The RoomOpenHelper becomes the callback, so create, upgrade and open events from the
      // factory's helper are routed into the delegate above.
      builder.callback = openHelper;
      SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public final List getAutoMigrations(@NonNull LinkedHashMap autoMigrationSpecsMap) {
      // No auto-migrations are declared, so an empty list is returned whatever specs are passed
      // in.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set<Class<? extends AutoMigration_14_15>> getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap typeConverters = new HashMap();
      // The DAO class maps to an empty list, meaning it requires no type converters.
      typeConverters.put(StoredEventDao.class, Collections.emptyList());
      return typeConverters;
   }

   @Override
   public final StoredEventDao storedEventDao() {
      // Double-checked locking: the unlocked read serves later calls cheaply, and the re-check
      // inside the lock keeps two racing threads from each building a DAO.
      if(this._storedEventDao != null) {
         return this._storedEventDao;
      }
      synchronized(this) {
         if(this._storedEventDao == null) {
            this._storedEventDao = new StoredEventDao_Impl(this);
         }
         return this._storedEventDao;
      }
   }
}
