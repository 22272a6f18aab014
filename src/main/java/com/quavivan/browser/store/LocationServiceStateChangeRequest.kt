package com.quavivan.browser.store

/**
 * Enable the service with Enable, disable the service with Disable, and reset the timer with
 * CancelTimer
 */
enum class LocationServiceStateChangeRequest {
    /**
     * Noop asks for no change to the service or its timer.
     */
    Enable, Disable, CancelTimer, Noop
}
