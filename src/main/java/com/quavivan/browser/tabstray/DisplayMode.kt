/*
 * Sealed marker for what the tray shows; DisplayGroup implements it.
 */
package com.quavivan.browser.tabstray

sealed interface DisplayMode
