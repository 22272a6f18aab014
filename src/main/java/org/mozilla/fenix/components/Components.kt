/*
 * Reading one component can build others first. For example, useCases builds core, and core builds
 * strictMode. The settings property is not lazy: it is a getter that calls context.settings() on
 * every read, and that call returns the one cached app-wide instance.
 */
package org.mozilla.fenix.components

import android.content.Context
import com.quavivan.browser.addon.YouAddonManager
import com.quavivan.browser.addon.YouAddonProvider
import java.util.concurrent.TimeUnit
import mozilla.components.support.base.worker.Frequency
import com.quavivan.browser.addon.update.YouAddonUpdater
import mozilla.components.feature.addons.migration.DefaultSupportedAddonsChecker
import mozilla.components.support.base.android.NotificationsDelegate
import androidx.core.app.NotificationManagerCompat
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.perf.StrictModeManager
import org.mozilla.fenix.utils.ClipboardHandler
import org.mozilla.fenix.utils.Settings

/**
 * Provides access to all components of the browser. Each is built on first use.
 */
class Components(private val context: Context) {
    val strictMode by lazy { StrictModeManager() }

    /**
     * Core receives the same StrictModeManager instance that strictMode holds.
     */
    val core by lazy { Core(context, strictMode) }

    val useCases by lazy {
        // Reads three members of core, so core is built before any use case.
        UseCases(context, core.store, core.youTopSitesStorage, core.youBookmarksStorage)
    }

    val backgroundServices by lazy { BackgroundServices() }

    val settings: Settings get() = context.settings()

    val notificationsDelegate by lazy { NotificationsDelegate(NotificationManagerCompat.from(context)) }

    /**
     * The manager and its provider share core's database.
     */
    val addonManager by lazy { YouAddonManager(core.youDatabase, YouAddonProvider(core.youDatabase)) }

    val addonUpdater by lazy { YouAddonUpdater(context, Frequency(12, TimeUnit.HOURS)) }

    val supportedAddonsChecker by lazy { DefaultSupportedAddonsChecker(context) }

    val reviewPromptController by lazy { ReviewPromptController(context) }

    val clipboardHandler by lazy { ClipboardHandler(context) }
}
