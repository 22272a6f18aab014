/*
 * Provides a shared do-nothing lambda that can stand in wherever a no-argument callback is
 * required.
 */
package com.quavivan.browser.components.toolbar

internal val YouToolbarIconNoOp: () -> Unit = {}
