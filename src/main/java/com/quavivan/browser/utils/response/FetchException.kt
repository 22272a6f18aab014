package com.quavivan.browser.utils.response

/**
 * Indicates an [Exception] occurred.
 */
class FetchException(message: String) : Exception("Unable to fetch $message")
