// Stand-in for the Descope Android SDK, which no served repository provides: only the members the
// app calls.
package com.descope.session

import android.content.SharedPreferences

/** One signed JWT of a session: its subject (the user id), the token and when it expires. */
class DescopeToken(val id: String, val jwt: String, val expiresAt: Long) {
    val isExpired: Boolean get() = expiresAt <= System.currentTimeMillis()
}

/** A signed-in session: the short-lived session token and the refresh token. */
class DescopeSession(val sessionToken: DescopeToken, val refreshToken: DescopeToken)

/** Keeps the current session, and in [storage] (when given) so it outlives the process; nothing is refreshed by the stand-in. */
class DescopeSessionManager(private val storage: SharedPreferences? = null) {
    var session: DescopeSession? = storage?.let { load(it) }
        private set

    fun manageSession(session: DescopeSession) {
        this.session = session
        storage?.edit()?.apply {
            for ((key, token) in listOf("session" to session.sessionToken, "refresh" to session.refreshToken)) {
                putString("$key.id", token.id); putString("$key.jwt", token.jwt); putLong("$key.expiresAt", token.expiresAt)
            }
        }?.apply()
    }

    fun clearSession() {
        session = null
        storage?.edit()?.clear()?.apply()
    }

    private fun load(prefs: SharedPreferences): DescopeSession? {
        fun token(key: String) = prefs.getString("$key.jwt", null)?.let {
            DescopeToken(prefs.getString("$key.id", null).orEmpty(), it, prefs.getLong("$key.expiresAt", 0L))
        }
        return DescopeSession(token("session") ?: return null, token("refresh") ?: return null)
    }

    /** The stand-in holds no refresh endpoint, so a session is never refreshed here. */
    suspend fun refreshSessionIfNeeded(): Boolean = false
}
