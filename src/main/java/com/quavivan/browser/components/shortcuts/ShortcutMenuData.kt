/*
 * Holds one menu row: its label and the callback run on tap.
 */
package com.quavivan.browser.components.shortcuts

data class ShortcutMenuData(val text: String, val action: () -> Unit)
