/*
 * Resolves one DI dependency per call, chosen by the index fixed at construction, so an instance
 * works as a no-argument factory.
 */
package app.diagnostics

import app.auth2.AuthLifecycle
import app.buildconfig.ConfigProvider
import di.DiHolder
import app.preferences.AppSettings
import app.session2.SessionTracker
import org.kodein.di.instance

class DependencyProvider(private val index: Int) : () -> Any {
    override operator fun invoke(): Any {
        // Lookup runs on each invoke, so DiHolder must be ready by then; indexes 0, 4 and 5 give
        // the same type, and other indexes return a string.
        return when (index) {
            0 -> DiHolder.diDirect.instance<ConfigProvider>()
            1 -> DiHolder.diDirect.instance<LogSubmitter>()
            2 -> DiHolder.diDirect.instance<AuthLifecycle>()
            3 -> DiHolder.diDirect.instance<SessionTracker>()
            4 -> DiHolder.diDirect.instance<ConfigProvider>()
            5 -> DiHolder.diDirect.instance<ConfigProvider>()
            6 -> DiHolder.diDirect.instance<AppSettings>()
            else -> "Unable to deserialize value for feature flag 'enableMobilePricingPromo'"
        }
    }
}
