// Stand-in for Mozilla Android Components feature-pwa (mozilla.components.feature.pwa): makes home-screen shortcuts for web apps (pinning goes through WebAppUseCases here).
package mozilla.components.feature.pwa

import android.content.Context
import mozilla.components.concept.fetch.Client

class WebAppShortcutManager(
    val context: Context,
    val httpClient: Client,
    val storage: ManifestStorage,
)
