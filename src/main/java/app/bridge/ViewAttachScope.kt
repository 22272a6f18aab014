/*
 * Runs a recompose loop for an attached view while keeping an optional font-scale holder current.
 * When valueRef holds a holder, the holder is seeded from the application context's scale flow and
 * a child job in the caller's scope copies later values; withContext then runs RecomposeRunner
 * under the driver's frame clock and suspends until it returns.
 */
package app.bridge

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.runtime.RecomposeBlock
import app.runtime.RecomposeDriver
import app.runtime.RecomposeRunner
import app.runtime.frameClockOf
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the scale factor in sync while the recompose loop runs; on exit the scale job is
 * cancelled and [observer] is removed from the lifecycle.
 */
class ViewAttachScope(
    val valueRef: Ref.ObjectRef<FontScaleHolder?>,
    val recomposeDriver: RecomposeDriver,
    val lifecycleOwner: LifecycleOwner,
    val observer: ViewLifecycleObserver,
    val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var fontScaleJob: Job? = null
        try {
            valueRef.element?.let { holder ->
                val context = view.context.applicationContext
                val fontScaleFlow = FontScaleHolderProvider.scaleFlow(context)

                // Seeding with the present value makes the holder correct before the collector
                // delivers its first value.
                val currentScale = fontScaleFlow.value
                holder.scaleFactor.update(currentScale)

                fontScaleJob =
                    scope.launch(
                        block = FontScaleCollector(fontScaleFlow, holder),
                    )
            }
            val recomposeBlock = RecomposeBlock(recomposeDriver)
            val parentClock = frameClockOf(coroutineContext)
            withContext(
                recomposeDriver.frameClock,
                RecomposeRunner(recomposeDriver, recomposeBlock, parentClock),
            )
        } finally {
            // fontScaleJob stays null when valueRef was empty, so only a collector that was
            // launched gets cancelled.
            fontScaleJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
