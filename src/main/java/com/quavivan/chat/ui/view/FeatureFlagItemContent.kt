package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.getTheme
import app.resources.Dimens
import widgets.divider

/**
 * Renders the control at index according to its kind. A divider between two spacers follows every
 * item, the last one included.
 */
class FeatureFlagItemContent(
    private val items: List<FeatureFlagControl>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val control = items[index]
        when (control) {
            is FeatureFlagControl.Toggle -> ToggleFeatureFlag(
                control = control
            )

            is FeatureFlagControl.Dropdown -> DropdownFeatureFlag(
                control = control
            )

            is FeatureFlagControl.Freeform -> FreeformFeatureFlag(
                control = control
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacing))
        divider(modifier = Modifier.fillMaxWidth(), color = getTheme().colors.border2)
        Spacer(modifier = Modifier.height(Dimens.spacing))
    }
}
