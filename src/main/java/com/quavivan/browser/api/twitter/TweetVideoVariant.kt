/*
 * One variant of a video, with a type string, a URL and a nullable bitrate that callers must
 * handle.
 */
package com.quavivan.browser.api.twitter

data class TweetVideoVariant(
    val bitrate: Int?,
    val type: String,
    val url: String,
)
