package com.quavivan.browser.cookies

/**
 * The tasks the browser helper extension reports results for; the names are the message "type"
 * values.
 */
enum class BrowserHelperTask {
    GetCookies,
    GetCookieCount,
    InvalidTask,
}
