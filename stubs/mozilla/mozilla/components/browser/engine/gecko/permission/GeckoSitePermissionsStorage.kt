// Stand-in for Mozilla Android Components browser-engine-gecko (mozilla.components.browser.engine.gecko.permission): the site permissions the engine and the app's storage share.
package mozilla.components.browser.engine.gecko.permission

import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage
import org.mozilla.geckoview.GeckoRuntime

class GeckoSitePermissionsStorage(
    val runtime: GeckoRuntime,
    val onDiskStorage: OnDiskSitePermissionsStorage,
)
