// Stand-in for the LaunchDarkly Android SDK, which no served repository provides: only the members
// the app calls.
package com.launchdarkly.sdk.android

/** Client settings; only the mobile key is kept. */
class LDConfig private constructor(val mobileKey: String) {
    class Builder() {
        private var mobileKey: String = ""

        // Whether the SDK adds device and app attributes to contexts (none are kept here).
        enum class AutoEnvAttributes { Enabled, Disabled }

        constructor(autoEnvAttributes: AutoEnvAttributes) : this()

        // Where the SDK logs; the stand-in logs nothing.
        fun logAdapter(adapter: LDTimberLogging.Adapter): Builder = this

        fun mobileKey(key: String): Builder {
            mobileKey = key
            return this
        }

        fun build(): LDConfig = LDConfig(mobileKey)
    }
}
