// Stand-in for the LaunchDarkly Android SDK, which no served repository provides: only the members
// the app calls.
package com.launchdarkly.sdk.json

import com.google.gson.Gson

/** Marks the SDK types that serialize themselves to JSON. */
interface JsonSerializable

/** The Gson instance the SDK's JSON adapters delegate to. */
object JsonSerialization {
    @JvmField
    val gson: Gson = Gson()
}
