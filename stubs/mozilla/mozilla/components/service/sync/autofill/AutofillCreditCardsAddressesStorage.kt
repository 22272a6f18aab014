// Stand-in for Mozilla Android Components service-sync-autofill (mozilla.components.service.sync.autofill): the saved cards and addresses; its work runs on its own single-thread context.
package mozilla.components.service.sync.autofill

import android.content.Context
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import mozilla.components.lib.dataprotect.SecureAbove22Preferences

class AutofillCreditCardsAddressesStorage(
    context: Context,
    securePrefs: Lazy<SecureAbove22Preferences>,
) {
    val coroutineContext: CoroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    // Opens the store ahead of first use.
    suspend fun warmUp() = Unit
}
