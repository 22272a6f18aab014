/*
 * Builds a flag client for one fixed context and turns flag values into callbacks the caller
 * supplies. Each register method defines a check that reads the current flag through getFeature
 * and compares it with the last value stored in a per-feature map. The check calls back only when
 * the value differs, then stores it. It runs once right away and again from listeners on every
 * related flag key, so callers get an initial call plus later updates.
 */
package com.quavivan.browser.utils

import android.content.Context
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LDTimberLogging
import com.quavivan.browser.R
import org.mozilla.fenix.ext.application

class LaunchDarklyHelper(context: Context) {
    object Feature {
        enum class StringFeatureWithEnable(val enableFlag: String, val stringFlag: String) {
            OneSignal("androidOneSignalEnabled", "androidOneSignalAppId")
        }

        enum class StringFeature(val flag: String) {
            EnabledWidgets("androidEnabledWidgets"),
            ForcedUpdateCutoffVersion("androidForcedUpdateVersion"),
            ForcedUpdateCutoffVersionOverride("androidForcedUpdateVersionOverride"),
            UrlsWithHiddenUrlBar("androidUrlsWithHiddenUrlBar")
        }
    }

    private val booleanFeatureStates = mutableMapOf<Feature.StringFeatureWithEnable, Boolean>()

    private val stringFeatureStates = mutableMapOf<Feature.StringFeature, String>()

    /**
     * Built on construction; a start wait of 0 seconds means init returns without waiting for flag
     * values to arrive.
     */
    val client: LDClient = run {
        val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
            .logAdapter(LDTimberLogging.adapter())
            .mobileKey(context.getString(R.string.launch_darkly_token))
            .build()
        // Every install shares the key "android-user"; AutoEnvAttributes.Enabled lets the SDK add
        // environment attributes to it.
        val ldContext = LDContext.builder("android-user").build()
        LDClient.init(context.application, config, ldContext, 0)
    }

    // Picks the variation call that matches the fallback's type; other types yield the fallback.
    private inline fun <reified T> getFeature(key: String, fallback: T): T = when (T::class) {
        String::class -> client.stringVariation(key, fallback as String) as T
        Boolean::class -> client.boolVariation(key, fallback as Boolean) as T
        LDValue::class -> client.jsonValueVariation(key, fallback as LDValue) as T
        else -> fallback
    }

    /**
     * The listener re-reads the flag rather than using the event, so the callback gets the default
     * when no value is available.
     */
    private fun registerListener(key: String, default: Boolean, callback: (Boolean) -> Unit) {
        client.registerFeatureFlagListener(key) {
            callback(client.boolVariation(key, default))
        }
    }

    private fun registerListener(key: String, default: String, callback: (String) -> Unit) {
        client.registerFeatureFlagListener(key) {
            val newValue = client.stringVariation(key, default)
            callback(newValue)
        }
    }

    fun registerStringFeature(
        feature: Feature.StringFeature,
        default: String,
        changeSetting: (String) -> Unit,
    ) {
        // On the first run the map has no entry, so null differs from any value and changeSetting
        // always fires once; after that only a changed string triggers it.
        val check = {
            val value = getFeature(feature.flag, default)
            if (stringFeatureStates[feature] != value) {
                changeSetting(value)
                stringFeatureStates[feature] = value
            }
        }
        registerListener(feature.flag, default) { check() }
        check()
    }

    fun registerStringFeatureWithEnable(
        feature: Feature.StringFeatureWithEnable,
        defaultEnable: Boolean,
        defaultString: String,
        enableCondition: (String) -> Boolean,
        change: (Boolean, String) -> Unit,
    ) {
        // Calls change only when the enabled flag differs from the last recorded one and
        // enableCondition accepts the string. If enabled stays true while only the string changes,
        // nothing is called. A rejected string leaves the state unrecorded, so a later check can
        // still fire.
        val check = {
            val enabled = getFeature(feature.enableFlag, defaultEnable)
            val value = getFeature(feature.stringFlag, defaultString)
            val lastEnabled = booleanFeatureStates[feature]
            if (enabled != lastEnabled && enableCondition(value)) {
                change(enabled, value)
                booleanFeatureStates[feature] = enabled
            }
        }
        // Both keys get listeners because either flag can change the outcome of check.
        registerListener(feature.enableFlag, defaultEnable) { check() }
        registerListener(feature.stringFlag, defaultString) { check() }
        check()
    }
}
