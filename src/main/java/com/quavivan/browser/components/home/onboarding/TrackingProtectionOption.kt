/*
 * Holds one selectable tracking protection choice: its display text plus its Settings level.
 */
package com.quavivan.browser.components.home.onboarding

import org.mozilla.fenix.utils.Settings

data class TrackingProtectionOption(
    val title: String,
    val description: String,
    val level: Settings.TrackingProtection
)
