/*
 * Holds one image result: its name, optional description, full pixel size, publisher, host page,
 * full and thumbnail links, and optional thumbnail size.
 */
package com.quavivan.browser.api.shared

/**
 * The full-size width and height are non-null while the thumbnail pair may be null, so each Image
 * has a known full size.
 */
data class Image(
    val name: String,
    val description: String?,
    val width: Int,
    val height: Int,
    val publisher: String,
    val hostPageUrl: String,
    val thumbnailUrl: String,
    val url: String,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?
){
    // Thumbnail dimensions are always left unset.
    constructor(
        name: String,
        description: String?,
        width: Int,
        height: Int,
        publisher: String,
        hostPageUrl: String,
        thumbnailUrl: String,
        url: String
    ) : this(name, description, width, height, publisher, hostPageUrl, thumbnailUrl, url, null, null)
}
