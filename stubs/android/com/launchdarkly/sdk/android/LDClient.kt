// Stand-in for the LaunchDarkly Android SDK, which no served repository provides: only the members
// the app calls. No flag is served: every variation answers the default the caller passes, and no
// listener is ever called.
package com.launchdarkly.sdk.android

import android.app.Application
import android.util.Log
import com.launchdarkly.sdk.EvaluationDetail
import com.launchdarkly.sdk.EvaluationReason
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class LDClient private constructor(val config: LDConfig, context: LDContext) {
    @Volatile
    var context: LDContext = context
        private set

    fun isInitialized(): Boolean = true

    fun isOffline(): Boolean = true

    fun boolVariation(flagKey: String, defaultValue: Boolean): Boolean = defaultValue

    fun stringVariation(flagKey: String, defaultValue: String): String = defaultValue

    fun jsonValueVariation(flagKey: String, defaultValue: LDValue): LDValue = defaultValue

    fun boolVariationDetail(flagKey: String, defaultValue: Boolean): EvaluationDetail<Boolean> =
        EvaluationDetail(defaultValue, EvaluationReason.error())

    fun jsonValueVariationDetail(flagKey: String, defaultValue: LDValue): EvaluationDetail<LDValue> =
        EvaluationDetail(defaultValue, EvaluationReason.error())

    fun registerFeatureFlagListener(flagKey: String, listener: FeatureFlagChangeListener) {}

    fun unregisterFeatureFlagListener(flagKey: String, listener: FeatureFlagChangeListener) {}

    fun registerAllFlagsListener(listener: LDAllFlagsListener) {}

    /** Switches to [newContext]; an invalid context is refused with a warning, as the SDK does. */
    fun identify(newContext: LDContext): Future<Void?> {
        if (!newContext.isValid()) {
            Log.w(TAG, "identify() was called with an invalid context: ${newContext.getError()}")
            return CompletableFuture<Void?>().apply {
                completeExceptionally(IllegalArgumentException("Invalid context: ${newContext.getError()}"))
            }
        }
        context = newContext
        return CompletableFuture.completedFuture(null)
    }

    fun flush() {}

    companion object {
        private const val TAG = "LDClient"

        @Volatile
        private var instance: LDClient? = null

        /** Starts the client; [startWaitSeconds] is ignored since nothing is fetched. */
        @JvmStatic
        fun init(application: Application, config: LDConfig, context: LDContext, startWaitSeconds: Int): LDClient =
            LDClient(config, context).also { instance = it }

        @JvmStatic
        fun get(): LDClient = instance ?: throw LaunchDarklyException("LDClient.get() was called before init()!")
    }
}

class LaunchDarklyException(message: String) : Exception(message)
