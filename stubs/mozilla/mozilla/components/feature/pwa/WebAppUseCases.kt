// Stand-in for Mozilla Android Components feature-pwa (mozilla.components.feature.pwa): adding the selected page to the home screen.
package mozilla.components.feature.pwa

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import mozilla.components.browser.state.store.BrowserStore

class WebAppUseCases(private val context: Context, private val store: BrowserStore) {

    // True when the selected page links a web app manifest and the launcher can pin shortcuts.
    fun isInstallable(): Boolean {
        val tab = store.state.tabs.firstOrNull { it.id == store.state.selectedTabId } ?: return false
        return tab.content.webAppManifest != null && ShortcutManagerCompat.isRequestPinShortcutSupported(context)
    }

    // Asks the launcher to pin a shortcut that opens the selected page.
    class AddToHomeScreenUseCase internal constructor(private val context: Context, private val store: BrowserStore) {
        operator fun invoke(overrideBackgroundColor: Int? = null) {
            val tab = store.state.tabs.firstOrNull { it.id == store.state.selectedTabId } ?: return
            val url = tab.content.webAppManifest?.startUrl ?: tab.content.url
            val label = tab.content.webAppManifest?.name ?: tab.content.title.ifEmpty { url }
            val icon = tab.content.icon?.let { IconCompat.createWithBitmap(it) }
                ?: IconCompat.createWithResource(context, context.applicationInfo.icon)
            val shortcut = ShortcutInfoCompat.Builder(context, url)
                .setShortLabel(label)
                .setIcon(icon)
                .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName))
                .build()
            ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
        }
    }

    val addToHomescreen by lazy { AddToHomeScreenUseCase(context, store) }
}
