// Stand-in for Mozilla Android Components lib-dataprotect (mozilla.components.lib.dataprotect): a named store for secrets, handed to the login and autofill storages.
package mozilla.components.lib.dataprotect

import android.content.Context

class SecureAbove22Preferences(val context: Context, val name: String, val forceInsecure: Boolean = false)
