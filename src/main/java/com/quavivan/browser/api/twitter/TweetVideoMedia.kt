/*
 * Describes a video attached to a tweet with the same fields as an image, plus a list of variants
 * and a duration.
 */
package com.quavivan.browser.api.twitter

data class TweetVideoMedia(
    val id: String,
    val sizes: List<TweetMediaSize>,
    override val mediaUrl: String,
    val shortenedUrl: String,
    val displayUrl: String,
    val expandedUrl: String,
    override val start: Int,
    override val end: Int,
    val variants: List<TweetVideoVariant>,
    val duration: Int,
) : TweetMedia
