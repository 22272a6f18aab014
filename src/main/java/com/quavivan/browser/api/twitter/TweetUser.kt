/*
 * Holds a tweet author's id, name, handle, verified flag and profile image URL.
 */
package com.quavivan.browser.api.twitter

data class TweetUser(
    val id: String,
    val name: String,
    val handle: String,
    val verified: Boolean,
    val profileImageUrl: String,
)
