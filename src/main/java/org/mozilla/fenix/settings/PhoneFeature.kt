package org.mozilla.fenix.settings

/**
 * The device features a site can ask permission to use.
 */
enum class PhoneFeature {
    CAMERA,
    LOCATION,
    MICROPHONE,
    NOTIFICATION,
    AUTOPLAY,
}
