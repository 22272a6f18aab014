/*
 * Orders tweet entities by ascending start position; entities with equal starts compare as equal.
 */
package com.quavivan.browser.api.twitter

class TweetEntityComparator : Comparator<TweetEntity> {
    override fun compare(a: TweetEntity, b: TweetEntity): Int {
        return compareValues(a.start, b.start)
    }
}
