// Stand-in for the LaunchDarkly Android SDK, which no served repository provides: only the members
// the app calls.
package com.launchdarkly.sdk.android

import com.launchdarkly.sdk.LDContext

fun interface FeatureFlagChangeListener {
    fun onFeatureFlagChange(flagKey: String)
}

fun interface LDAllFlagsListener {
    fun onChange(flagKeys: List<String>)
}

/** Lets the app adjust each context before it is used. */
interface IContextModifier {
    fun modifyContext(context: LDContext): LDContext
}

/** Sends the SDK's log through Timber; the stand-in has nothing to log. */
object LDTimberLogging {
    class Adapter

    @JvmStatic
    fun adapter(): Adapter = Adapter()
}
