// Stand-in for Mozilla Android Components service-sync-logins (mozilla.components.service.sync.logins): the saved logins; its work runs on its own single-thread context.
package mozilla.components.service.sync.logins

import android.content.Context
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import mozilla.components.lib.dataprotect.SecureAbove22Preferences

class SyncableLoginsStorage(
    context: Context,
    securePrefs: Lazy<SecureAbove22Preferences>,
) {
    val coroutineContext: CoroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    // Opens the store ahead of first use.
    suspend fun warmUp() = Unit
}
