// Stand-in for Mozilla Android Components feature-pwa (mozilla.components.feature.pwa): the web app manifests of installed web apps (nothing here installs one yet).
package mozilla.components.feature.pwa

import android.content.Context

class ManifestStorage(val context: Context)
