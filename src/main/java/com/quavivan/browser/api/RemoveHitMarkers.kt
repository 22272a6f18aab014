package com.quavivan.browser.api

/**
 * Drops the hit-highlighting marks (U+E000 opens, U+E001 closes a highlighted term) that the
 * search API puts around matched words.
 */
fun String.removeHitMarkers(): String = replace("\uE000", "").replace("\uE001", "")
