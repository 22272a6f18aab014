// Stand-in for Mozilla Android Components feature-sitepermissions (mozilla.components.feature.sitepermissions): the per-site permissions the user gave, kept on disk (nothing here reads or writes them yet).
package mozilla.components.feature.sitepermissions

import android.content.Context

class OnDiskSitePermissionsStorage(val context: Context)
