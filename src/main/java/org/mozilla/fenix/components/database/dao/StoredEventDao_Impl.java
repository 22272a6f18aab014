/*
 * Carries out every Events table operation by pairing each method with one of the statement
 * holders built in the constructor, or with an ad hoc query. Each write first asserts it is not
 * inside a suspending transaction, then opens a transaction, runs its statement and marks success.
 * It ends the transaction in a finally block, so a thrown error rolls the write back. Reads run a
 * query through DBUtil and map cursor rows into StoredEvent objects, closing the cursor and
 * releasing the query even on failure.
 */
package org.mozilla.fenix.components.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavivan.browser.analytics.model.StoredEvent;

import java.util.ArrayList;

public final class StoredEventDao_Impl implements StoredEventDao {
   /**
    * Every adapter below is built on this same database, so its statements run inside the
    * transactions opened here.
    */
   public final RoomDatabase __db;
   public final StoredEventDao_Impl$1 __insertionAdapterOfStoredEvent;
   public final StoredEventDao_Impl$2 __deletionAdapterOfStoredEvent;
   public final StoredEventDao_Impl$3 __updateAdapterOfStoredEvent;
   public final StoredEventDao_Impl$4 __preparedStmtOfClearStoredEvents;
   public final StoredEventDao_Impl$5 __preparedStmtOfDeleteStoredEventsOlderThanAWeek;

   public StoredEventDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfStoredEvent = new StoredEventDao_Impl$1(__db);
      this.__deletionAdapterOfStoredEvent = new StoredEventDao_Impl$2(__db);
      this.__updateAdapterOfStoredEvent = new StoredEventDao_Impl$3(__db);
      this.__preparedStmtOfClearStoredEvents = new StoredEventDao_Impl$4(__db);
      this.__preparedStmtOfDeleteStoredEventsOlderThanAWeek = new StoredEventDao_Impl$5(__db);
   }

   @Override
   public final void clearStoredEvents() {
      this.__db.assertNotSuspendingTransaction();
      // The shared statement is acquired before the transaction and released in finally after the
      // transaction ends, so the next caller can reuse it even if the delete throws.
      SupportSQLiteStatement statement = this.__preparedStmtOfClearStoredEvents.acquire();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.internalEndTransaction();
         this.__preparedStmtOfClearStoredEvents.release(statement);
      }

   }

   @Override
   public final void deleteStoredEvent(StoredEvent storedEvent) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle binds only the id, so any event whose id matches no row removes nothing and
         // raises no error.
         this.__deletionAdapterOfStoredEvent.handle(storedEvent);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.internalEndTransaction();
      }

   }

   @Override
   public final void deleteStoredEventsOlderThanAWeek(long weekAgo) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteStoredEventsOlderThanAWeek.acquire();
      // Rows with createdAt strictly below weekAgo are removed, and a row created exactly at
      // weekAgo stays; with weekAgo 1000, a row at 999 goes and a row at 1000 remains.
      statement.bindLong(1, weekAgo);
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.internalEndTransaction();
         this.__preparedStmtOfDeleteStoredEventsOlderThanAWeek.release(statement);
      }

   }

   @Override
   public final ArrayList getAllStoredEvents() {
      // Zero is the bind-argument count, because the query has no parameters.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "select * from Events");
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false);

      ArrayList result;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         int attemptsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attempts");
         int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
         result = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            Integer id;
            // id is read as a nullable Integer to mirror the nullable key column; event gets the
            // same null check although its column is NOT NULL.
            if(cursor.isNull(idIndex)) {
               id = null;
            } else {
               id = cursor.getInt(idIndex);
            }

            long createdAt = cursor.getLong(createdAtIndex);
            int attempts = cursor.getInt(attemptsIndex);
            String event;
            if(cursor.isNull(eventIndex)) {
               event = null;
            } else {
               event = cursor.getString(eventIndex);
            }

            result.add(new StoredEvent(id, createdAt, attempts, event));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public final int getEventCount() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(0, "select COUNT(*) from Events");
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false);

      try {
         // COUNT(*) yields one row; the 0 fallback applies only if the cursor comes back empty.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public final void insertStoredEvent(StoredEvent storedEvent) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // INSERT OR IGNORE: a duplicate id is skipped silently.
         this.__insertionAdapterOfStoredEvent.insert(storedEvent);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.internalEndTransaction();
      }

   }

   @Override
   public final void updateStoredEvent(StoredEvent storedEvent) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handle's changed-row count is ignored; an event whose id matches no row changes nothing
         // and raises no error.
         this.__updateAdapterOfStoredEvent.handle(storedEvent);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.internalEndTransaction();
      }

   }
}
