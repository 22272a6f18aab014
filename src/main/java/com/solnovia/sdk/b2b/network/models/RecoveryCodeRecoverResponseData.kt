package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep

/** A response payload passed through whole; no field of it is read here. */
@Keep
class RecoveryCodeRecoverResponseData
