package com.quavivan.browser.utils

/**
 * The host part of a display URL (scheme already stripped): everything before the first "/", "?"
 * or "#", without a leading "www.". For example "www.example.com/a/b" gives "example.com".
 */
fun CharSequence.toSimpleUrl(): CharSequence {
    val host = toString().substringBefore('/').substringBefore('?').substringBefore('#')
    return host.removePrefix("www.")
}
