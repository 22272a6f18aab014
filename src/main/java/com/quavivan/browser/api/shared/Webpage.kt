/*
 * Holds one web page result; snippet and thumbnailUrl may be null.
 */
package com.quavivan.browser.api.shared

data class Webpage(
    val name: String,
    val snippet: String?,
    val url: String,
    val displayUrl: String,
    val thumbnailUrl: String?,
    val safe: Boolean
)
