/*
 * Records a mentioned user's id, handle and name plus the span it covers.
 */
package com.quavivan.browser.api.twitter

data class TweetMention(
    val userId: String,
    val handle: String,
    val name: String,
    override val start: Int,
    override val end: Int,
) : TweetEntity
