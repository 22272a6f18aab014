package result

import app.auth2.AuthTokens

/**
 * tokens may be null; guestId and isAcmePro are always present.
 */
data class AcmeAPICookieData(val guestId: String, val tokens: AuthTokens?, val isAcmePro: Boolean)
