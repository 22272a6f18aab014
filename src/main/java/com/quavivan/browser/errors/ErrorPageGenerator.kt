/*
 * Lookup tables for building error pages, read in two steps: errorImageMap turns an ErrorType into
 * a string resource id for an image, and colorMap turns that id into an RGB triple. For example,
 * ERROR_NET_TIMEOUT gives you_errors_image_asleep, which gives indigo, (38, 0, 255). Every image
 * id that errorImageMap yields has an entry in colorMap, while an ErrorType not listed gives null
 * from the first lookup. errorButtonOverrideMap renames a single button title.
 */
package com.quavivan.browser.errors

import com.quavivan.browser.R
import mozilla.components.browser.errorpages.ErrorType

/**
 * Holds only read-only maps built once on first access; several error types share one image, as
 * the five SSL, certificate, port and HTTPS errors all give the lock image.
 */
object ErrorPageGenerator {
    /**
     * Channels are red, green and blue from 0 to 255, written in hex; amber is (255, 204, 0).
     */
    private val amber = Triple(0xFF, 0xCC, 0x00)
    private val indigo = Triple(0x26, 0x00, 0xFF)
    /**
     * Full red with no green or blue, (255, 0, 0).
     */
    private val red = Triple(0xFF, 0x00, 0x00)

    // Maps mozilla's errors to the You.com graphics.
    val errorImageMap = mapOf(
        ErrorType.ERROR_SECURITY_SSL to R.string.you_errors_image_lock,
        ErrorType.ERROR_SECURITY_BAD_CERT to R.string.you_errors_image_lock,
        ErrorType.ERROR_NET_INTERRUPT to R.string.you_errors_image_eye_roll,
        ErrorType.ERROR_NET_TIMEOUT to R.string.you_errors_image_asleep,
        ErrorType.ERROR_CONNECTION_REFUSED to R.string.you_errors_image_confused,
        ErrorType.ERROR_UNKNOWN_SOCKET_TYPE to R.string.you_errors_image_confused,
        ErrorType.ERROR_REDIRECT_LOOP to R.string.you_errors_image_surprised,
        ErrorType.ERROR_OFFLINE to R.string.you_errors_image_no_internet,
        ErrorType.ERROR_PORT_BLOCKED to R.string.you_errors_image_lock,
        ErrorType.ERROR_NET_RESET to R.string.you_errors_image_unplugged,
        ErrorType.ERROR_UNSAFE_CONTENT_TYPE to R.string.you_errors_image_inspect,
        ErrorType.ERROR_CORRUPTED_CONTENT to R.string.you_errors_image_shred_file,
        ErrorType.ERROR_CONTENT_CRASHED to R.string.you_errors_image_surprised,
        ErrorType.ERROR_INVALID_CONTENT_ENCODING to R.string.you_errors_image_surprised,
        ErrorType.ERROR_UNKNOWN_HOST to R.string.you_errors_image_address_not_found,
        ErrorType.ERROR_NO_INTERNET to R.string.you_errors_image_no_internet,
        ErrorType.ERROR_MALFORMED_URI to R.string.you_errors_image_confused,
        ErrorType.ERROR_UNKNOWN_PROTOCOL to R.string.you_errors_image_confused,
        ErrorType.ERROR_FILE_NOT_FOUND to R.string.you_errors_image_confused,
        ErrorType.ERROR_FILE_ACCESS_DENIED to R.string.you_errors_image_question_file,
        ErrorType.ERROR_PROXY_CONNECTION_REFUSED to R.string.you_errors_image_confused,
        ErrorType.ERROR_UNKNOWN_PROXY_HOST to R.string.you_errors_image_unplugged,
        ErrorType.ERROR_HTTPS_ONLY to R.string.you_errors_image_lock,
        ErrorType.ERROR_BAD_HSTS_CERT to R.string.you_errors_image_lock
    )

    // RGB mask color for each error image.
    val colorMap = mapOf(
        R.string.you_errors_image_no_internet to red,
        R.string.you_errors_image_address_not_found to indigo,
        R.string.you_errors_image_asleep to indigo,
        R.string.you_errors_image_confused to amber,
        R.string.you_errors_image_eye_roll to amber,
        R.string.you_errors_image_hourglass to amber,
        R.string.you_errors_image_inspect to indigo,
        R.string.you_errors_image_lock to amber,
        R.string.you_errors_image_question_file to amber,
        R.string.you_errors_image_shred_file to red,
        R.string.you_errors_image_surprised to amber,
        R.string.you_errors_image_unplugged to red
    )

    // Maps our title strings to mozilla's.
    val errorButtonOverrideMap = mapOf("Reload" to "Reload page")
}
