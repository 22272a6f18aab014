/*
 * Provides a shared Boolean callback that ignores its argument and does nothing.
 */
package com.quavivan.browser.components.toolbar

internal val YouToolbarSearchBarNoOp: (Boolean) -> Unit = {}
