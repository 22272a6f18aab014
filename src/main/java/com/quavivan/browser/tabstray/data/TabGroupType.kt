/*
 * Lists three group kinds, and cache computes values() once, on first access.
 */
package com.quavivan.browser.tabstray.data

enum class TabGroupType {
    Inactive,
    User,
    Query;

    companion object {
        val cache by lazy { values() }
    }
}
