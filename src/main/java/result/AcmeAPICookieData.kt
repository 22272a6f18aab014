package chat.result

import app.auth2.AuthTokens

/**
 * tokens may be null; guestId and isPro are always present.
 */
data class ApiCookieData(val guestId: String, val tokens: AuthTokens?, val isPro: Boolean)
