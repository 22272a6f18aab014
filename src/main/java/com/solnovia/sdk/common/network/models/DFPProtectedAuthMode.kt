package com.solnovia.sdk.common.network.models

import androidx.annotation.Keep

/** A value sent and read by its name; no constant of it is named here. */
@Keep
enum class DFPProtectedAuthMode
