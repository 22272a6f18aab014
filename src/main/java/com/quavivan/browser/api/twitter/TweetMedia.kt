/*
 * Describes a media item in a tweet by its URL and position in text.
 */
package com.quavivan.browser.api.twitter

interface TweetMedia : IndexedEntity {
    val mediaUrl: String
    override val start: Int
}
