// Stand-in for Mozilla Android Components browser-storage-sync (mozilla.components.browser.storage.sync): tabs of the user's other devices.
package mozilla.components.browser.storage.sync

import android.content.Context

// Would keep the tabs synced from the user's other devices; this build has no sync account, so
// it holds none.
class RemoteTabsStorage(context: Context)
