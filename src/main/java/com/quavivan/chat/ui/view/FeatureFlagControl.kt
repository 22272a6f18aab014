package com.quavivan.chat.ui.view

import preferences.DropdownPreference
import preferences.FreeformPreference
import app.preferences.OverridablePreference
import preferences.TogglePreference

/**
 * The Toggle default name casts preference to OverridablePreference, so construction throws unless
 * it is one or a name is passed.
 */
sealed interface FeatureFlagControl {
    val name: String

    data class Toggle(
        val preference: TogglePreference,
        override val name: String = (preference as OverridablePreference).name,
    ) : FeatureFlagControl

    data class Freeform(
        val flag: FreeformPreference,
        override val name: String = flag.preference.name,
    ) : FeatureFlagControl

    data class Dropdown(
        val flag: DropdownPreference,
        override val name: String = flag.preference.name,
    ) : FeatureFlagControl
}
