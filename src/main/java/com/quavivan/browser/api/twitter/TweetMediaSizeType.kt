package com.quavivan.browser.api.twitter

/**
 * The sizes Twitter serves a media item in; [key] is the size's name in the "sizes" object.
 */
enum class TweetMediaSizeType(val key: String) {
    Thumbnail("thumb"),
    Small("small"),
    Medium("medium"),
    Large("large"),
}
