package com.solnovia.sdk.common.network.models

import androidx.annotation.Keep

/** A response payload passed through whole; no field of it is read here. */
@Keep
class NoResponseData
