/*
 * Turns pages of site_permissions rows into SitePermissionsEntity objects for Room's
 * LimitOffsetDataSource. That superclass runs the given query one limited, offset page at a time
 * and passes each page's cursor to convertRows. Decoding mirrors the single-row lookup in
 * SitePermissionsDao_Impl. It also reuses that DAO's StatusConverter, reached through the outer
 * SitePermissionsPagingSource, so both paths agree on how stored integers become statuses.
 */
package mozilla.components.feature.sitepermissions.db

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.CursorUtil

import mozilla.components.concept.engine.permission.SitePermissions

/**
 * The table names in inTransaction are forwarded unchanged to the superclass. outer is kept only
 * to reach the DAO's converter.
 */
class SitePermissionsPagedDataSource(
  outer: SitePermissionsPagingSource,
  db: RoomDatabase,
  sql: RoomSQLiteQuery,
  vararg inTransaction: String,
) : LimitOffsetDataSource<SitePermissionsEntity>(db, sql, *inTransaction) {
  val outer: SitePermissionsPagingSource

  init {
    this.outer = outer
  }

  /**
   * Reads every remaining row of the given cursor from its current position and returns them in
   * cursor order; an empty page gives an empty list. The cursor is neither closed nor rewound
   * here.
   */
  public override fun convertRows(cursor: Cursor): ArrayList<SitePermissionsEntity> {
    // Indexes are resolved by name once per page, so a renamed or missing column throws before any
    // row is decoded.
    val _cursorIndexOfOrigin: Int = CursorUtil.getColumnIndexOrThrow(cursor, "origin")
    val _cursorIndexOfLocation: Int = CursorUtil.getColumnIndexOrThrow(cursor, "location")
    val _cursorIndexOfNotification: Int = CursorUtil.getColumnIndexOrThrow(cursor, "notification")
    val _cursorIndexOfMicrophone: Int = CursorUtil.getColumnIndexOrThrow(cursor, "microphone")
    val _cursorIndexOfCamera: Int = CursorUtil.getColumnIndexOrThrow(cursor, "camera")
    val _cursorIndexOfBluetooth: Int = CursorUtil.getColumnIndexOrThrow(cursor, "bluetooth")
    val _cursorIndexOfLocalStorage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "local_storage")
    val _cursorIndexOfAutoplayAudible: Int = CursorUtil.getColumnIndexOrThrow(cursor, "autoplay_audible")
    val _cursorIndexOfAutoplayInaudible: Int =
        CursorUtil.getColumnIndexOrThrow(cursor, "autoplay_inaudible")
    val _cursorIndexOfMediaKeySystemAccess: Int =
        CursorUtil.getColumnIndexOrThrow(cursor, "media_key_system_access")
    val _cursorIndexOfCrossOriginStorageAccess: Int =
        CursorUtil.getColumnIndexOrThrow(cursor, "cross_origin_storage_access")
    val _cursorIndexOfSavedAt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "saved_at")
    // Sized to the cursor's row count, which bounds how many items the loop can add.
    val _result: ArrayList<SitePermissionsEntity> = ArrayList<SitePermissionsEntity>(cursor.count)
    // Starting before the first row, moveToNext visits each row once; a page of 20 rows runs the
    // loop body 20 times.
    while (cursor.moveToNext()) {
      val _item: SitePermissionsEntity
      val _tmpOrigin: String?
      if (cursor.isNull(_cursorIndexOfOrigin)) {
        _tmpOrigin = null
      } else {
        _tmpOrigin = cursor.getString(_cursorIndexOfOrigin)
      }
      // A required status that decodes to null throws IllegalStateException and discards the whole
      // page, including rows already converted.
      val _tmpLocation: SitePermissions.Status?
      _tmpLocation = outer.dao.__statusConverter.toStatus(cursor.getInt(_cursorIndexOfLocation))
      if (_tmpLocation == null) {
        throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
      }
      val _tmpNotification: SitePermissions.Status?
      _tmpNotification =
          outer.dao.__statusConverter.toStatus(cursor.getInt(_cursorIndexOfNotification))
      if (_tmpNotification == null) {
        throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
      }
      val _tmpMicrophone: SitePermissions.Status?
      _tmpMicrophone =
          outer.dao.__statusConverter.toStatus(cursor.getInt(_cursorIndexOfMicrophone))
      if (_tmpMicrophone == null) {
        throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
      }
      val _tmpCamera: SitePermissions.Status?
      _tmpCamera = outer.dao.__statusConverter.toStatus(cursor.getInt(_cursorIndexOfCamera))
      if (_tmpCamera == null) {
        throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
      }
      val _tmpBluetooth: SitePermissions.Status?
      _tmpBluetooth =
          outer.dao.__statusConverter.toStatus(cursor.getInt(_cursorIndexOfBluetooth))
      if (_tmpBluetooth == null) {
        throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
      }
      val _tmpLocalStorage: SitePermissions.Status?
      _tmpLocalStorage =
          outer.dao.__statusConverter.toStatus(cursor.getInt(_cursorIndexOfLocalStorage))
      if (_tmpLocalStorage == null) {
        throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
      }
      // Autoplay values are not null-checked and may reach the entity as null.
      val _tmpAutoplayAudible: SitePermissions.AutoplayStatus?
      _tmpAutoplayAudible =
          outer.dao.__statusConverter.toAutoplayStatus(cursor.getInt(_cursorIndexOfAutoplayAudible))
      val _tmpAutoplayInaudible: SitePermissions.AutoplayStatus?
      _tmpAutoplayInaudible =
          outer.dao.__statusConverter.toAutoplayStatus(cursor.getInt(_cursorIndexOfAutoplayInaudible))
      val _tmpMediaKeySystemAccess: SitePermissions.Status?
      _tmpMediaKeySystemAccess =
          outer.dao.__statusConverter.toStatus(cursor.getInt(_cursorIndexOfMediaKeySystemAccess))
      if (_tmpMediaKeySystemAccess == null) {
        throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
      }
      val _tmpCrossOriginStorageAccess: SitePermissions.Status?
      _tmpCrossOriginStorageAccess =
          outer.dao.__statusConverter.toStatus(cursor.getInt(_cursorIndexOfCrossOriginStorageAccess))
      if (_tmpCrossOriginStorageAccess == null) {
        throw IllegalStateException("Expected non-null mozilla.components.concept.engine.permission.SitePermissions.Status, but it was null.")
      }
      // saved_at is read as a raw long; it is the column the DAO's paged query sorts on, newest
      // first.
      val _tmpSavedAt: Long
      _tmpSavedAt = cursor.getLong(_cursorIndexOfSavedAt)
      // Constructor arguments are positional and must match SitePermissionsEntity's parameter
      // order, as in the DAO lookup.
      _item = SitePermissionsEntity(_tmpOrigin, _tmpLocation, _tmpNotification, _tmpMicrophone,
          _tmpCamera, _tmpBluetooth, _tmpLocalStorage, _tmpAutoplayAudible, _tmpAutoplayInaudible,
          _tmpMediaKeySystemAccess, _tmpCrossOriginStorageAccess, _tmpSavedAt)
      _result.add(_item)
    }
    return _result
  }
}
