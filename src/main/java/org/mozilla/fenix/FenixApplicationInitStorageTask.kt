/*
 * Runs deferred startup work as two independent GlobalScope coroutines, one for storage and one
 * for the account manager, with no ordering between them. Inside the storage coroutine the steps
 * run in sequence. History is warmed up first, then top sites are marked history-ready and their
 * follow-up is launched. Collection migration, password and autofill warm-up, and history metadata
 * cleanup follow.
 */
package org.mozilla.fenix

import android.os.SystemClock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitStorageTask(private val application: FenixApplication) : () -> Unit {
    override fun invoke() {
        // IO dispatcher keeps the storage warm-ups off the main thread; only the migration step
        // switches back to Main.
        GlobalScope.launch(Dispatchers.IO) {
            application.logger.info("Running post-visual completeness tasks...")
            application.logger.info("Storage initialization...")
            val startTime = SystemClock.elapsedRealtimeNanos()
            // Avoid blocking the main thread and warm up the history (and possibly other) stores right away.
            application.components.core.historyStorage.warmUp()
            val youTopSitesStorage = application.components.core.youTopSitesStorage

            // The ready flag is set before the follow-up below is launched; that follow-up runs in
            // the storage's own scope and is not awaited here.
            youTopSitesStorage.isHistoryReady = true

            val deferredInit = CompletableDeferred<Unit>()
            youTopSitesStorage.run {
                youTopSitesStorage.scope.launch {
                    onHistoryStorageLoaded(this@run, deferredInit)
                }
            }
            application.collectionsMigration.run {
                if (!settings.collectionsMigrated) {
                    // Migration runs on the main dispatcher and is attempted only while settings
                    // say collections have not yet been migrated.
                    withContext(Dispatchers.Main) {
                        migrateIfNeeded()
                    }
                }
            }

            // Each warm-up runs in its storage's own coroutine context and is awaited before the
            // next step starts.
            withContext(application.components.core.passwordsStorage.coroutineContext) {
                application.components.core.passwordsStorage.warmUp()
            }

            withContext(application.components.core.autofillStorage.coroutineContext) {
                application.components.core.autofillStorage.warmUp()
            }

            // trigger fetching of MetadataService
            application.components.core.historyMetadataService.cleanup(
                // 14 days ago
                System.currentTimeMillis() - 1209600000,
            )
            // The nanosecond difference is divided by 1,000,000 with integer division, so
            // 2,750,000 ns is logged as 2 ms.
            application.logger.info(
                "'Storage initialization' took ${(SystemClock.elapsedRealtimeNanos() - startTime) / 1000000} ms",
            )
        }

        // Runs concurrently with the storage coroutine; touching the property alone is what starts
        // the account manager.
        GlobalScope.launch(Dispatchers.Main) {
            application.logger.info("Kicking-off account manager...")
            val startTime = SystemClock.elapsedRealtimeNanos()
            // Reference to account manager to kick-off its "init" state.
            application.components.backgroundServices.accountManager
            application.logger.info(
                "'Kicking-off account manager' took ${(SystemClock.elapsedRealtimeNanos() - startTime) / 1000000} ms",
            )
        }
    }
}
