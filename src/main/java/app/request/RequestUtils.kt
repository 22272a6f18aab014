package app.request

import app.chat.stream.RequestBuilder
import app.di3.AppConfig
import io.ktor.http.ContentType
import chat.result.ApiCookieData
import kotlinx.datetime.Clock

/** Host of the configured base URL, without scheme and port; used as the cookie domain. */
val cookieDomain: String = AppConfig.baseUrl.substringAfter("://").substringBefore(':')

fun RequestBuilder.setAccept(type: ContentType) {
    requestBuilder.headers.append("Accept", type.toString())
}

fun RequestBuilder.setContentType(type: ContentType) {
    requestBuilder.headers.set("Content-Type", type.toString())
}

/** Adds a cookie for [cookieDomain] that expires 90 days from now. */
fun RequestBuilder.setCookie(name: String, value: String, cookieDomain: String) {
    // 2592000000 ms is 30 days; times 3 gives 7776000000 ms, so the cookie expires 90 days after
    // the current instant.
    addCookie(
        name,
        value,
        cookieDomain,
        Clock.System.now().toEpochMilliseconds() + 2592000000L * 3L,
        true,
        false
    )
}

/** Sets the guest, session and subscription cookies; returns whether session tokens were present. */
internal fun RequestBuilder.setTrackingCookies(requestData: ApiCookieData): Boolean {
    val domain = cookieDomain
    setCookie("uuid_guest", requestData.guestId, domain)
    val tokens = requestData.tokens
    // Without tokens only the guest and subscription cookies are set; DS and DSR are left out.
    if (tokens != null) {
        setCookie("DS", tokens.session.value, domain)
        setCookie("DSR", tokens.refresh.value, domain)
    }
    // The flag is sent as the text "true" or "false".
    setCookie("youpro_subscription", requestData.isPro.toString(), domain)
    return tokens != null
}

/** Adds the query parameter [name]=[value], encoded. */
fun RequestBuilder.addParameter(name: String, value: String) {
    appendQueryParams(mapOf(name to value), true)
}
