/*
 * Implements the site permissions DAO on a Room database. Each write goes through its own
 * transaction, using either an insertion, deletion or update adapter or a shared delete-all
 * statement. Reads are built as SQL queries. The single-origin lookup decodes one cursor row into
 * a SitePermissionsEntity, turning each stored integer into a status through one StatusConverter.
 * The paged listing returns a SitePermissionsPagingSource, whose data source reads that same
 * converter through the DAO, so both read paths decode rows the same way.
 */
package mozilla.components.feature.sitepermissions.db

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

import mozilla.components.concept.engine.permission.SitePermissions

/**
 * Holds the database plus one helper per write operation. All of them are created once in init and
 * reused for every call, and the insert and update adapters also receive this DAO.
 */
class SitePermissionsDao_Impl(
  __db: SitePermissionsDatabase,
) : SitePermissionsDao {
  val __db: RoomDatabase

  val __insertionAdapterOfSitePermissionsEntity: SitePermissionsInsertionAdapter

  val __deletionAdapterOfSitePermissionsEntity: SitePermissionsDeletionAdapter

  val __updateAdapterOfSitePermissionsEntity: SitePermissionsUpdateAdapter

  val __preparedStmtOfDeleteAllSitePermissions: SitePermissionsDeleteAllStatement

  /**
   * Shared by getSitePermissionsBy and, through the DAO reference, by
   * SitePermissionsPagedDataSource, so stored integers decode identically in single and paged
   * reads.
   */
  val __statusConverter: StatusConverter = StatusConverter()


  init {
    this.__db = __db
    this.__insertionAdapterOfSitePermissionsEntity = SitePermissionsInsertionAdapter(this, __db)
    this.__deletionAdapterOfSitePermissionsEntity = SitePermissionsDeletionAdapter(__db)
    this.__updateAdapterOfSitePermissionsEntity = SitePermissionsUpdateAdapter(this, __db)
    this.__preparedStmtOfDeleteAllSitePermissions = SitePermissionsDeleteAllStatement(__db)
  }

  /**
   * Runs the insert in its own transaction. If insertAndReturnId throws, setTransactionSuccessful
   * is skipped and endTransaction in finally rolls the insert back. Otherwise it returns the id
   * the adapter reports.
   */
  override fun insert(sitePermissions: SitePermissionsEntity): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfSitePermissionsEntity.insertAndReturnId(sitePermissions)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same transaction pattern as insert: if the deletion adapter throws, the transaction is never
   * marked successful, so nothing is committed.
   */
  override fun deleteSitePermissions(sitePermissions: SitePermissionsEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfSitePermissionsEntity.handle(sitePermissions)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Follows the insert pattern; an update adapter that throws leaves the transaction to roll back.
   */
  override fun update(sitePermissions: SitePermissionsEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfSitePermissionsEntity.handle(sitePermissions)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun deleteAllSitePermissions() {
    __db.assertNotSuspendingTransaction()
    // The prepared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllSitePermissions.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAllSitePermissions.release(_stmt)
    }
  }

  /**
   * Only builds the query, ordered with the newest saved_at first, and hands the acquired
   * statement to SitePermissionsPagingSource. No row is read and the statement is not released in
   * this method.
   */
  override fun getSitePermissionsPaged(): SitePermissionsPagingSource {
    val _sql: String = "SELECT * FROM site_permissions ORDER BY saved_at DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return SitePermissionsPagingSource(this, _statement)
  }

  /**
   * Looks up at most one row by exact origin. A null origin is bound as SQL NULL, and origin =
   * NULL is never true in SQL, so a null argument always yields null. An unknown origin also
   * yields null because moveToFirst fails on the empty cursor.
   */
  override fun getSitePermissionsBy(origin: String?): SitePermissionsEntity? {
    val _sql: String = "SELECT * FROM site_permissions where origin =? LIMIT 1"
    // The second argument is the placeholder count; bind positions start at 1.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (origin == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, origin)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      // Columns are found by name, so a missing column throws here instead of being read from the
      // wrong position.
      val _cursorIndexOfOrigin: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "origin")
      val _cursorIndexOfLocation: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "location")
      val _cursorIndexOfNotification: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "notification")
      val _cursorIndexOfMicrophone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "microphone")
      val _cursorIndexOfCamera: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "camera")
      val _cursorIndexOfBluetooth: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth")
      val _cursorIndexOfLocalStorage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "local_storage")
      val _cursorIndexOfAutoplayAudible: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay_audible")
      val _cursorIndexOfAutoplayInaudible: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "autoplay_inaudible")
      val _cursorIndexOfMediaKeySystemAccess: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "media_key_system_access")
      val _cursorIndexOfCrossOriginStorageAccess: Int =
          CursorUtil.getColumnIndexOrThrow(_cursor, "cross_origin_storage_access")
      val _cursorIndexOfSavedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_at")
      val _result: SitePermissionsEntity?
      if (_cursor.moveToFirst()) {
        val _tmpOrigin: String?
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin)
        }
        // Each required status column is read as an int and decoded. A null from the converter
        // makes the whole lookup throw IllegalStateException instead of returning a partial
        // entity.
        val _tmpLocation: SitePermissions.Status?
        _tmpLocation = __statusConverter.toStatus(_cursor.getInt(_cursorIndexOfLocation))
        if (_tmpLocation == null) {
          throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
        }
        val _tmpNotification: SitePermissions.Status?
        _tmpNotification = __statusConverter.toStatus(_cursor.getInt(_cursorIndexOfNotification))
        if (_tmpNotification == null) {
          throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
        }
        val _tmpMicrophone: SitePermissions.Status?
        _tmpMicrophone = __statusConverter.toStatus(_cursor.getInt(_cursorIndexOfMicrophone))
        if (_tmpMicrophone == null) {
          throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
        }
        val _tmpCamera: SitePermissions.Status?
        _tmpCamera = __statusConverter.toStatus(_cursor.getInt(_cursorIndexOfCamera))
        if (_tmpCamera == null) {
          throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
        }
        val _tmpBluetooth: SitePermissions.Status?
        _tmpBluetooth = __statusConverter.toStatus(_cursor.getInt(_cursorIndexOfBluetooth))
        if (_tmpBluetooth == null) {
          throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
        }
        val _tmpLocalStorage: SitePermissions.Status?
        _tmpLocalStorage = __statusConverter.toStatus(_cursor.getInt(_cursorIndexOfLocalStorage))
        if (_tmpLocalStorage == null) {
          throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
        }
        // The two autoplay values are decoded without a null check and passed on as nullable.
        val _tmpAutoplayAudible: SitePermissions.AutoplayStatus?
        _tmpAutoplayAudible =
            __statusConverter.toAutoplayStatus(_cursor.getInt(_cursorIndexOfAutoplayAudible))
        val _tmpAutoplayInaudible: SitePermissions.AutoplayStatus?
        _tmpAutoplayInaudible =
            __statusConverter.toAutoplayStatus(_cursor.getInt(_cursorIndexOfAutoplayInaudible))
        val _tmpMediaKeySystemAccess: SitePermissions.Status?
        _tmpMediaKeySystemAccess =
            __statusConverter.toStatus(_cursor.getInt(_cursorIndexOfMediaKeySystemAccess))
        if (_tmpMediaKeySystemAccess == null) {
          throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
        }
        val _tmpCrossOriginStorageAccess: SitePermissions.Status?
        _tmpCrossOriginStorageAccess =
            __statusConverter.toStatus(_cursor.getInt(_cursorIndexOfCrossOriginStorageAccess))
        if (_tmpCrossOriginStorageAccess == null) {
          throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
        }
        val _tmpSavedAt: Long
        _tmpSavedAt = _cursor.getLong(_cursorIndexOfSavedAt)
        // Arguments are positional and must follow the entity constructor's order;
        // SitePermissionsPagedDataSource uses the same order.
        _result = SitePermissionsEntity(_tmpOrigin, _tmpLocation, _tmpNotification, _tmpMicrophone,
            _tmpCamera, _tmpBluetooth, _tmpLocalStorage, _tmpAutoplayAudible, _tmpAutoplayInaudible,
            _tmpMediaKeySystemAccess, _tmpCrossOriginStorageAccess, _tmpSavedAt)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on success, on an empty result and on a thrown exception alike, closing the cursor
      // and returning the query object to Room's pool.
      _cursor.close()
      _statement.release()
    }
  }
}
