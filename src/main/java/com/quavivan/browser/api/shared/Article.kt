/*
 * Holds one article result as an immutable value: its title, source, reading time, link, an
 * optional thumbnail with its size and an optional icon.
 */
package com.quavivan.browser.api.shared

/**
 * As a data class, equality, hashing and copy cover all eight primary fields, so two articles that
 * differ only in estimatedTime are not equal.
 */
data class Article(
    val title: String,
    val source: String,
    val estimatedTime: String,
    val url: String,
    val thumbnailUrl: String?,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?,
    val iconUrl: String?
){
    // The estimated time is always left empty.
    constructor(
        title: String,
        source: String,
        url: String,
        thumbnailUrl: String?,
        thumbnailWidth: Int?,
        thumbnailHeight: Int?,
        iconUrl: String?
    ) : this(title, source, "", url, thumbnailUrl, thumbnailWidth, thumbnailHeight, iconUrl)
}
