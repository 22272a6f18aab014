package com.quavivan.browser.api.twitter

/**
 * A base for entities that have a position in a string of text
 */
interface IndexedEntity {
    /**
     * Only start is used when TweetEntityComparator orders entities; end is ignored there.
     */
    val start: Int
    val end: Int
}
