/*
 * Reacts to the list of installed extensions. Each extension that is neither built in nor
 * unsupported is registered with the add-on updater for future updates. If any extension is
 * unsupported, a unique periodic job is enqueued to check whether support has arrived. That job
 * needs a network connection. If no extension is unsupported, the job is cancelled.
 */
package org.mozilla.fenix

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import mozilla.components.concept.engine.webextension.WebExtension
import mozilla.components.feature.addons.migration.SupportedAddonsWorker

/**
 * Serves as both the unique work name and the tag, so enqueue and cancel address the same job.
 */
private const val SUPPORTED_ADDONS_PERIODIC_WORK =
    "mozilla.components.feature.addons.migration.DefaultSupportedAddonsChecker.periodicWork"

class WebExtensionsListHandler(private val application: FenixApplication) :
    (List<WebExtension>) -> Unit {
    override fun invoke(extensions: List<WebExtension>) {
        application.components.addonUpdater.apply {
            extensions.filterNot { it.isBuiltIn() || it.isUnsupported() }
                .forEach { registerForFutureUpdates(it.id) }
        }

        application.components.supportedAddonsChecker.apply {
            if (extensions.any { it.isUnsupported() }) {
                // Periodically check whether unsupported add-ons became supported.
                val workRequest = PeriodicWorkRequest.Builder(
                    SupportedAddonsWorker::class.java,
                    frequency.repeatInterval,
                    frequency.repeatIntervalTimeUnit,
                )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .addTag(SUPPORTED_ADDONS_PERIODIC_WORK)
                    .build()
                // KEEP leaves an already scheduled job with this name in place, so calling this on
                // every list change does not reset its schedule.
                WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
                    SUPPORTED_ADDONS_PERIODIC_WORK,
                    ExistingPeriodicWorkPolicy.KEEP,
                    workRequest,
                )
                logger.info("Register check for new supported add-ons")
            } else {
                // Cancelling is harmless when no such job exists, so this runs on every list that
                // has no unsupported extension.
                WorkManager.getInstance(applicationContext).cancelUniqueWork(SUPPORTED_ADDONS_PERIODIC_WORK)
                logger.info("Unregister check for new supported add-ons")
            }
        }
    }
}
