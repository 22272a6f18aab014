package com.quavivan.browser.api.twitter

/**
 * A hashtag in a tweet's text (without the '#'), spanning [start] until [end].
 */
data class TweetHashtag(
    val tag: String,
    override val start: Int,
    override val end: Int,
) : TweetEntity
