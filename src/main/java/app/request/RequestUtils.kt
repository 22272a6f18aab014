package app.request

import A0.J_2
import G8.p_2
import app.chat.stream.RequestBuilder
import app.di3.AppConfig
import app.net.http.MediaType
import chat.result.ApiCookieData
import r8.x_2

/** Host of the configured base URL, without scheme and port; used as the cookie domain. */
val cookieDomain: String = x_2.Q0(x_2.N0(
    AppConfig.config.baseUrl, "://", AppConfig.config.baseUrl), ':')

fun RequestBuilder.setAccept(type: MediaType) {
    requestBuilder.c.g("Accept", h9.d_2.x(type.toString()).toString())
}

fun RequestBuilder.setContentType(type: MediaType) {
    requestBuilder.c.x("Content-Type", h9.d_2.x(type.toString())
        .toString())
}

/** Adds a cookie for [cookieDomain] that expires 90 days from now. */
fun RequestBuilder.setCookie(name: String, value: String, cookieDomain: String) {
    // 2592000000 ms is 30 days; times 3 gives 7776000000 ms, so the cookie expires 90 days after
    // the current instant.
    addCookie(
        name,
        value,
        cookieDomain,
        K7.a_2.a(
            p_2(
                J_2.t("instant(...)")).b() + 2592000000L * 3L).i,
        true,
        false
    )
}

/** Sets the guest, session and subscription cookies; returns whether session tokens were present. */
fun RequestBuilder.setTrackingCookies(requestData: ApiCookieData): Boolean {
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
