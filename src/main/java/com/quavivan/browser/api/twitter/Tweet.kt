/*
 * Holds one tweet's text, author details and counts, with entities and media positioned within the
 * text by start and end.
 */
package com.quavivan.browser.api.twitter

data class Tweet(
        val id: String,
        val text: String,
        val entities: List<TweetEntity>,
        val handle: String,
        val name: String,
        val profileImageUrl: String,
        val timestamp: String?,
        val retweets: Int,
        val likes: Int,
        val media: List<TweetMedia>,
        val trend: String?
)
