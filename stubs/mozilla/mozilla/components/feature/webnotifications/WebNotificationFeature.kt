// Stand-in for Mozilla Android Components feature-webnotifications (mozilla.components.feature.webnotifications): shows the notifications pages send; pages run in the engine (a renderer here), so none arrive.
package mozilla.components.feature.webnotifications

import android.content.Context
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.concept.engine.Engine
import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage
import mozilla.components.support.base.android.NotificationsDelegate

class WebNotificationFeature(
    private val context: Context,
    private val engine: Engine,
    private val browserIcons: BrowserIcons,
    private val permissionsStorage: OnDiskSitePermissionsStorage,
    private val notificationsDelegate: NotificationsDelegate,
)
