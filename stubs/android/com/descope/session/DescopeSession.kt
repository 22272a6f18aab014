// Stand-in for the Descope Android SDK, which no served repository provides: only the members the
// app calls.
package com.descope.session

/** One signed JWT of a session: its subject (the user id), the token and when it expires. */
class DescopeToken(val id: String, val jwt: String, val expiresAt: Long) {
    val isExpired: Boolean get() = expiresAt <= System.currentTimeMillis()
}

/** A signed-in session: the short-lived session token and the refresh token. */
class DescopeSession(val sessionToken: DescopeToken, val refreshToken: DescopeToken)

/** Keeps the current session in memory; nothing is persisted or refreshed by the stand-in. */
class DescopeSessionManager {
    var session: DescopeSession? = null
        private set

    fun manageSession(session: DescopeSession) {
        this.session = session
    }

    fun clearSession() {
        session = null
    }

    /** The stand-in holds no refresh endpoint, so a session is never refreshed here. */
    suspend fun refreshSessionIfNeeded(): Boolean = false
}
