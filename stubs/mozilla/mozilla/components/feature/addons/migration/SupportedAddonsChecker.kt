// Stand-in for Mozilla Android Components feature-addons (mozilla.components.feature.addons.migration): the periodic check whether unsupported add-ons became supported.
package mozilla.components.feature.addons.migration

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import mozilla.components.support.base.log.logger.Logger
import mozilla.components.support.base.worker.Frequency

class DefaultSupportedAddonsChecker(
    val applicationContext: Context,
    val frequency: Frequency = Frequency(1, TimeUnit.DAYS),
) {
    val logger = Logger("DefaultSupportedAddonsChecker")
}

// The scheduled check. Which add-ons the engine supports is the engine's to say (a renderer
// here), so the check finds nothing new and succeeds.
class SupportedAddonsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = Result.success()
}
