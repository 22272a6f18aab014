/*
 * Starts the browser's process. onCreate sets up the HTTP client and the blocked-tracker actor
 * directly, then launches browser-state restore on the main thread and two storage set-up tasks on
 * IO, all in a scope that lives as long as the process. It then registers handlers for remote
 * string flags with the core LaunchDarkly instance, records the engine's installed web extensions
 * in WebExtensionSupport, and warms up the engine. Components are built lazily, at their first
 * access.
 */
package org.mozilla.fenix

import android.app.Application
import com.quavivan.browser.migrations.CollectionsMigration
import com.quavivan.browser.utils.LaunchDarklyHelper.Feature
import com.quavivan.browser.webextensions.WebExtensionSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mozilla.components.support.base.log.logger.Logger
import org.mozilla.fenix.components.Components
import org.mozilla.fenix.ext.settings

/**
 * The browser's application: builds the [Components] and runs the start-up tasks (HTTP client for
 * the app-services libraries, browser-state restore, storage warm-up, blocked-tracker counting,
 * remote feature flags, engine warm-up).
 */
open class FenixApplication : Application() {

    val components: Components by lazy { Components(this) }

    val logger = Logger("FenixApplication")

    /**
     * Set once the blocked-tracker actor is running.
     */
    var coreInitialized = false

    /**
     * SupervisorJob keeps one failing start-up task from cancelling the others launched here. Main
     * is the default thread, and the storage tasks switch to IO.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val collectionsMigration: CollectionsMigration by lazy {
        CollectionsMigration(
            components.core.youBookmarksStorage,
            components.core.tabCollectionStorage,
            settings(),
            applicationScope,
        )
    }

    override fun onCreate() {
        super.onCreate()
        setupMegazordHttpClient()
        startBlockedTrackerActor(applicationScope)

        // These three tasks run concurrently with the rest of onCreate, so nothing below may rely
        // on browser state or storage being ready.
        applicationScope.launch { restoreBrowserState(this@FenixApplication) }
        applicationScope.launch(Dispatchers.IO) { initStorageAndServices(this@FenixApplication) }
        applicationScope.launch(Dispatchers.IO) { InitStorageTask(this@FenixApplication)() }

        val launchDarkly = components.core.launchDarkly
        launchDarkly.registerStringFeature(Feature.StringFeature.EnabledWidgets, "", LaunchDarklyEnabledWidgetsHandler(this))
        launchDarkly.registerStringFeature(Feature.StringFeature.ForcedUpdateCutoffVersion, "", ForcedUpdateCutoffHandler(this))
        launchDarkly.registerStringFeature(
            Feature.StringFeature.ForcedUpdateCutoffVersionOverride,
            "",
            ForcedUpdateCutoffOverrideHandler(this),
        )
        launchDarkly.registerStringFeature(Feature.StringFeature.UrlsWithHiddenUrlBar, "", HiddenUrlBarUrlsHandler(this))
        launchDarkly.registerStringFeatureWithEnable(
            Feature.StringFeatureWithEnable.OneSignal,
            false,
            "",
            LaunchDarklyAppIdFilter,
            LaunchDarklyOneSignalSetup(this),
        )

        // Each extension is stored by id, so a later one with the same id replaces the earlier.
        // The map is filled before initializationResult completes, so code awaiting it sees the
        // full list. On failure, the result is never completed here.
        components.core.engine.listInstalledWebExtensions(
            onSuccess = { extensions ->
                extensions.forEach { WebExtensionSupport.installedExtensions[it.id] = it }
                WebExtensionSupport.initializationResult.complete(Unit)
                WebExtensionsListHandler(this)(extensions)
            },
            onError = WebExtensionExceptionLogger,
        )

        EngineWarmUpAction(this)()
    }
}
