/*
 * Keeps a link's shortened, display and expanded forms plus the span it covers.
 */
package com.quavivan.browser.api.twitter

data class TweetUrl(
    val shortenedUrl: String,
    val displayUrl: String,
    val expandedUrl: String,
    override val start: Int,
    override val end: Int,
) : TweetEntity
