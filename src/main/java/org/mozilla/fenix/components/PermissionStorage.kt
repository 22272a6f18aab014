package org.mozilla.fenix.components

import android.content.Context
import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage

/**
 * The browser's store of per-site permissions.
 */
class PermissionStorage(
    private val context: Context,
    val permissionsStorage: OnDiskSitePermissionsStorage = OnDiskSitePermissionsStorage(context),
)
