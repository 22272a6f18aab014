/*
 * Models the three kinds of control a feature-flag entry can take: a Boolean toggle, a freeform
 * option and a dropdown option. Each variant's name defaults to its wrapped preference's name
 * unless one is passed in.
 */
package com.quavivan.chat.ui.view

import app.preferences.FeatureOption
import app.preferences.OptionFeatureFlag
import app.preferences.OverridablePreference

sealed interface FeatureFlagControl {
    val name: String

    data class Toggle(
        val preference: OverridablePreference<Boolean>,
        override val name: String = (preference as OverridablePreference<*>).name,
    ) : FeatureFlagControl

    data class Freeform(
        val flag: FeatureOption<*>,
        override val name: String = flag.preference.name,
    ) : FeatureFlagControl

    data class Dropdown(
        val flag: OptionFeatureFlag<*>,
        override val name: String = flag.preference.name,
    ) : FeatureFlagControl
}
