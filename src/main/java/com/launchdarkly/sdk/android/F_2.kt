package com.launchdarkly.sdk.android

import java.util.UUID

/** The app's id helper (merged into a holder of this name): fresh random ids for requests, turns and sessions. */
class F_2 {
    companion object {
        @JvmStatic
        fun o(): UUID = UUID.randomUUID()
    }
}
