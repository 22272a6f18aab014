/*
 * Holds a Settings instance and declares no members of its own.
 */
package com.quavivan.browser.migrations

import org.mozilla.fenix.utils.Settings

class HomeScreenOrderMigration(
    val settings: Settings,
)
