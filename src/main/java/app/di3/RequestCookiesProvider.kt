package app.di3

import app.auth2.AuthLifecycle
import app.auth2.AuthProvider
import app.preferences.AppSettings
import chat.result.ApiCookieData
import di.DiHolder
import org.kodein.di.instance

/** Gives the cookie values sent with an API request to the given path. */
fun interface RequestCookiesProvider {
    suspend operator fun invoke(path: String): ApiCookieData
}

/**
 * The app's request cookies: the stored guest id, the signed-in user's session and refresh tokens
 * (null when signed out) and whether a subscription is active.
 */
object ApiDefaults : RequestCookiesProvider {
    override suspend fun invoke(path: String): ApiCookieData {
        val settings = DiHolder.diDirect.instance<AppSettings>()
        val tokens = (DiHolder.diDirect.instance<AuthLifecycle>() as AuthProvider).loadTokens()
        return ApiCookieData(settings.guestID, tokens, settings.userSubscription?.active == true)
    }
}
