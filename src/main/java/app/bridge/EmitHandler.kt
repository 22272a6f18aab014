@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge

import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.compose.ui.graphics.toArgb
import app.billing.ProductStoreImpl
import di.DiHolder
import app.diagnostics.DiagnosticLogger
import app.diagnostics.LogSubmitter
import app.diagnostics.LogSink
import app.lambda.DispatchingLambda
import app.logging.LoggingProviderWrapper
import app.promotion.PromotionData
import com.quavivan.chat.MainActivity
import com.quavivan.chat.ui.theme.old.YouColors
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NULL
import org.kodein.di.instance

/**
 * Flow collector whose handling of each emitted value is selected by [kind].
 */
class EmitHandler(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {
    /**
     * Waits until the store's ready state passes its check, then applies [value].
     */
    suspend fun applyWhenReady(value: PromotionData?) {
        (target as ProductStoreImpl).readyState.first { it }
        (target as ProductStoreImpl).applyPromotion(value)
    }

    /**
     * Each kind casts target and value to fixed types, so a mismatched pairing throws
     * ClassCastException on the first emission. Kinds 1, 3, 4 and 9 are handled explicitly; any other
     * kind forwards the value to a ProducerScope.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as DispatchingLambda).invoke(value as Throwable)
            3 -> {
                val colors = value as YouColors
                val activity = target as MainActivity
                // The window can be null, for example when the activity has none; then the
                // background is left unchanged.
                activity.window?.apply {
                    val backgroundPrimary = colors.backgroundPrimary
                    backgroundPrimary.red
                    backgroundPrimary.green
                    backgroundPrimary.blue
                    setBackgroundDrawable(
                        ColorDrawable(
                            backgroundPrimary.toArgb(),
                        ),
                    )
                }
            }
            4 -> {
                val enabled = value as Boolean
                // True selects the New Relic provider and false the frontend provider. Either
                // switch is logged at info level before it is applied.
                val provider: LogSink =
                    if (enabled) {
                        Log.i("app.example Logging", "Updating LoggingProvider to New Relic")
                        DiHolder.diDirect.instance<LoggingProviderWrapper>()
                    } else {
                        Log.i("app.example Logging", "Updating LoggingProvider to FE")
                        DiHolder.diDirect.instance<LogSubmitter>()
                    }
                (target as DiagnosticLogger).handler = provider
            }
            // This suspends until the store is ready, which holds up the collector for that time.
            9 -> applyWhenReady(value as PromotionData?)
            else -> {
                (target as ProducerScope<Any>).send(
                    value ?: NULL,
                )
            }
        }
    }
}
