/*
 * Pairs a size type with a pixel width and height for one media item.
 */
package com.quavivan.browser.api.twitter

data class TweetMediaSize(
    val type: TweetMediaSizeType,
    val width: Int,
    val height: Int,
)
