package app.featureflags

import android.app.Application
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class LaunchDarklyIdentifier(@JvmField val application: Application) {
    /** True once the started client reports itself initialized. */
    @JvmField
    val state: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Completes when start has run, whether or not the client could be started. */
    class Startup {
        val job: CompletableJob = Job()
    }

    val startup: Startup = Startup()
    /**
     * Must be assigned before identify runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var client: LDClient

    companion object {
        /**
         * Shared by every instance, so the most recent identify call wins.
         */
        @JvmField
        var currentContext: LDContext? = null
    }

    /** Starts the client for this user; errors are logged by the initializer, never thrown. */
    suspend fun start(
        mobileKey: String,
        guestId: String,
        country: String,
        email: String,
        userCreatedAt: String,
        firstKnownInstalledAppVersion: String,
    ) {
        try {
            coroutineScope {
                @Suppress("UNCHECKED_CAST")
                (LaunchDarklyInitializer(mobileKey, guestId, country, email, userCreatedAt,
                    firstKnownInstalledAppVersion, this@LaunchDarklyIdentifier, null)
                    as suspend (CoroutineScope) -> Unit).invoke(this)
            }
        } finally {
            startup.job.complete()
        }
    }

    fun identify(
        guestId: String,
        country: String,
        email: String,
        userCreatedAt: String,
        firstKnownInstalledAppVersion: String,
    ) {
        val contextBuilder = LDContext.builder(ContextKind.DEFAULT, guestId)
        contextBuilder.set("country", country)
        contextBuilder.set("email", email)
        contextBuilder.set("userCreatedAt", userCreatedAt)
        contextBuilder.set("firstKnownInstalledAppVersion", firstKnownInstalledAppVersion)
        val context = contextBuilder.build()
        // Set before validation, so it holds the new context even when that context is rejected.
        currentContext = context
        // An invalid context is only logged and refused by the client.
        client.identify(context)
        // Runs on both the invalid and valid paths.
        client.flush()
    }
}
