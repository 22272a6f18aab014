/*
 * Shared display mode with no data, unlike DisplayGroup, which carries a group.
 */
package com.quavivan.browser.tabstray

object DisplayAll : DisplayMode
