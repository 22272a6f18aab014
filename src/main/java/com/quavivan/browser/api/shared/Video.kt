/*
 * Holds one video result; only title, url and provider are required, and every other field may be
 * null.
 */
package com.quavivan.browser.api.shared

data class Video(
    val title: String,
    val url: String,
    val thumbnailUrl: String?,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?,
    val provider: String,
    val videoLength: String?,
    val width: Int?,
    val height: Int?,
    val embedHtml: String?,
    val motionThumbnailUrl: String?
)
