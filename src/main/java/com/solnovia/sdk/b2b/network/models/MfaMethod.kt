package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep

/** A value sent and read by its name; no constant of it is named here. */
@Keep
enum class MfaMethod
