/*
 * Contract for authentication results carrying a session JWT and session token.
 */
package com.solnovia.sdk.common.network.models

import androidx.annotation.Keep

@Keep
interface CommonAuthenticationData {
    val sessionJwt: String
    val sessionToken: String
}
